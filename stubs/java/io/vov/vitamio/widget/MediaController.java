/*
 * Stand-in for the Vitamio media player library, which can't be had here: a plain view in place of
 * the playback controls.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;

public class MediaController extends View {

	public MediaController(Context context) {
		super(context);
	}
}
