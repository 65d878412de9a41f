/*
 * On a settings click, opens a single-choice buffer dialog with the stored index preselected.
 * BufferChoiceListener saves a new pick, and BufferCancelListener handles Cancel.
 */
package com.project.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import porn.tv.R;

final class BufferClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    BufferClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // With nothing stored yet, the first option (index 0) is preselected; the quality and
        // deinterlace dialogs default to index 1 instead.
        int currentIdx = prefs.getInt(activity.getString(R.string.pref_buffer),
                0);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Buffer");
        builder.setSingleChoiceItems(SettingsActivity.bufferOptions,
                currentIdx, new BufferChoiceListener(this));
        builder.setNegativeButton("Cancel", new BufferCancelListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
