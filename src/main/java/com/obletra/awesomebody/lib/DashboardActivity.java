/*
 * Builds the main menu: it loads a banner ad into its container, records the page view, then gives
 * each of six tiles a click handler. The diet, tips, more and exercises tiles use anonymous
 * listeners that send a tracker click event and then start their screen. The feedback tile opens a
 * web page in a browser. The workouts tile uses the activity's own onClick, which picks the next
 * screen from the package name.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class DashboardActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dashboard);

		/* Hook up ads reference to jtmAds helper */
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutDashAds);
		// The ad helper is given the container view, and createBannerAd places the banner into it.
		JtmAds jtmAds = new JtmAds(layout1);
		jtmAds.createBannerAd(this);

		/* Start analytics tracking */
		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("Dashboard");

		/* Hook into main items */
		RelativeLayout llMainItemWorkouts = (RelativeLayout) findViewById(R.id.linearLayoutMainItemWorkouts);
		RelativeLayout llMainItemDiet = (RelativeLayout) findViewById(R.id.linearLayoutMainItemDiet);
		RelativeLayout llMainItemTips = (RelativeLayout) findViewById(R.id.linearLayoutMainItemTips);
		RelativeLayout llMainItemMore = (RelativeLayout) findViewById(R.id.linearLayoutMainItemMore);
		RelativeLayout llMainItemExercises = (RelativeLayout) findViewById(R.id.linearLayoutMainItemExercises);
		RelativeLayout llMainItemFeedback = (RelativeLayout) findViewById(R.id.linearLayoutMainItemFeedback);

		/* Wire up click events to each dashboard item */
		llMainItemWorkouts.setOnClickListener(this);

		llMainItemDiet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Every tile sends the same first two strings; only the third string tells the
				// presses apart.
				JtmBodyHelper.jtmTracker.trackButtonClick("Dashboard", "button_press","diet_button");
				
				Intent intent = new Intent(DashboardActivity.this, DietListActivity.class);

				/* Start the diet list activity */
				startActivity(intent);

			}
		});

		llMainItemTips.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				JtmBodyHelper.jtmTracker.trackButtonClick("Dashboard", "button_press","tips_button");
				
				Intent i = new Intent(DashboardActivity.this, TipsActivity.class);
				startActivity(i);

			}
		});

		llMainItemMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				JtmBodyHelper.jtmTracker.trackButtonClick("Dashboard", "button_press","more_button");
				
				Intent i = new Intent(DashboardActivity.this, MoreActivity.class);
				startActivity(i);

			}
		});
		
		llMainItemExercises.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				JtmBodyHelper.jtmTracker.trackButtonClick("Dashboard", "button_press","exercises_button");
				
				Intent i = new Intent(DashboardActivity.this, ExercisesListActivity.class);
				startActivity(i);

			}
		});
		
		llMainItemFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				JtmBodyHelper.jtmTracker.trackButtonClick("Dashboard", "button_press","feedback_button");
				
				String url = "http://sample-site.example/feedback";
				// An implicit ACTION_VIEW intent with the BROWSABLE category and an http URI lets
				// the system choose a browser; startActivity throws ActivityNotFoundException if
				// no app can handle it.
				Intent i1 = new Intent();
				i1.setAction(Intent.ACTION_VIEW);
				i1.addCategory(Intent.CATEGORY_BROWSABLE);
				i1.setData(Uri.parse(url));
				startActivity(i1);

			}
		});

	}

	/**
	 * Only the workouts tile uses this handler.
	 */
	@Override
	public void onClick(View v) {

		String bodyPart = JtmBodyHelper.getAppBodyPart(this);

		// The comparison ignores case. Under the package "com.obletra.awesomebody" the user first
		// picks a body part. Under any other package name the selection screen is skipped and the
		// value from getAppBodyPart goes straight to the workout levels.
		if (this.getPackageName().equalsIgnoreCase(
				"com.obletra.awesomebody")) {

			Intent i = new Intent(this, BodyPartActivity.class);
			startActivity(i);

		} else {

			Intent intent = new Intent(this, WorkoutLevelActivity.class);
			intent.putExtra("bodyPart", bodyPart);
			startActivity(intent);

		}
	}

}
