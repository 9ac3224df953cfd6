/*
 * Covers the launch path and the home screen: the splash and its timer, the three tabs, the
 * options menu, the More list and the rate dialog. The splash timer runs on real time, so the test
 * sleeps instead of advancing a clock, and menu items are fed straight to the activity's
 * callbacks.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

public class HomeTest extends AppTestCase {

	@Test
	public void splashShowsThenOpensMainActivityAfterItsTimer() throws Exception {
		ExpenseSplash splash = open(ExpenseSplash.class);
		View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Track Daily Expenses", ((TextView) content).getText().toString());
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());

		Intent next = null;
		// 200 tries of 50 ms give the timer up to 10 s, and the loop stops as soon as an intent
		// appears.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertNotNull(open(MainActivity.class, next).getTabHost());

		// A splash that is closed before its 4 s are up opens nothing.
		ExpenseSplash closed = Robolectric.buildActivity(ExpenseSplash.class).setup().pause().stop().destroy().get();
		// The splash above was destroyed at once; sleeping 4.5 s outlasts its 4 s timer before
		// checking that nothing was started.
		Thread.sleep(4500);
		assertNull(shadowOf(closed).getNextStartedActivity());
	}

	@Test
	public void homeHasThreeTabsThatOpenTheirScreens() {
		MainActivity home = open(MainActivity.class);
		ShadowTabHost tabs = shadowOf(home.getTabHost());
		String[] titles = { "Category", "Expense", "Report" };
		int[] icons = { R.drawable.tabcategory, R.drawable.tabexpense, R.drawable.tabreport };
		Class<?>[] screens = { ExpenseActivity.class, AddCategoryActivity.class, ReportActivity.class };
		for (int i = 0; i < 3; i++) {
			// Specs are found by tag, which MainActivity sets to the title; the indicator view and
			// the content intent both come from that spec.
			View indicator = shadowOf(tabs.getSpecByTag(titles[i])).getIndicatorAsView();
			assertEquals(titles[i], ((TextView) indicator.findViewById(R.id.title)).getText().toString());
			ImageView icon = indicator.findViewById(R.id.icon);
			// getCreatedFromResId tells which drawable resource the icon was loaded from.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			Intent content = shadowOf(tabs.getSpecByTag(titles[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			assertNotNull(open(screens[i].asSubclass(android.app.Activity.class), content));
		}
	}

	@Test
	public void homeMenuOpensMoreRatingAndSettings() {
		MainActivity home = open(MainActivity.class);
		Menu menu = new RoboMenu(home);
		// The menu resource is inflated into this RoboMenu, so findItem returns items with the ids
		// the switch checks.
		home.onCreateOptionsMenu(menu);

		home.onOptionsItemSelected(menu.findItem(R.id.More));
		assertEquals(More.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.onOptionsItemSelected(menu.findItem(R.id.Settings));
		assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Like starts no activity but shows the rate dialog, so the latest alert dialog is
		// checked.
		home.onOptionsItemSelected(menu.findItem(R.id.Like));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void moreListsEachAppAndOpensItsStoreAddress() {
		More more = open(More.class);
		ListView list = more.findViewById(R.id.lis);
		assertEquals(Config.moreNames.length, list.getAdapter().getCount());
		// Position 3 must be Dog Breed with the dogbreed icon, so the order of the More arrays is
		// fixed by this test.
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Dog Breed", ((TextView) row.findViewById(R.id.title)).getText().toString());
		ImageView icon = row.findViewById(R.id.icon);
		assertEquals(R.drawable.dogbreed, shadowOf(icon.getDrawable()).getCreatedFromResId());

		list.performItemClick(row, 3, 3);
		Intent store = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// More opens a web store search by package, unlike the market address the rate dialog
		// uses.
		assertEquals("https://play.google.com/store/search?q=com.example.dbreed&hl=en", store.getDataString());
	}

	@Test
	public void rateDialogOpensTheStorePageOrCloses() {
		ExpenseActivity screen = open(ExpenseActivity.class);
		screen.rate();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Button clicks post their work to the main looper; idle runs it before the intent is
		// read.
		idle();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.misatro.trackdailyexpenses", store.getDataString());

		screen.rate();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button has no listener, so clicking it only closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(!dialog.isShowing());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}
}
