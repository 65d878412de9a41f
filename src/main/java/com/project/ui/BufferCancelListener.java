/*
 * Cancel handler for the buffer dialog; it does nothing itself, since the dialog closes on its own
 * after a button press.
 */
package com.project.ui;

import android.content.DialogInterface;

final class BufferCancelListener implements DialogInterface.OnClickListener {
    final BufferClickListener owner;

    BufferCancelListener(BufferClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
