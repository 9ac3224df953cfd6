package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.util.Random;

import com.revmob.RevMob;

/**
 * Static values shared by the whole app.
 */
public class Config  {
	public static boolean DEBUG = false; 
	public static int click_counter = 0; 
	public static int MAX_CLICK_LIMIT = 7;
	public static final String[] titles={"Account Transfer","Bank","Clothing","Education","Grocery","Family",
		"Insurance","Entertainment","Personal","Medicine","Loans","Petcare","Professional Services","Maintainance"
	};
	
	/**
	 * Parallel to moreNames. Both arrays must keep the same length and order.
	 */
	public static final int[] moreApps={R.drawable.mons,R.drawable.gicon,R.drawable.ktones,R.drawable.dogbreed,
		R.drawable.ptones,R.drawable.ielts};
	public static final String[] moreNames={"Monster Pigs",
		"Jewel Madness","Funny Ringtones","Dog Breed","Party Ringtones","Ielts"};
	// shows a fullscreen ad every MAX_CLICK_LIMIT clicks
	public static void counter(Activity activity, RevMob revMob) {
		// The counter is static, so clicks on every screen count toward the same ad.
		click_counter++;
		if (click_counter % MAX_CLICK_LIMIT == 0) {
			// With no RevMob instance the counter is not reset, so the next check happens at the
			// following multiple, for example 14.
			if(revMob == null){
    			Log.e("revMob", "****************************revmob NULL**********************************");
    		} else {
    			revMob.showFullscreen(activity);
    			click_counter = 0;
    		}
		}
	}

	// A file in dir named prefix, a number from 0 to 9999 and suffix. The number is drawn again
	// while a file of that name exists, so no earlier file is overwritten.
	public static File unusedFile(File dir, String prefix, String suffix) {
		Random generator = new Random();
		File file;
		do {
			file = new File(dir, prefix + generator.nextInt(10000) + suffix);
		} while (file.exists());
		return file;
	}

	// A CSV field as it is, or quoted with its quotes doubled when it holds a comma, a quote or a
	// line break, so that it stays one field.
	public static String csv(String field) {
		String text = String.valueOf(field);
		return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
	}

}
