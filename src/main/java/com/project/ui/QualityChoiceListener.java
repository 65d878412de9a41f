/*
 * Saves the quality option picked in the single-choice dialog that QualityClickListener builds,
 * then closes that dialog.
 */
package com.project.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import porn.tv.R;

final class QualityChoiceListener implements DialogInterface.OnClickListener {
    final QualityClickListener owner;

    QualityChoiceListener(QualityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(owner.activity);
        SharedPreferences.Editor editor = prefs.edit();
        // The saved value is the position within SettingsActivity.qualityOptions, so reordering
        // that array changes what stored values mean.
        editor.putInt(owner.activity.getString(R.string.pref_quality), which);
        // commit writes synchronously, so reopening the dialog reads the new index.
        editor.commit();
        dialog.dismiss();
    }
}
