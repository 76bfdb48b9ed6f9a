/*
 * Shows the difficulty choices for one body part and starts the workout overview for the chosen
 * level. onCreate records the page view, opens the database, and reads the level ids and names for
 * the body part passed in the intent. It then closes the database before building the view.
 * Beginner and Intermediate each start WorkoutOverviewActivity with their row's id and the same
 * body part. Advanced and Legendary only record the click and show a centred toast.
 */
package com.obletra.awesomebody.lib;

import com.obletra.awesomebutt.R;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class WorkoutLevelActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Track the workout level screen
		JtmBodyHelper.jtmTracker.trackActivityStart(this); 
		JtmBodyHelper.jtmTracker.trackPageView("WorkoutLevel");

		// Open the database
		JtmDb myDbHelper = new JtmDb(this);
		// The catch rethrows the same SQLException, so a failed open ends onCreate with it.
		try { myDbHelper.openDataBase(); } catch (SQLException sqle) { throw sqle; }
		
		// Get the passed in bodyPart so we can continue passing that along as well
		Bundle extras = getIntent().getExtras();
		// The body part selects which levels are fetched and is forwarded unchanged to the next
		// screen.
		final String bodyPart = extras.getString("bodyPart");
		
		// Get the titles & levels from the DB
		int[] workoutLevelIds = null;
		String[] workoutLevelNames = null;
		{
			Cursor workoutLevelsCursor = myDbHelper.fetchWorkoutLevels(bodyPart);
			// On a null cursor finish() only schedules closing, so onCreate returns before the
			// button setup below.
			if (workoutLevelsCursor != null)
			{
				// Both arrays are sized from the row count and filled in cursor order, so index i
				// of each describes the same level row.
				workoutLevelIds = new int[workoutLevelsCursor.getCount()];
				workoutLevelNames = new String[workoutLevelsCursor.getCount()];
				
				int idCol = workoutLevelsCursor.getColumnIndex("_id");
				int nameCol = workoutLevelsCursor.getColumnIndex("Name");
				workoutLevelsCursor.moveToFirst();
				int i = 0;
				// The do-while reads the row moveToFirst landed on before advancing, so it needs
				// at least one row.
				do
				{
					workoutLevelIds[i] = workoutLevelsCursor.getInt(idCol);
					workoutLevelNames[i] = workoutLevelsCursor.getString(nameCol);
					i++;
				}
				while(workoutLevelsCursor.moveToNext());
				workoutLevelsCursor.close();
			}
			else
			{
				JtmHelper.addToLog("Error getting workout levels");
				finish();
				return;
			}
		}
		// The database is needed only for this query, so it is closed before any view work.
		myDbHelper.close();
		// workoutLevelIds is reassigned above, so the anonymous listeners cannot capture it and
		// read this final copy instead.
		final int[] workoutLevelIdsFinal = workoutLevelIds;
		
		// Set up buttons
		setContentView(R.layout.activity_workout_level);
		Button btnBeginner = (Button)findViewById(R.id.btnBeginner);
		Button btnIntermediate = (Button)findViewById(R.id.btnIntermediate);
		Button btnAdvanced = (Button)findViewById(R.id.btnAdvanced);
		Button btnLegendary = (Button)findViewById(R.id.btnLegendary);
		
		// Labels come from rows 0 to 2 by position, so the query must return at least three rows,
		// and its order decides which name lands on which button.
		btnBeginner.setText(workoutLevelNames[0]);
		btnIntermediate.setText(workoutLevelNames[1]);
		btnAdvanced.setText(workoutLevelNames[2]);
		
		// Beginner click listener
		btnBeginner.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Note the button click
				JtmAnalytics tracker = new JtmAnalytics(WorkoutLevelActivity.this);
				// Each click builds its own tracker instead of using the shared
				// JtmBodyHelper.jtmTracker from the page view.
				tracker.trackActivityStart(WorkoutLevelActivity.this);
				tracker.trackButtonClick("WorkoutLevel", "Button_click", "Easy_button");
					
				// Display workout view
				Intent i = new Intent(WorkoutLevelActivity.this, WorkoutOverviewActivity.class);
				// Index 0 pairs with the label set on this button, so the next screen gets the id
				// of the level whose name the user saw.
				i.putExtra("workoutLevelID", workoutLevelIdsFinal[0]);
				i.putExtra("bodyPart", bodyPart);
				startActivity(i);
			}
		});
		
		// Medium click listener
		btnIntermediate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Note the button click
				JtmAnalytics tracker = new JtmAnalytics(WorkoutLevelActivity.this);
				tracker.trackActivityStart(WorkoutLevelActivity.this);
				tracker.trackButtonClick("WorkoutLevel", "Button_click", "Medium_button");
				
				// Display workout view
				Intent i = new Intent(WorkoutLevelActivity.this, WorkoutOverviewActivity.class);
				i.putExtra("workoutLevelID", workoutLevelIdsFinal[1]);
				i.putExtra("bodyPart", bodyPart);
				startActivity(i);
			}
		});
		
		// Hard click listener
		btnAdvanced.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Note the button click
				JtmAnalytics tracker = new JtmAnalytics(WorkoutLevelActivity.this);
				tracker.trackActivityStart(WorkoutLevelActivity.this);
				tracker.trackButtonClick("WorkoutLevel", "Button_click", "Hard_button");
					
				// This local shadows the intent's bodyPart with the value from JtmBodyHelper and
				// is only written to the log.
				String bodyPart = JtmBodyHelper.getAppBodyPart(WorkoutLevelActivity.this);
				JtmHelper.addToLog("Bodypart 1: " + bodyPart);
				
				String comingSoonText = "Coming soon!";
				Toast t = Toast.makeText(WorkoutLevelActivity.this, comingSoonText, Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
			}
		});
		
		// Legendary click listener
		btnLegendary.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Note the button click
				JtmAnalytics tracker = new JtmAnalytics(WorkoutLevelActivity.this);
				tracker.trackActivityStart(WorkoutLevelActivity.this);
				tracker.trackButtonClick("WorkoutLevel", "Button_click", "Legendary_button");
					
				String comingSoonText = "Coming soon!";
				Toast t = Toast.makeText(WorkoutLevelActivity.this, comingSoonText, Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
			}
		});
	}
}
