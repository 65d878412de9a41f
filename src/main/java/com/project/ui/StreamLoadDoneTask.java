/*
 * Runs on the main looper after StreamLoadTask finishes: closes the progress dialog, then builds
 * the list groups.
 */
package com.project.ui;

final class StreamLoadDoneTask implements Runnable {
    final StreamLoadTask owner;

    StreamLoadDoneTask(StreamLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.progressDialog.cancel();
        owner.activity.buildGroups();
    }
}
