/*
 * Stand-in for the third-party ad SDK com.iinmobi.adsdklib, which can't be had here. It shows
 * nothing: it only lets the app's calls run.
 */
package com.iinmobi.adsdklib;

import android.content.Context;

public final class AdSdk {

	public static void initSdk(Context context) {
	}

	public static void dismissFloat(Context context) {
	}
}
