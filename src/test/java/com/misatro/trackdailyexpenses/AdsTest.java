/*
 * Checks the ad hooks on real screens: a banner view inside each banner slot, and the static click
 * counter that report clicks advance. Because the counter is static, the base class zeroes it
 * before each test.
 */
package com.misatro.trackdailyexpenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;

public class AdsTest extends AppTestCase {

	@Test
	public void bannerGoesIntoTheBannerSlot() {
		for (Activity screen : new Activity[] { open(AddCategoryActivity.class), open(ReportActivity.class) }) {
			ViewGroup slot = screen.findViewById(R.id.banner);
			assertEquals(1, slot.getChildCount());
			assertTrue(slot.getChildAt(0) instanceof RevMobBanner);
		}
	}

	@Test
	public void everySeventhReportClickAsksForAFullscreenAd() {
		Today screen = open(Today.class, new Intent().putExtra("date", midnight(0)));
		for (int i = 1; i <= 6; i++) {
			click(screen, R.id.btnShow);
			assertEquals(i, Config.click_counter);
		}
		// The seventh click returns the counter to 0, the point at which a fullscreen ad is asked
		// for.
		click(screen, R.id.btnShow);
		assertEquals(0, Config.click_counter);
	}

	@Test
	public void withoutAnAdServiceTheCounterRunsOnToTheNextMultiple() {
		Activity screen = open(ReportActivity.class);
		for (int i = 0; i < 7; i++) {
			Config.counter(screen, null);
		}
		assertEquals(7, Config.click_counter);
		for (int i = 0; i < 7; i++) {
			Config.counter(screen, null);
		}
		assertEquals(14, Config.click_counter);
	}
}
