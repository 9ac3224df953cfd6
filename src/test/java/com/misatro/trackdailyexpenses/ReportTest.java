/*
 * Tests the report screens: the Go button choosing a report, the list each report shows, the CSV
 * file and mail it produces, the pie and bar charts it opens, and editing or deleting an expense
 * from a row. Expenses are seeded through the base helper at local midnight, and most checks read
 * rows built by the list adapters or drawn charts rather than stored data. Chart tests use native
 * graphics and count pixels of exact colours, so the colours named here are tied to those the
 * chart screens paint.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends AppTestCase {
	/**
	 * Local midnights of 5 and 9 January 2026, the values the date pickers should produce for
	 * those days.
	 */
	private static final long JAN_5 = new GregorianCalendar(2026, 0, 5).getTimeInMillis();
	private static final long JAN_9 = new GregorianCalendar(2026, 0, 9).getTimeInMillis();

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static Today today() {
		return open(Today.class, new Intent().putExtra("date", midnight(0)));
	}

	/**
	 * Expected CSV for the two seeded rows: rows are numbered from 1, a description holding a
	 * comma is quoted, each amount is followed by a space, and dates appear as raw milliseconds.
	 */
	private static String csv(long date1, long date2) {
		return "#,Category,Description,Amount,Date\n1,Food,Lunch,12.5 ," + date1 + "\n2,Travel,\"Bus, return\",3 ," + date2 + "\n";
	}

	/** Draws the chart that the screen put into R.id.chart. */
	private static Bitmap drawChart(Activity screen) {
		View chart = ((ViewGroup) screen.findViewById(R.id.chart)).getChildAt(0);
		// Draws at the size the chart view already has after setup; a view of zero width or height
		// would make createBitmap fail.
		Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Counts pixels of exactly that colour; anti-aliased edges in blended shades are not counted.
	 */
	private static int count(Bitmap bitmap, int color) {
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				n += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	private void twoExpensesToday() {
		expense("Food", "Lunch", "12.5", midnight(0));
		expense("Travel", "Bus, return", "3", midnight(0));
	}

	@Test
	public void goOpensTheChosenReport() {
		ReportActivity screen = open(ReportActivity.class);
		// With the default choice, Go opens Today for today's local midnight.
		click(screen, R.id.btnGo);
		Intent today = shadowOf(screen).getNextStartedActivity();
		assertEquals(Today.class.getName(), today.getComponent().getClassName());
		assertEquals(midnight(0), today.getLongExtra("date", 0));

		RadioGroup choice = screen.findViewById(R.id.radioReport);
		int[] buttons = { R.id.rdWeek, R.id.rdMonth, R.id.rdAll };
		Class<?>[] screens = { WeeklyActivity.class, MonthlyActivity.class, AllExpense.class };
		for (int i = 0; i < 3; i++) {
			choice.check(buttons[i]);
			click(screen, R.id.btnGo);
			assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}

		// The date choice needs both ends; the pickers fill From and To with 5 and 9 January, sent
		// as the FROM and TO extras.
		choice.check(R.id.rdDate);
		click(screen, R.id.btnFrom);
		pickDate(2026, 0, 5);
		click(screen, R.id.btnTo);
		pickDate(2026, 0, 9);
		click(screen, R.id.btnGo);
		Intent range = shadowOf(screen).getNextStartedActivity();
		assertEquals(ByDate.class.getName(), range.getComponent().getClassName());
		assertEquals(JAN_5, range.getLongExtra("FROM", 0));
		assertEquals(JAN_9, range.getLongExtra("TO", 0));
	}

	@Test
	public void aRangeMayNotStartAfterItsEndAndAnEqualRangeIsOneDay() {
		expense("Food", "Lunch", "12.5", JAN_5);
		expense("Food", "Dinner", "20", JAN_9);
		ReportActivity screen = open(ReportActivity.class);
		((RadioGroup) screen.findViewById(R.id.radioReport)).check(R.id.rdDate);
		// Typed straight into the fields in year-month-day form, with From later than To.
		type(screen, R.id.etFrom, "2026-01-09");
		type(screen, R.id.etTo, "2026-01-05");
		click(screen, R.id.btnGo);
		assertEquals("Enter Correct Date", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// With From equal to To, the range is the single day of 5 January and only Lunch falls in
		// it, not Dinner on the 9th.
		type(screen, R.id.etFrom, "2026-01-05");
		click(screen, R.id.btnGo);
		ByDate day = follow(screen, ByDate.class);
		assertEquals(1, day.getListAdapter().getCount());
		assertEquals("Lunch", text(row(day, 0), R.id.textDesc));
	}

	@Test
	public void reportListShowsNumberedRowsTheTotalAndTheCurrency() {
		twoExpensesToday();
		Today screen = today();
		assertEquals(2, screen.getListAdapter().getCount());
		View first = row(screen, 0);
		assertEquals("1", text(first, R.id.textid));
		assertEquals("Food", text(first, R.id.textCategory));
		assertEquals("Lunch", text(first, R.id.textDesc));
		assertEquals("12.5 USD", text(first, R.id.textAmount));
		// The date column uses year-month-day, and shows today's date since the rows were stored
		// at today's midnight.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(first, R.id.textDate));
		// Rows alternate white and light grey (204, 204, 204), starting white at position 0.
		assertEquals(Color.WHITE, ((ColorDrawable) first.getBackground()).getColor());
		assertEquals(Color.rgb(204, 204, 204), ((ColorDrawable) row(screen, 1).getBackground()).getColor());
		// 12.5 + 3 = 15.5 is shown as the total, with the currency in its own field.
		assertEquals("15.5", text(screen.getWindow().getDecorView(), R.id.textTotal));
		assertEquals("USD", text(screen.getWindow().getDecorView(), R.id.textCur));
	}

	@Test
	public void reportRowsShowTheDateInEachFormat() {
		expense("Food", "Lunch", "12.5", JAN_5);
		String[] shown = { "05-01-2026", "2026-01-05", "01-05-2026" };
		for (int code = 1; code <= 3; code++) {
			PrefsDateFormat.setDate(code);
			assertEquals(shown[code - 1], text(row(open(AllExpense.class), 0), R.id.textDate));
		}
	}

	@Test
	public void sharesArePercentagesOfTheTotalAndTheTotalIsRounded() {
		// In binary floating point 0.1 + 0.2 is not exactly 0.3, so a displayed 0.3 shows the
		// total is rounded.
		expense("Food", "Lunch", "0.1", midnight(0));
		expense("Travel", "Bus", "0.2", midnight(0));
		Today screen = today();
		assertEquals("0.3", text(screen.getWindow().getDecorView(), R.id.textTotal));
		click(screen, R.id.btnChart);
		@SuppressWarnings("unchecked")
		ArrayList<Double> shares = (ArrayList<Double>) shadowOf(screen).getNextStartedActivity().getSerializableExtra("val");
		assertEquals(100.0 / 3, shares.get(0), 1e-9);
		assertEquals(200.0 / 3, shares.get(1), 1e-9);
	}

	@Test
	public void showWritesTheReportAsCsv() throws Exception {
		twoExpensesToday();
		Today screen = today();
		click(screen, R.id.btnShow);
		File[] files = new File(Environment.getExternalStorageDirectory(), "Expense").listFiles();
		assertEquals(1, files.length);
		// The file name is expenseToday followed by digits, so only its pattern is checked, not an
		// exact name.
		assertTrue(files[0].getName().matches("expenseToday\\d+\\.csv"));
		assertEquals("Excel Sheet Saved In " + files[0], ShadowToast.getTextOfLatestToast());
		assertEquals(csv(midnight(0), midnight(0)), new String(Files.readAllBytes(files[0].toPath())));
	}

	@Test
	public void emailOpensAChooserWithTheCsv() {
		twoExpensesToday();
		Today screen = today();
		click(screen, R.id.btnEmail);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Expense Logger", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail body holds the same CSV text the file gets.
		assertEquals(csv(midnight(0), midnight(0)), mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pieChartDrawsOneSlicePerExpense() {
		expense("Food", "Lunch", "5", midnight(0));
		expense("Travel", "Bus", "15", midnight(0));
		AllExpense screen = open(AllExpense.class);
		click(screen, R.id.btnChart);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Category names travel in the nm extra, one per expense, in list order.
		assertEquals(Arrays.asList("Food", "Travel"), intent.getStringArrayListExtra("nm"));
		Bitmap pie = drawChart(open(PieChartActivity.class, intent));
		// 25 % is drawn green and 75 % in #93ffe8, the colours PieChartActivity gives those shares.
		int quarter = count(pie, Color.GREEN);
		int rest = count(pie, Color.parseColor("#93ffe8"));
		assertTrue(quarter > 0);
		// 5 and 15 of 20 make the second colour cover about three times the first's pixels; 0.2
		// leaves room for edge pixels.
		assertEquals(3.0, (double) rest / quarter, 0.2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void barGraphDrawsOneBarPerExpense() {
		expense("Food", "Lunch", "5", midnight(0));
		expense("Travel", "Bus", "15", midnight(0));
		WeeklyActivity screen = open(WeeklyActivity.class);
		click(screen, R.id.BarGraph);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Arrays.asList("5", "15"), intent.getStringArrayListExtra("value"));
		Bitmap bars = drawChart(open(BarGraph.class, intent));

		// Bar heights, column by column, in the bars' colour: two bars, the second three times
		// as tall.
		int bar = Color.parseColor("#00b589");
		ArrayList<Integer> heights = new ArrayList<Integer>();
		int last = 0;
		// A new bar starts where a column with bar pixels follows one without, and its height is
		// taken from that first column.
		for (int x = 0; x < bars.getWidth(); x++) {
			int h = 0;
			for (int y = 0; y < bars.getHeight(); y++) {
				h += bars.getPixel(x, y) == bar ? 1 : 0;
			}
			if (h > 0 && last == 0) {
				heights.add(h);
			}
			last = h;
		}
		assertEquals(2, heights.size());
		// 15 over 5 gives a ratio of 3 between the two bar heights, allowed to differ by 0.1.
		assertEquals(3.0, (double) heights.get(1) / heights.get(0), 0.1);
	}

	@Test
	public void editingAnExpenseKeepsItsDateAndReturnsToTheList() {
		expense("Food", "Lunch", "12.5", midnight(-2));
		expense("Travel", "Bus", "3", midnight(0));
		Intent range = new Intent().putExtra("FROM", midnight(-2)).putExtra("TO", midnight(0));
		ByDate screen = open(ByDate.class, range);
		tapRow(screen, 0);
		clickInDialog(R.id.btnEdit);
		AddCategoryActivity edit = follow(screen, AddCategoryActivity.class);
		// Editing from a date-range list sets deditMode and not aeditMode, and the form comes
		// prefilled with the expense's description, amount and date.
		assertTrue(edit.getIntent().getBooleanExtra("deditMode", false));
		assertFalse(edit.getIntent().getBooleanExtra("aeditMode", false));
		assertEquals("Lunch", text(edit.getWindow().getDecorView(), R.id.etDesc));
		assertEquals("12.5", text(edit.getWindow().getDecorView(), R.id.etAmount));
		String shown = new SimpleDateFormat("yyyy-MM-dd").format(new Date(midnight(-2)));
		assertEquals(shown, text(edit.getWindow().getDecorView(), R.id.etDatbb));
		type(edit, R.id.etAmount, "20");
		click(edit, R.id.btnSave);

		// After saving, the same range is reopened with its FROM and TO extras, and the row shows
		// the new amount while the category and date stay.
		ByDate back = follow(edit, ByDate.class);
		assertEquals(midnight(-2), back.getIntent().getLongExtra("FROM", 0));
		assertEquals(midnight(0), back.getIntent().getLongExtra("TO", 0));
		assertEquals("20 USD", text(row(back, 0), R.id.textAmount));
		assertEquals("Food", db.getAllExpenseToday(midnight(-2)).get(0).get(DbAdapter.KEY_ECATNAME));
	}

	@Test
	public void deletingAnExpenseFromItsRowReopensTheListWithoutIt() {
		twoExpensesToday();
		Today screen = today();
		tapRow(screen, 0);
		clickInDialog(R.id.btnDelete);
		confirm();
		// Deleting starts Today again; the new instance lists only the remaining row.
		Today reopened = follow(screen, Today.class);
		assertEquals(1, reopened.getListAdapter().getCount());
		assertEquals("Bus, return", text(row(reopened, 0), R.id.textDesc));
	}

	@Test
	public void deletingAnExpenseFromTheLongPressMenuReopensTheListWithoutIt() {
		twoExpensesToday();
		MonthlyActivity screen = open(MonthlyActivity.class);
		longPressRow(screen, 1);
		// Row 1 is Bus; deleting it from its context menu leaves only Lunch.
		shadowOf(screen).clickMenuItem(R.id.delete);
		confirm();
		MonthlyActivity reopened = follow(screen, MonthlyActivity.class);
		assertEquals(1, reopened.getListAdapter().getCount());
		assertEquals("Lunch", text(row(reopened, 0), R.id.textDesc));
	}

	@Test
	public void dateRangeReportEmailsItsCsv() {
		expense("Food", "Lunch", "12.5", midnight(-1));
		expense("Travel", "Bus, return", "3", midnight(0));
		Intent range = new Intent().putExtra("FROM", midnight(-1)).putExtra("TO", midnight(0));
		ByDate screen = open(ByDate.class, range);
		click(screen, R.id.btnEmail);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Dates in the CSV follow each expense, yesterday's midnight then today's.
		assertEquals(csv(midnight(-1), midnight(0)), mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
