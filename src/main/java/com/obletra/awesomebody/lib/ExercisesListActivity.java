/*
 * Lists the exercises that the database returns for the app's body part as two-line rows, leaving
 * out Rest and Drop Set steps. Each row also records whether it is available. Tapping an available
 * row opens ExerciseActivity in preview mode with the row's name and workout level. Tapping an
 * unavailable row opens MoreActivity. Rows go into the adapter's backing list after
 * setListAdapter, so notifyDataSetChanged is what makes them appear.
 */
package com.obletra.awesomebody.lib;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExercisesListActivity extends ListActivity {

    ArrayAdapter<String> adapter ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exercises_list);
		
		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("ExercisesList");

        //Ads
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayoutExercisesListAds);
        JtmAds jtmAds = new JtmAds(layout1);
        jtmAds.createBannerAd(this);		
		
		// Backing list for the adapter; every map added here becomes one row.
		List<Map<String,String>> data = new ArrayList<Map<String,String>>();
       
		// Only "exerciseName" and "description" are shown, in text1 and text2; the extra keys
		// "workoutLevel" and "available" ride along in the same map for the click handler.
		SimpleAdapter adapter = new SimpleAdapter(this, data,
                                              android.R.layout.simple_list_item_2,
                                              new String[] {"exerciseName", "description"},
                                              new int[] {android.R.id.text1, android.R.id.text2});
    	
		setListAdapter(adapter);
		
		DbAwesomeBody dbAb = new DbAwesomeBody(this);
		
		// If the database fails to initialize, the list simply stays empty.
		if (dbAb.initialize())
		{
			JtmHelper.addToLog("Getting app bodypart...");			
			String bodyPart = JtmBodyHelper.getAppBodyPart(this);
			JtmHelper.addToLog("bodypart = " + bodyPart);
			List<Map<String,String>>  exercisesListTable = dbAb.getExercisesForList(bodyPart);
			String packageName = this.getPackageName();
			for (Map<String, String> map: exercisesListTable)
			{
		    	Map <String,String> datum = new HashMap<String, String>(2);
		    	String exerciseName = map.get("Name").toString();			
		    	
	    		// Rest and Drop Set are workout steps, not exercises, so they get no row; the
	    		// check ignores case.
	    		if (!(exerciseName.equalsIgnoreCase("Rest") || exerciseName.equalsIgnoreCase("Drop Set")))
	    		{
		    		// The ^ and * marks are stripped, so "Squat^*" is shown as "Squat", and the
		    		// stripped name is also what the preview screen receives.
		    		exerciseName = exerciseName.replace("^", "");
		    		exerciseName = exerciseName.replace("*", "");

			    	datum.put("exerciseName", exerciseName);
			    	String exBodyPart = map.get("BodyPart").toString();
					JtmHelper.addToLog("bodypart = " + exBodyPart);
			
			    	String descr;
			    	//Exercises of other body parts are only available in the full app
			    	if (exBodyPart.equalsIgnoreCase(bodyPart) || packageName.equalsIgnoreCase("com.obletra.awesomebody"))
		  			{
		    			// Reached when the row's body part matches the app's, ignoring case, or
		    			// the package is the full app; only these rows get a workoutLevel key.
		    			String workoutLevel = map.get("WorkoutLevelName").toString();
		    			descr = "Workout Level: " + workoutLevel ;
		    			datum.put("workoutLevel", workoutLevel);
		    			datum.put("available", "Yes");
		  			}
		  			else //It's a different body part
		  			{
		    			// These rows have no workoutLevel key, so the click handler must never
		    			// read it for them.
		    			descr = "Only available in our Awesome " + exBodyPart + " and Awesome Body App";
		    			datum.put("available", "No");
		  			}
			    	
			    	// In testing mode a second line is added, "OK" or "ERROR: " plus the video
			    	// name, to check each exercise's video by eye.
			    	if (JtmHelper.isTestingMode())
			    	{
			    		//Manually check if video is working
			    		String exerciseVideoName = JtmBodyHelper.getExerciseVideoName(exerciseName);
			    		String videoStatus;
		    			if (JtmBodyHelper.checkExerciseVideo(exerciseName, this))
		    			{
		    				videoStatus = "OK";
		    			}
		    			else
		    			{
		    				videoStatus = "ERROR: " + exerciseVideoName;
		    				
		    				JtmHelper.addToLog("Video not working: " + exerciseName);
		    			}	    				    			
			    		descr = descr + "\n" + videoStatus;
			    	}			   
			    	datum.put("description", descr);
			    	
		    		data.add(datum);
	    		}			
			}	    	
			// Needed because the rows were added after the adapter was set.
			adapter.notifyDataSetChanged();
			dbAb.close();
		}

        final ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	   @SuppressWarnings("unchecked")
			public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
        		
                // SimpleAdapter returns the datum map built above for this position.
                Map<String,String> listItem = (Map<String, String>) lv.getItemAtPosition(position);
                if (listItem.get("available").toString().equalsIgnoreCase("Yes"))
                {                                   
	        		String exerciseName = listItem.get("exerciseName").toString();
	        		String workoutLevel = listItem.get("workoutLevel").toString();
	        		
	        		Intent i = new Intent(ExercisesListActivity.this, ExerciseActivity.class);
    				// "preview" makes ExerciseActivity show only this exercise, with a Back button
    				// instead of stepping through a workout.
    				i.putExtra("screenType", "preview");
    				i.putExtra("exerciseName", exerciseName);
    				i.putExtra("workoutLevel", workoutLevel);
    				startActivity(i);
                }
                else
                {                	
                    Intent i = new Intent(ExercisesListActivity.this, MoreActivity.class);
                    startActivity(i);
                }
        	     
        	 }
       });


	}
}
