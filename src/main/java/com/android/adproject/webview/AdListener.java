/*
 * Callback contract through which the controller reports each ad outcome to the player.
 */
package com.android.adproject.webview;

/**
 * Told by AdWebController what became of an ad.
 */
public interface AdListener {

	void onAdShown();

	void onAdClosed();

	void onAdFailed();
}
