package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Calendar;
import java.util.HashMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: a fresh app state, seeded rows and the clicks a user makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	DbAdapter db;

	@Before
	public void freshState() {
		// The app keeps these in static fields, which outlive one test's application.
		Prefs.initPrefs(RuntimeEnvironment.getApplication());
		PrefsDateFormat.initPrefs(RuntimeEnvironment.getApplication());
		Config.click_counter = 0;
		db = new DbAdapter(RuntimeEnvironment.getApplication());
	}

	/** Local midnight, days from today, as the app stores dates. */
	static long midnight(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Adds an expense in the named category, creating the category on first use. */
	void expense(String category, String desc, String amount, long date) {
		if (db.NameExists(category) == 0) {
			db.insertdata(category);
		}
		String id = null;
		for (HashMap<String, String> row : db.getCategoryData()) {
			if (row.get(DbAdapter.KEY_NAME).equals(category)) {
				id = row.get(DbAdapter.KEY_ID);
			}
		}
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("E_CategoryId", id);
		data.put("E_Description", desc);
		data.put("E_Amount", amount);
		db.insertexpense(data, date);
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the activity started last, from that very intent. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static View row(Activity a, int position) {
		ListView list = a.findViewById(android.R.id.list);
		return list.getAdapter().getView(position, null, list);
	}

	static void tapRow(Activity a, int position) {
		ListView list = a.findViewById(android.R.id.list);
		list.performItemClick(row(a, position), position, position);
	}

	static void longPressRow(Activity a, int position) {
		ListView list = a.findViewById(android.R.id.list);
		list.getOnItemLongClickListener().onItemLongClick(list, row(a, position), position, position);
	}

	/** Clicks a button of the dialog on screen. */
	static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Runs what the clicks posted to the main thread, as a dialog's buttons do. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Picks a date in the date picker dialog that is showing; month is 0-based. */
	static void pickDate(int year, int month, int day) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePickerDialog) dialog).updateDate(year, month, day);
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}
}
