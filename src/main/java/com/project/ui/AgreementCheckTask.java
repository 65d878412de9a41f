/*
 * Decides where the splash screen goes next from a stored agreement flag. Without the flag it
 * starts the EULA screen for a result; with it the splash screen finishes and the main screen
 * opens.
 */
package com.project.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.adproject.EulaActivity;

import porn.tv.R;

final class AgreementCheckTask implements Runnable {
    final SplashActivity activity;

    AgreementCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // A missing key counts as not agreed, so a first run with no stored flag goes to the EULA
        // screen.
        boolean agreed = prefs.getBoolean(activity.getString(R.string.pref_agree),
                false);
        if (!agreed) {
            Intent eulaIntent = new Intent(activity, EulaActivity.class);
            activity.startActivityForResult(eulaIntent, 1);
        } else {
            activity.finish();
            Intent mainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(mainIntent);
        }
    }
}
