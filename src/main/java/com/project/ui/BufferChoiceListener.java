/*
 * Saves the buffer option picked in the single-choice dialog that BufferClickListener builds, then
 * closes that dialog.
 */
package com.project.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import porn.tv.R;

final class BufferChoiceListener implements DialogInterface.OnClickListener {
    final BufferClickListener owner;

    BufferChoiceListener(BufferClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(owner.activity);
        SharedPreferences.Editor editor = prefs.edit();
        // The list position is what gets saved, so stored values index
        // SettingsActivity.bufferOptions and change meaning if that array is reordered.
        editor.putInt(owner.activity.getString(R.string.pref_buffer), which);
        // commit writes synchronously, so reopening the dialog reads the new index.
        editor.commit();
        dialog.dismiss();
    }
}
