package com.misatro.trackdailyexpenses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app on its store page.
 */
public class AppRater
{
	/**
	 * Rate opens the store page of this app; No, Thanks closes the dialog. Every caller passes null
	 * for the editor, and nothing is stored.
	 */
	public static void showRateDialog(final Context context, SharedPreferences.Editor editor)
	{
		new AlertDialog.Builder(context)
			.setTitle("Rate " + context.getString(R.string.app_name))
			.setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
			.setPositiveButton("Rate", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
				}
			})
			.setNegativeButton("No, Thanks", null)
			.show();
	}
}
