package com.project.ui;

import android.content.DialogInterface;

/**
 * Changes nothing. The dialog still closes, and because start_count stays unset, the prompt
 * returns on the next back press.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
