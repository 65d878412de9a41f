/*
 * Settings screen with three rows, for quality, buffer size and deinterlacing. Each row is handled
 * by its own click listener, which is given this activity.
 */
package com.project.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import porn.tv.R;

public class SettingsActivity extends Activity {
	
	/**
	 * Quality choice labels, in display order.
	 */
	public static final String[] qualityOptions = {"Low", "Medium", "High"};
	/**
	 * Buffer size labels from 1 MB to 20 MB, held as text only.
	 */
	public static final String[] bufferOptions = {"1 MB", "2 MB", "3 MB", "4 MB", "5 MB", "10 MB", "20 MB"};
	/**
	 * Labels for the deinterlace choice, on first.
	 */
	public static final String[] deinterlaceOptions = {"On", "Off"};

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_layout);
		RelativeLayout qualityButton = (RelativeLayout) findViewById(R.id.settingsQualityButton);
		qualityButton.setOnClickListener(new QualityClickListener(this));
		RelativeLayout bufferButton = (RelativeLayout) findViewById(R.id.settingsBufferButton);
		bufferButton.setOnClickListener(new BufferClickListener(this));
		RelativeLayout deinterlaceButton = (RelativeLayout) findViewById(R.id.settingsDeinterlaceButton);
		deinterlaceButton.setOnClickListener(new DeinterlaceClickListener(this));
	}
}
