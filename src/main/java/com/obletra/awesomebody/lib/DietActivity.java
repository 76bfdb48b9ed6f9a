/*
 * Displays the diet layout, records its page view with a JtmAnalytics tracker built for this
 * activity instead of the shared JtmBodyHelper.jtmTracker, and loads a banner ad into its
 * container.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class DietActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diet);

		/* Setup tracking for analytics */
		JtmAnalytics tracker = new JtmAnalytics(this);

		tracker.trackActivityStart(this);
		tracker.trackPageView("Diet");

		/* Hook into banner ad reference */
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutDietAds);
		JtmAds jtmAds = new JtmAds(layout1);
		jtmAds.createBannerAd(this);

	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

}
