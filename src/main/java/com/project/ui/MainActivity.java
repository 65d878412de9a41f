/*
 * Home screen. It initializes the ad SDK, wires three controls to the search, full list and
 * settings screens, and shows a wait dialog while StartupTask runs on a worker thread. StartupTask
 * initializes Vitamio, stores a new ad controller in adManager and posts a task that cancels
 * progressDialog. The back key is intercepted to ask for a rating when a preference flag is set.
 */
package com.project.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.adproject.webview.AdWebController;
import com.iinmobi.adsdklib.AdSdk;

import porn.tv.R;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private Button searchButton;
	private Button viewAllButton;
	private LinearLayout settingsButton;
	/**
	 * Set by StartupTask on its worker thread, so it is null until that thread has run.
	 */
	AdWebController adManager;
	/**
	 * Created and shown in onCreate; StartupTask's posted task cancels it and onDestroy dismisses
	 * it.
	 */
	ProgressDialog progressDialog;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (prefs.getBoolean(getString(R.string.pref_not_good), false)) {
			// start_count defaults to -1 here. RateDialogListener writes 1, after which back
			// closes normally; No Thanks writes nothing, so the prompt returns on every back
			// press.
			int counter = prefs.getInt("start_count", -1);
			if (counter == -1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Please rate us in Android Market");
				builder.setPositiveButton("Rate", new RateDialogListener(this));
				builder.setNegativeButton("No Thanks", new DismissDialogListener(this));
				builder.create().show();
			}
			else {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent mainIntent;
		// Views are compared by identity with the stored controls, so a click from any other view
		// does nothing.
		if (v == searchButton) {
			mainIntent = new Intent(MainActivity.this, SearchActivity.class);
			startActivity(mainIntent);
		}
		else if (v == viewAllButton) {
			mainIntent = new Intent(MainActivity.this, StreamListActivity.class);
			startActivity(mainIntent);
		}
		else if (v == settingsButton) {
			mainIntent = new Intent(MainActivity.this, SettingsActivity.class);
			startActivity(mainIntent);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the window feature and content view are set.
        AdSdk.initSdk(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_screen);
        searchButton = (Button) findViewById(R.id.mainSearchButton);
        searchButton.setOnClickListener(this);
        viewAllButton = (Button) findViewById(R.id.mainViewAllButton);
        viewAllButton.setOnClickListener(this);
        settingsButton = (LinearLayout) findViewById(R.id.mainSettingsButton);
        settingsButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(MainActivity.this);
		progressDialog.setMessage("Please wait");
		progressDialog.show();
		// The dialog is shown before the thread starts, so the cancel that StartupTask posts can
		// only come after it.
		StartupTask task = new StartupTask(this);
		new Thread(task).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdSdk.dismissFloat(this);
		progressDialog.dismiss();
	}
}
