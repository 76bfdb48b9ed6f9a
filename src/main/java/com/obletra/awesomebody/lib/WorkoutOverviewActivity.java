/*
 * Shows one workout level's name, description and exercise table, then hands off to the exercise
 * screen. onCreate loads the level row and its exercise rows for the id in the intent and fills
 * three text columns line by line. The set counts gathered while reading rows go to
 * ExerciseActivity with the level id and body part when Start is pressed.
 */
package com.obletra.awesomebody.lib;

import com.obletra.awesomebutt.R;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

public class WorkoutOverviewActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workout_overview);
		
		// Track the workout overview screen
		JtmBodyHelper.jtmTracker.trackActivityStart(this); 
		JtmBodyHelper.jtmTracker.trackPageView("WorkoutOverview");
		
		// Get the passed in variables
		Bundle extras = getIntent().getExtras();
		final String bodyPart = extras.getString("bodyPart");
		final int workoutLevelID = extras.getInt("workoutLevelID");
		
		// Open the database
		JtmDb myDbHelper = new JtmDb(this);
		try { myDbHelper.openDataBase(); } catch (SQLException sqle) { throw sqle; }
		
		// Fetch the workout info from the database
		JtmHelper.addToLog("Fetching workout info");
		String[] workoutLevelColumns = {"_id", "Name", "Description"};
		// Because the id is an int, the filter reads like "_id = 7", and the returned map is keyed
		// by the column names requested above.
		Map<String, String> workoutInfo = myDbHelper.fetchRow("WorkoutLevels", workoutLevelColumns, "_id = " + workoutLevelID);
		
		// Set the workout title
		JtmHelper.addToLog("Setting title");
		TextView txtvwWorkout = (TextView)findViewById(R.id.txtvwWorkout);
		final String workoutLevelName = workoutInfo.get("Name");
		txtvwWorkout.setText(workoutLevelName);
	
		// Set the workout description
		JtmHelper.addToLog("Setting description");
		TextView txtvwWorkoutDescription = (TextView)findViewById(R.id.txtvwWorkoutDescription);
		final String description = workoutInfo.get("Description");
		// Splitting on a literal dot drops trailing empty strings, so "Warm up. Squat. Rest.
		// Repeat." gives four parts: "Warm up", " Squat", " Rest", " Repeat".
		String[] descrParts = description.split("\\.");
		int sentenceCount = descrParts.length;
		JtmHelper.addToLog("Workout sentence count: " + sentenceCount);
		// With four or more parts only the first three are kept, giving "Warm up.  Squat.  Rest."
		// plus the read-more line, with a double gap from the kept leading spaces. Three or fewer
		// parts show the text as is.
		if (sentenceCount > 3)
		{
			String descriptionShort = descrParts[0] + ". " + descrParts[1] + ". " + descrParts[2] + ".\n\n... Click to Read More";
			txtvwWorkoutDescription.setText(descriptionShort);
		}
		else
		{
			txtvwWorkoutDescription.setText(description);
		}
		
		txtvwWorkoutDescription.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// The full text goes to the description screen with each ". " turned into a
				// paragraph break.
				String descriptionText = description.replace(". ", ".\n\n");
				Intent i = new Intent(WorkoutOverviewActivity.this, ExerciseDescriptionActivity.class);
				i.putExtra("exerciseTitle", workoutLevelName);
				i.putExtra("exerciseDescription", descriptionText);
				startActivity(i);
			}
		});
		
		// Set the workout items
		JtmHelper.addToLog("Workout items stuff");
		// The do-while reads a row before moving, so this cursor must arrive on its first row and
		// hold at least one row.
		Cursor table = myDbHelper.fetchWorkoutOverview(workoutLevelID);

		TextView txtvwExerciseName = (TextView)findViewById(R.id.txtvwExerciseName);
		TextView txtvwExerciseSets = (TextView)findViewById(R.id.txtvwExerciseSets);
		TextView txtvwExerciseReps = (TextView)findViewById(R.id.txtvwExerciseReps);
		
		txtvwExerciseName.setText("");
		txtvwExerciseSets.setText("");
		txtvwExerciseReps.setText("");

		// There is one slot per exercise row, filled in row order, so index n is the set count of
		// the nth listed exercise.
		int[] setCounts = new int[table.getCount()];
		int setCountIndex = 0;

		// Add the rows to the table
		JtmHelper.addToLog("Adding rows to the table");
		do
		{
			// Read the values of the current row
			String exName = table.getString(table.getColumnIndex("Name"));
			String exSets = table.getString(table.getColumnIndex("Sets"));			
			String exReps = table.getString(table.getColumnIndex("Reps"));

			// Formatting
			exName = JtmBodyHelper.shortenExerciseName(exName);

			// A case-insensitive match on "Until failure" shortens it to "U/F" for the reps
			// column.
			if (exReps.equalsIgnoreCase("Until failure"))
			{
				exReps = "U/F";
			}

			if (JtmHelper.isTestingMode())
			{
				// The video check uses the raw Name column because exName is already shortened,
				// and it appends OK or ER after the reps.
				String videoInfo = JtmBodyHelper.checkExerciseVideo(table.getString(table.getColumnIndex("Name")), this) ? "OK" : "ER";
				exReps += " " + videoInfo;
			}

			// Remember the sets for each exercise for the sets counter
			setCounts[setCountIndex] = Integer.parseInt(exSets);
			setCountIndex++;

			// Add the line breaks
			if (txtvwExerciseName.getText().equals(""))
			{
				txtvwExerciseName.setText(txtvwExerciseName.getText());		
				txtvwExerciseSets.setText(txtvwExerciseSets.getText());    		
				txtvwExerciseReps.setText(txtvwExerciseReps.getText());
			}
			else
			{
				txtvwExerciseName.setText(txtvwExerciseName.getText() + "\n");		
				txtvwExerciseSets.setText(txtvwExerciseSets.getText() + "\n");    		
				txtvwExerciseReps.setText(txtvwExerciseReps.getText() + "\n");
			}
			
			// Add the exercises and values
			txtvwExerciseName.setText(txtvwExerciseName.getText() + exName);		
			txtvwExerciseSets.setText(txtvwExerciseSets.getText() + exSets);    		
			txtvwExerciseReps.setText(txtvwExerciseReps.getText() + exReps);

		}while(table.moveToNext());
		table.close();
		myDbHelper.close();

		// Set the button click listener
		Button btnStartWorkout = (Button)findViewById(R.id.btnStartWorkout);
		btnStartWorkout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(WorkoutOverviewActivity.this, ExerciseActivity.class);
				i.putExtra("workoutLevelID", workoutLevelID);
				i.putExtra("bodyPart", bodyPart);
				i.putExtra("setCounts", setCounts);
				startActivity(i);
			}
		});
	}
}
