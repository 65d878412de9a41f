/*
 * Shows the agreement screen and returns the user's answer to the activity that started it for a
 * result. onCreate routes both buttons to this activity. onClick tells the buttons apart by
 * identity, stores consent only for agree, sets the result code and closes the screen.
 */
package com.android.adproject;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import porn.tv.R;

/**
 * Shows the agreement. Agree stores the flag under R.string.pref_agree and returns RESULT_OK;
 * Decline, like back, returns RESULT_CANCELED and leaves the flag as it is.
 */
public class EulaActivity extends Activity implements View.OnClickListener {

	private Button agreeButton;
	private Button declineButton;

	@Override
	public void onClick(View v) {
		if (v == agreeButton) {
			// commit writes synchronously, so the flag is stored before finish and before the
			// caller's result handler can read it.
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putBoolean(getString(R.string.pref_agree), true).commit();
			setResult(RESULT_OK);
		}
		else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eula);
		agreeButton = (Button) findViewById(R.id.eulaAgreeButton);
		agreeButton.setOnClickListener(this);
		declineButton = (Button) findViewById(R.id.eulaDeclineButton);
		declineButton.setOnClickListener(this);
	}
}
