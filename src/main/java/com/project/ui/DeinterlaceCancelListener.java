/*
 * Cancel handler for the deinterlace dialog; it does nothing itself, since the dialog closes on
 * its own after a button press.
 */
package com.project.ui;

import android.content.DialogInterface;

final class DeinterlaceCancelListener implements
        DialogInterface.OnClickListener {
    final DeinterlaceClickListener owner;

    DeinterlaceCancelListener(DeinterlaceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
