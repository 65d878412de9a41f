/*
 * Shows a splash screen and, 1.5 seconds later, runs AgreementCheckTask on the main looper. The
 * home screen opens only when the result that comes back to onActivityResult is RESULT_OK.
 */
package com.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.iinmobi.adsdklib.AdSdk;

import porn.tv.R;

public class SplashActivity extends Activity {
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes before starting MainActivity, so back from the home screen does not return to
		// the splash; any other result just closes the splash.
		if (resultCode == Activity.RESULT_OK) {
			Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
			finish();
			startActivity(mainIntent);
		}
		else {
			finish();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdSdk.initSdk(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		Handler handler = new Handler(getMainLooper());
        // The 1500 ms delay runs on the main looper and is counted from onCreate.
        handler.postDelayed(new AgreementCheckTask(this), 1500);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdSdk.dismissFloat(this);
	}
}
