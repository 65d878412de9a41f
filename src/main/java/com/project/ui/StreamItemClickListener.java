/*
 * Handles a tap on a search result. It hides the soft keyboard, then starts the video player with
 * the link, title and watermark of the stream at the stored position in the activity's
 * filteredStreams.
 */
package com.project.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.adproject.model.AdItem;
import com.project.VideoViewActivity;

/**
 * Opens the player for the item at a position fixed when this listener was made.
 */
final class StreamItemClickListener implements View.OnClickListener {
    final SearchResultAdapter owner;
    private final int position;

    StreamItemClickListener(SearchResultAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager)
                owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(owner.activity.searchInput.getWindowToken(), 0);

        // The position is fixed when the listener is made. If filteredStreams changes before the
        // tap and the listener is not replaced, this opens a different item or throws
        // IndexOutOfBoundsException.
        AdItem stream = owner.activity.filteredStreams.get(position);
        Intent player = new Intent(owner.activity, VideoViewActivity.class);
        player.putExtra("Extra url", stream.getLink());
        player.putExtra("Extra title", stream.getTitle());
        player.putExtra("Extra watermark url", stream.getWatermark());
        owner.activity.startActivity(player);
    }
}
