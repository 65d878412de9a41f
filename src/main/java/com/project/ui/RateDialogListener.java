/*
 * Handles the Rate button: records that the user rated, closes the home screen and opens this
 * app's own store page.
 */
package com.project.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

final class RateDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	RateDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// start_count 1 stops onBackPressed from asking again; commit writes it synchronously
		// before the activity finishes.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("start_count", 1).commit();
		activity.finish();
		String appName = activity.getPackageName();
		Intent goToMarket = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id="+appName));
		// NO_HISTORY keeps the store page out of the back stack once the user leaves it.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		activity.startActivity(goToMarket);
	}
}
