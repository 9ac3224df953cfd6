/*
 * Exercises the expense entry screen end to end, filling fields, picking a date, taking a bill
 * photo and saving, then checks the stored row and the Today screen that saving opens. Picked
 * dates are compared with JAN_5, the local midnight that the day query matches exactly. The photo
 * test switches to native graphics so the bitmaps hold real pixels.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class ExpenseTest extends AppTestCase {
	/**
	 * Month 0 with no time set gives local midnight on 5 January 2026, the form in which dates are
	 * stored.
	 */
	private static final long JAN_5 = new GregorianCalendar(2026, 0, 5).getTimeInMillis();

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void savingAnExpenseStoresItAndOpensTodayForItsDate() {
		// A name holding a comma checks that the category comes back whole in the expense row.
		db.insertdata("Food, Drinks");
		AddCategoryActivity screen = open(AddCategoryActivity.class);
		assertEquals("USD", text(screen, R.id.textCurrency));
		type(screen, R.id.etDesc, "Lunch");
		type(screen, R.id.etAmount, "12.5");
		click(screen, R.id.btnSetDate);
		pickDate(2026, 0, 5);
		click(screen, R.id.btnSave);

		Today today = follow(screen, Today.class);
		assertEquals(JAN_5, today.getIntent().getLongExtra("date", 0));
		ArrayList<HashMap<String, String>> rows = db.getAllExpenseToday(JAN_5);
		assertEquals(1, rows.size());
		assertEquals("Food, Drinks", rows.get(0).get(DbAdapter.KEY_ECATNAME));
		assertEquals("Lunch", rows.get(0).get(DbAdapter.KEY_EDESCRIPTION));
		assertEquals("12.5", rows.get(0).get(DbAdapter.KEY_EAMOUNT));
		assertEquals(1, today.getListAdapter().getCount());
	}

	@Test
	public void anEmptyFieldIsRefusedAndResetClearsTheFields() {
		db.insertdata("Food");
		AddCategoryActivity screen = open(AddCategoryActivity.class);
		// Each round fills all three fields and then blanks one, so each is tested alone as the
		// missing one.
		for (int empty : new int[] { R.id.etDesc, R.id.etAmount, R.id.etDatbb }) {
			// Cleared each round so an earlier round's toast cannot satisfy the check.
			ShadowToast.reset();
			type(screen, R.id.etDesc, "Lunch");
			type(screen, R.id.etAmount, "12.5");
			type(screen, R.id.etDatbb, "2026-01-05");
			type(screen, empty, "");
			click(screen, R.id.btnSave);
			assertEquals("Please fill in all fields",
					((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		}
		assertEquals(0, db.getDataExpense().size());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());

		click(screen, R.id.btnReset);
		assertEquals("", text(screen, R.id.etDesc));
		assertEquals("", text(screen, R.id.etAmount));
	}

	@Test
	public void eachDateFormatIsShownByThePickerAndParsedOnSave() {
		db.insertdata("Food");
		// Codes 1 to 3 show day-month-year, year-month-day and month-day-year, each followed by a
		// space.
		String[] picked = { "05-01-2026 ", "2026-01-05 ", "01-05-2026 " };
		for (int code = 1; code <= 3; code++) {
			PrefsDateFormat.setDate(code);
			AddCategoryActivity screen = open(AddCategoryActivity.class);
			type(screen, R.id.etDesc, "Format " + code);
			type(screen, R.id.etAmount, "1");
			click(screen, R.id.btnSetDate);
			pickDate(2026, 0, 5);
			assertEquals(picked[code - 1], text(screen, R.id.etDatbb));
			click(screen, R.id.btnSave);
			// Every save adds one row on the same day, so n rows after code n show each format
			// parsed back to 5 January.
			assertEquals(code, db.getAllExpenseToday(JAN_5).size());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void billPhotoIsCroppedToASquareScaledShownSavedAndLinkedToTheExpense() throws Exception {
		db.insertdata("Food");
		ActivityController<AddCategoryActivity> controller = Robolectric.buildActivity(AddCategoryActivity.class).setup();
		AddCategoryActivity screen = controller.get();
		click(screen, R.id.btnSetDate);
		pickDate(2026, 0, 5);
		click(screen, R.id.btnCam);
		// Paused and stopped as when the camera covers the screen, then restarted after the
		// result, to check that the picked date survives.
		controller.pause().stop();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

		// A landscape photo whose centre square is green and whose side strips are red.
		Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		Paint green = new Paint();
		green.setColor(Color.GREEN);
		// Green fills x 40 to 280, the centred 240 by 240 square of the 320 by 240 photo, leaving
		// two red strips 40 pixels wide.
		new Canvas(photo).drawRect(40, 0, 280, 240, green);
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		controller.restart().resume();
		assertEquals("2026-01-05", text(screen, R.id.etDatbb).trim());

		ImageView button = screen.findViewById(R.id.btnCam);
		Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
		// The 240-pixel square is scaled to 160 by 160; green at both edges of row 80 shows the
		// red strips were cut off.
		assertEquals(160, shown.getWidth());
		assertEquals(160, shown.getHeight());
		assertEquals(Color.GREEN, shown.getPixel(0, 80));
		assertEquals(Color.GREEN, shown.getPixel(159, 80));

		File[] saved = new File(Environment.getExternalStorageDirectory(), "ExpenseImages").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		assertEquals(160, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

		type(screen, R.id.etDesc, "Bill");
		type(screen, R.id.etAmount, "4");
		click(screen, R.id.btnSave);
		// Raw SQL reads the stored image name and date: the name must equal the file written above
		// and the date the picked day.
		Cursor stored = db.getReadableDatabase().rawQuery("SELECT E_ImgName, E_Date FROM expense", null);
		assertTrue(stored.moveToFirst());
		assertEquals(saved[0].getName(), stored.getString(0));
		assertEquals(JAN_5, stored.getLong(1));
		stored.close();
	}
}
