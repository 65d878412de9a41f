/*
 * On a settings click, opens a single-choice quality dialog with the stored index preselected.
 * QualityChoiceListener saves a new pick, and QualityCancelListener handles Cancel.
 */
package com.project.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import porn.tv.R;

final class QualityClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    QualityClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // With nothing stored yet, index 1 (the second quality option) is preselected; buffer
        // defaults to 0 instead.
        int currentIdx = prefs.getInt(activity.getString(R.string.pref_quality),
                1);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Quality");
        builder.setSingleChoiceItems(SettingsActivity.qualityOptions,
                currentIdx, new QualityChoiceListener(this));
        builder.setNegativeButton("Cancel", new QualityCancelListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
