/*
 * Checks that saving the Settings screen stores the typed currency and the chosen date format,
 * that cancelling a second edit leaves both stored values unchanged, and that the expense screen
 * then shows the saved currency.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;

public class SettingsTest extends AppTestCase {

	@Test
	public void saveStoresCurrencyAndDateFormatAndCancelDropsThem() {
		Settings screen = open(Settings.class);
		assertEquals("USD", ((TextView) screen.findViewById(R.id.etCur)).getText().toString());
		assertEquals(R.id.rdDate1, ((RadioGroup) screen.findViewById(R.id.radioReport)).getCheckedRadioButtonId());
		type(screen, R.id.etCur, "EUR");
		((RadioGroup) screen.findViewById(R.id.radioReport)).check(R.id.rdDate2);
		click(screen, R.id.btnSa);
		assertTrue(screen.isFinishing());
		assertEquals("EUR", Prefs.getCurrency());
		// Checking rdDate2 and saving stores date format 3.
		assertEquals(3, PrefsDateFormat.getDate());

		screen = open(Settings.class);
		type(screen, R.id.etCur, "GBP");
		((RadioGroup) screen.findViewById(R.id.radioReport)).check(R.id.rdDate);
		click(screen, R.id.btnCa);
		assertTrue(screen.isFinishing());
		// The values from the first save remain after the cancel.
		assertEquals("EUR", Prefs.getCurrency());
		assertEquals(3, PrefsDateFormat.getDate());

		AddCategoryActivity expense = open(AddCategoryActivity.class);
		assertEquals("EUR", ((TextView) expense.findViewById(R.id.textCurrency)).getText().toString());
	}
}
