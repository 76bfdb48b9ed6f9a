package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network, which is not rebuilt here: createBannerAd puts a placeholder
 * banner into the layout it was given.
 */
public class JtmAds {

	private final ViewGroup layout;

	public JtmAds(ViewGroup layout) {
		this.layout = layout;
	}

	public void createBannerAd(Activity activity) {
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		// The banner is 50 density-independent pixels high, so it is 100 pixels at density 2. Its
		// layout params are LinearLayout's, made for a LinearLayout parent.
		layout.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (50 * activity.getResources().getDisplayMetrics().density)));
	}
}
