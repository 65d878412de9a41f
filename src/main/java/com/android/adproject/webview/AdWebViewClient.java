/*
 * Forwards a web view's load error to the controller that installed this client, whatever the
 * error code or URL.
 */
package com.android.adproject.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports an ad page that fails to load.
 */
final class AdWebViewClient extends WebViewClient {

	final AdWebController controller;

	AdWebViewClient(AdWebController controller) {
		this.controller = controller;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		controller.onPageFailed();
	}
}
