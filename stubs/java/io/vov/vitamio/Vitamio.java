/*
 * Stand-in for the Vitamio media player library, which can't be had here. There is no native
 * decoder to set up.
 */
package io.vov.vitamio;

import android.content.Context;

public final class Vitamio {

	public static void initialize(Context context) {
	}
}
