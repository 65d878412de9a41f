/*
 * On a settings click, opens a single-choice deinterlace dialog with the stored index preselected.
 * DeinterlaceChoiceListener saves a new pick, and DeinterlaceCancelListener handles Cancel.
 */
package com.project.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import porn.tv.R;

final class DeinterlaceClickListener implements
        View.OnClickListener {
    final SettingsActivity activity;

    DeinterlaceClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // With nothing stored yet, index 1 (the second entry of deinterlaceOptions) is preselected
        // rather than the first. Buffer defaults to 0 instead.
        int currentIdx = prefs.getInt(
                activity.getString(R.string.pref_deinterlace),
                1);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Deinterlace");
        builder.setSingleChoiceItems(SettingsActivity.deinterlaceOptions,
                currentIdx, new DeinterlaceChoiceListener(this));
        builder.setNegativeButton("Cancel",
                new DeinterlaceCancelListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
