/*
 * Fetches a JSON config over HTTP, parses it into volatile fields and drives two web views that
 * show an ad page. loadConfig runs off the main thread: directly, lazily from the getters, or
 * repeatedly from ConfigRefreshTask. It also stores the service flag through AdPreferences.
 * attachViews and setListener must run before showAd, onClick or a page error, because those paths
 * use the views and the listener without null checks.
 */
package com.android.adproject.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.adproject.model.AdItem;
import com.android.adproject.prefs.AdPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;

import porn.tv.R;

/**
 * Loads the config (service flag, ad timing, ad page and the stream catalogue) from the server
 * named by R.string.config_url, and shows the ad page in the player's web views.
 */
public class AdWebController implements View.OnClickListener {

	private final Context context;
	private volatile boolean loaded;
	private volatile int waitSeconds;
	private volatile int[] adSizes = {0};
	private volatile String adUrl;
	private volatile ArrayList<AdItem> adInfos;
	private AdListener listener;
	private LinearLayout overlayLayout;
	private LinearLayout bottomLayout;
	private WebView bottomWebView;
	private WebView overWebView;

	public AdWebController(Context context) {
		this.context = context;
	}

	/**
	 * Reads the config from the server; call it off the main thread. When the config can't be
	 * read, nothing is thrown and the values already kept stay.
	 */
	public void loadConfig() {
		try {
			JSONObject config = new JSONObject(read(context.getString(R.string.config_url)));
			JSONArray sizes = config.getJSONArray("adSizes");
			// Math.max keeps at least one slot, so getAdSizes()[0] can always be read; an empty
			// adSizes array yields {0}.
			int[] newSizes = new int[Math.max(1, sizes.length())];
			for (int i = 0; i < sizes.length(); i++) {
				newSizes[i] = sizes.getInt(i);
			}
			// adInfos is optional and a missing array gives an empty list, while a missing adSizes
			// or enabled throws JSONException and aborts the whole load.
			JSONArray infos = config.optJSONArray("adInfos");
			ArrayList<AdItem> newInfos = new ArrayList<AdItem>();
			for (int i = 0; infos != null && i < infos.length(); i++) {
				JSONObject info = infos.getJSONObject(i);
				newInfos.add(new AdItem(info.getString("name"), info.getString("title"),
						info.getString("link"), info.optString("watermark", "")));
			}
			// Everything that can throw is read before any field is assigned, so a config that
			// fails to parse changes none of the kept values.
			boolean enabled = config.getBoolean("enabled");
			// The wait interval comes from the infoId key; a missing key gives 0.
			waitSeconds = config.optInt("infoId");
			adSizes = newSizes;
			adUrl = config.optString("adUrl", null);
			adInfos = newInfos;
			// loaded is written after the other fields, so through volatile ordering a thread that
			// sees it true also sees the new values.
			loaded = true;
			AdPreferences.getInstance(context).setEnabled(enabled);
		}
		catch (IOException | JSONException e) {
			e.printStackTrace();
		}
	}

	private static String read(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream; the raw bytes are gathered before
			// decoding, so a UTF-8 character split across two reads stays whole.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
		finally {
			connection.disconnect();
		}
	}

	/**
	 * @return the seconds to wait before the next ad, 0 until a config is loaded
	 */
	public int getWaitSeconds() {
		return waitSeconds;
	}

	/**
	 * Loads the config first when none is loaded yet. A first entry of 1 turns on scheduled
	 * refresh; without a config it is 0.
	 */
	public int[] getAdSizes() {
		// Without a config this loads synchronously on the calling thread and blocks for the
		// request; a failed load leaves loaded false, so the next call tries again.
		if (!loaded) {
			loadConfig();
		}
		return adSizes;
	}

	/**
	 * Loads the config first when none is loaded yet.
	 * @return the streams, or null when no config could be loaded
	 */
	public ArrayList<AdItem> getAdInfos() {
		if (!loaded) {
			loadConfig();
		}
		return adInfos;
	}

	/**
	 * From now on reloads the config every getWaitSeconds() seconds (at least one) on a
	 * background timer.
	 */
	public void scheduleRefresh() {
		// A waitSeconds of 0 gives a period of 1000 ms, and 5 gives 5000 ms; the period is fixed
		// here, so later configs with a new infoId don't change it.
		long period = Math.max(1, getWaitSeconds()) * 1000L;
		// The first reload comes one period after this call, not at once; the daemon timer won't
		// keep the process alive.
		new Timer(true).schedule(new ConfigRefreshTask(this), period, period);
	}

	public void attachViews(LinearLayout overlayLayout, LinearLayout bottomLayout,
			WebView bottomWebView, WebView overWebView) {
		this.overlayLayout = overlayLayout;
		this.bottomLayout = bottomLayout;
		this.bottomWebView = bottomWebView;
		this.overWebView = overWebView;
		// A tap on the overlay closes the ad.
		overlayLayout.setOnClickListener(this);
		bottomWebView.setWebViewClient(new AdWebViewClient(this));
		overWebView.setWebViewClient(new AdWebViewClient(this));
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Call it on the main thread. Loads the config's ad page into both web views and shows them,
	 * or reports a failure when the config names no page.
	 */
	public void showAd() {
		// adUrl is read once into a local because a refresh on the timer thread may replace it
		// between the null check and the two loads.
		String url = adUrl;
		if (url == null) {
			listener.onAdFailed();
			return;
		}
		overWebView.loadUrl(url);
		bottomWebView.loadUrl(url);
		overlayLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		listener.onAdShown();
	}

	private boolean hideAd() {
		// The visibility is taken before hiding, so a second call in a row returns false.
		boolean shown = overlayLayout.getVisibility() == View.VISIBLE;
		overlayLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		return shown;
	}

	/**
	 * The user closed the ad with a tap on the overlay.
	 */
	@Override
	public void onClick(View v) {
		hideAd();
		listener.onAdClosed();
	}

	/**
	 * The ad page failed to load in one of the web views. Both load the same page, so only the
	 * first failure of a shown ad is reported.
	 */
	final void onPageFailed() {
		if (hideAd()) {
			listener.onAdFailed();
		}
	}
}
