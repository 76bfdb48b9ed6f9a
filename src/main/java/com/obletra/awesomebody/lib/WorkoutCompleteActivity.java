/*
 * Ends a workout with a screen that offers to return to the dashboard or to share the achievement.
 * onCreate records the page view with its own JtmAnalytics instance. It then builds the share link
 * and message parts once and captures them as final values for the share button's listener.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class WorkoutCompleteActivity extends Activity
{	
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
	       
        this.setContentView(R.layout.activity_workout_complete);
        
	    JtmAnalytics tracker = new JtmAnalytics(this);
        tracker.trackActivityStart(this);
        tracker.trackPageView("WorkoutComplete");
	    
        Button btnNoThanks = (Button)this.findViewById(R.id.btnWorkoutCompleteNoThanks);
        btnNoThanks.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Opens the dashboard without finishing this activity, so it stays on the back
				// stack.
				Intent i = new Intent(WorkoutCompleteActivity.this, DashboardActivity.class);
				startActivity(i);
			}  
        });
        
        Button btnShare = (Button)this.findViewById(R.id.btnWorkoutCompleteShare);
        final String bodyPart = JtmBodyHelper.getAppBodyPart(this);
        final String packageName = this.getPackageName();
        // One store name, compared ignoring case, gets a fixed listing link. Every other store
        // gets a link built from this app's package name with a share referrer tag.
        final String urlForSharing = (JtmBodyHelper.appStoreName.equalsIgnoreCase("Amazon"))
        		? "http://www.amazon.com/gp/mas/dl/android?p=com.obletra.awesomeabs&showAll=1" 
        		: "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3Dshare";
        btnShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				JtmHelper.showShareMenu(WorkoutCompleteActivity.this, "Share", 
						"Awesome " + bodyPart + " App", 
						"I just completed a workout using the #Awesome" + bodyPart + " App. " + urlForSharing);
			}  
        });
		 
	}
}
