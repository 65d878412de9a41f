/*
 * Holds one catalogue entry as parsed from the config; the four strings are set once in the
 * constructor and only read afterwards.
 */
package com.android.adproject.model;

/**
 * One stream of the catalogue: the group it is listed under, its title, the address that the
 * player opens and the text shown over the video.
 */
public class AdItem {

	private final String name;
	private final String title;
	private final String link;
	/**
	 * When loadConfig builds the item, a missing watermark becomes an empty string rather than
	 * null.
	 */
	private final String watermark;

	public AdItem(String name, String title, String link, String watermark) {
		this.name = name;
		this.title = title;
		this.link = link;
		this.watermark = watermark;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getWatermark() {
		return watermark;
	}
}
