/*
 * Shows a screen of seven body-part panels and, when one is tapped, opens the workout level screen
 * with that panel's tag passed as the "bodyPart" extra. onCreate inflates the layout and reports
 * the page to the shared tracker, then registers the activity itself as the listener for every
 * panel, so one onClick serves all seven.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/* Loads body part selector activity and sets up on click event */
public class BodyPartActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bodypart);

		/* Setup analytics tracker */
		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("BodyPart");

		/* Wire up touch events on each body part module */
		LinearLayout llbpAbs = (LinearLayout) findViewById(R.id.linearLayoutBodyPartAbs);
		LinearLayout llbpArms = (LinearLayout) findViewById(R.id.linearLayoutBodyPartArms);
		LinearLayout llbpBack = (LinearLayout) findViewById(R.id.linearLayoutBodyPartBack);
		LinearLayout llbpButt = (LinearLayout) findViewById(R.id.linearLayoutBodyPartButt);
		LinearLayout llbpChest = (LinearLayout) findViewById(R.id.linearLayoutBodyPartChest);
		LinearLayout llbpLegs = (LinearLayout) findViewById(R.id.linearLayoutBodyPartLegs);
		LinearLayout llbpShoulders = (LinearLayout) findViewById(R.id.linearLayoutBodyPartShoulders);

		// Each panel needs a tag set in the layout, because onClick calls toString() on getTag()
		// and a null tag would throw NullPointerException.
		llbpAbs.setOnClickListener(this);
		llbpArms.setOnClickListener(this);
		llbpBack.setOnClickListener(this);
		llbpButt.setOnClickListener(this);
		llbpChest.setOnClickListener(this);
		llbpLegs.setOnClickListener(this);
		llbpShoulders.setOnClickListener(this);

	}

	/* Load the workout level activity, filter by the body part */
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(this, WorkoutLevelActivity.class);

		// The cast holds because this listener is only attached to the LinearLayout panels above.
		LinearLayout ll = (LinearLayout) v;
		String bodyPart = ll.getTag().toString();

		intent.putExtra("bodyPart", bodyPart);
		startActivity(intent);

	}

}
