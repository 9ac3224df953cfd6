/*
 * Stand-in for the RevMob ad SDK, which no registry here serves. It has only the members the app
 * calls, reaches no network and shows no ad.
 */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public void setTestingMode(RevMobTestingMode mode) {
	}

	/** An empty banner that takes no room. */
	public RevMobBanner createBanner(Activity activity) {
		return new RevMobBanner(activity);
	}

	/** Shows nothing. */
	public void showFullscreen(Activity activity) {
	}
}
