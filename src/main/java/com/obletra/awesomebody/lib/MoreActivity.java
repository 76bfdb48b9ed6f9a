/*
 * Builds the other-apps screen. On create, it records the screen's start and page view with the
 * shared tracker, puts a banner into the ads row and registers itself as the click listener of the
 * six app rows. A click appends the row's tag to the shared package prefix and opens that
 * package's store page. JtmBodyHelper.appStoreName picks the store. The tracker must already
 * exist, which JtmApplication.onCreate provides when the process starts.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/** Lists the other Awesome apps; each row, tagged with its body part, opens that app's store page. */
public class MoreActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_more);

		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("More");

		LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutMoreAds);
		JtmAds jtmAds = new JtmAds(layout1);
		jtmAds.createBannerAd(this);

		// Each row's tag holds its body part in lower case, as ExercisesTest shows for "abs"
		// through "shoulders", and onClick builds the package name from it.
		int[] rows = { R.id.linearLayoutMoreAbs, R.id.linearLayoutMoreArms, R.id.linearLayoutMoreBack,
				R.id.linearLayoutMoreChest, R.id.linearLayoutMoreLegs, R.id.linearLayoutMoreShoulders };
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {

		// A tag of "chest" gives com.obletra.awesomechest.
		String packageName = JtmBodyHelper.PACKAGE_PREFIX + v.getTag();
		// The comparison ignores case, so "amazon" also picks the Amazon link. Any other value,
		// including the default "Google", gives the Google Play details page.
		String url = (JtmBodyHelper.appStoreName.equalsIgnoreCase("Amazon"))
				? "http://www.amazon.com/gp/mas/dl/android?p=" + packageName + "&showAll=1"
				: "https://play.google.com/store/apps/details?id=" + packageName;
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

	}

}
