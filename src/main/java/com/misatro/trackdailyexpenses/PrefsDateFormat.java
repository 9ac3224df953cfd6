/*
 * Stores the date format code in the same "prefs" file, with 2 returned when it is unset.
 * MonthlyActivity maps codes 1, 2 and 3 to day-first, year-first and month-first patterns.
 * initPrefs must run first.
 */
package com.misatro.trackdailyexpenses;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsDateFormat {
	private static final int DATE=2;

	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;

	public static void initPrefs(Context context) {

		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}

	public static void setDate(int date){
		prefsEditor.putInt("date", date);
		prefsEditor.commit();
	}
	
	public static int getDate(){
		return prefs.getInt("date", DATE);
		
	}
	
	}
