/*
 * Stores the currency and a time setting through static wrappers over the shared preference file
 * "prefs", which PrefsDateFormat also uses. initPrefs must run before any getter or setter,
 * because prefs and prefsEditor stay null until then.
 */
package com.misatro.trackdailyexpenses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * 	This class is used to set Default Value in Currency And Time Preference Methods
 *
 */

public class Prefs {
	private static final String CURRENCY = "USD";
	private static final int NAME=0;

	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;

	public static void initPrefs(Context context) {

		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}

	public static void setTime(int name){
		prefsEditor.putInt("name", name);
		prefsEditor.commit();
		
	}
	
	public static int getTime(){
		// Read from the key "name", with 0 returned when it is unset.
		return prefs.getInt("name", NAME);
		
	}
	
	public static void setCurrency(String currency) {
		prefsEditor.putString("currency", currency);
		prefsEditor.commit();
	}

	public static String getCurrency() {
		return prefs.getString("currency", CURRENCY);
		
	}

}
