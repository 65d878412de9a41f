/*
 * Cancel handler for the quality dialog; it does nothing itself, since the dialog closes on its
 * own after a button press.
 */
package com.project.ui;

import android.content.DialogInterface;

final class QualityCancelListener implements DialogInterface.OnClickListener {
    final QualityClickListener owner;

    QualityCancelListener(QualityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
