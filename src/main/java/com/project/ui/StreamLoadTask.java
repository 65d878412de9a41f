/*
 * Loads the stream list into the activity through a new AdWebController. It then posts
 * StreamLoadDoneTask to the main looper so the UI update runs on the main thread.
 */
package com.project.ui;

import android.os.Handler;

import com.android.adproject.webview.AdWebController;

import java.util.ArrayList;

final class StreamLoadTask implements Runnable {
    final StreamListActivity activity;

    StreamLoadTask(StreamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adManager = new AdWebController(activity);
        activity.allStreams = activity.adManager.getAdInfos();

        // A null result is replaced by an empty list before the done task is posted.
        if (activity.allStreams == null) {
            activity.allStreams = new ArrayList<>();
        }

        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new StreamLoadDoneTask(this));
    }
}
