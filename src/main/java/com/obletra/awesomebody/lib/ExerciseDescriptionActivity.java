/*
 * Shows one exercise's title and description, both read from the intent extras "exerciseTitle" and
 * "exerciseDescription", above a banner ad, and closes when OK is tapped.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExerciseDescriptionActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The caller must pass extras, because getExtras returns null when the intent carries none
		// and the next lines would then throw.
		Bundle extras = getIntent().getExtras();
		
		final String descriptionTitle = extras.getString("exerciseTitle");
		String descriptionText = extras.getString("exerciseDescription");
		
		setContentView(R.layout.activity_exercise_description);
	
		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("ExerciseDescription");

        //Ads
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutExDescrAds);
        JtmAds jtmAds = new JtmAds(layout1);
        jtmAds.createBannerAd(this);		

		TextView txtvwExDescrTitle = (TextView)findViewById(R.id.txtvwExDescrTitle);
		txtvwExDescrTitle.setText(descriptionTitle);
		
		TextView txtvwExDescr = (TextView)findViewById(R.id.txtvwExDescr);
		txtvwExDescr.setText(descriptionText);
				
		Button btnOk = (Button) findViewById(R.id.btnExDescrOk);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
								
				// Closing this screen brings back the screen that opened it.
				finish();							
			}			
		});
		
	}
}
