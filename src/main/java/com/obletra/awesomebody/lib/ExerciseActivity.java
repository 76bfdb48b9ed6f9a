package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps through a workout, or previews one exercise, showing its video, set and rep text and a
 * rest or hold countdown; state is kept in fields because the click and timer callbacks change it.
 */
public class ExerciseActivity extends Activity {

	//We want to know which exercise we are on.
	public int workoutItemNum = 0;
	/**
	 * Row count of the fetched workout; in preview it stays 0, so the button never walks any
	 * items.
	 */
	public int workoutItemCount;
	public int exerciseNum = 0;
	public String exerciseName = "";
	public String exerciseNamePrev = "";
	public VideoView v;
	public int setNum = 1; //The current set no. we are on.
	/**
	 * Index into setCounts; it moves on each time setNum passes the count for the current section.
	 */
	public int setIndex = 0; //This points to the current section of set no. to be done
	
    public ProgressBar pb;   
    public CountDownTimer countDownTimer;

    public String currentVideoName = "";
    public boolean loopVideo = true;

    public List<Map<String, String>> workoutItemsInfo = new ArrayList<Map<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise);

		JtmBodyHelper.jtmTracker.trackActivityStart(this);
		JtmBodyHelper.jtmTracker.trackPageView("Exercise");

        v = (VideoView) findViewById(R.id.vvwExercise);
		pb = (ProgressBar)findViewById(R.id.progressBar1);	

		TextView txtvwExercise = (TextView) findViewById(R.id.txtvwExercise);
		final TextView txtvwExerciseProgress = (TextView) findViewById(R.id.txtvwExerciseProgress);
		final TextView txtvwExerciseInfo = (TextView) findViewById(R.id.txtvwExerciseInfo);
		TextView txtvwExerciseDescription = (TextView) findViewById(R.id.txtvwExerciseDescription);
		final Button btnExercise = (Button) findViewById(R.id.btnExercise);
		
		// get the parameters passed
		Bundle extras = getIntent().getExtras();
		//screenType is "preview" when only a single exercise is to be shown
		String screenType = extras.getString("screenType");
		// Defaults to 0 when the extra is absent, as in preview.
		final int workoutLevelID = extras.getInt("workoutLevelID");
		// Null in preview; only read once the button walks workout items, which preview never
		// does.
		final int[] setCounts = extras.getIntArray("setCounts");
		
		JtmDb myDbHelper = new JtmDb(this);

		try 
		{
			myDbHelper.openDataBase();
		}
		catch (SQLException sqle)
		{
			// Rethrown unchanged, so a database that cannot open ends onCreate here.
			throw sqle;			
		}	
		
		// Case-insensitive, so "Preview" also selects this path; a missing screenType means a full
		// workout.
		if (screenType != null && screenType.equalsIgnoreCase("preview"))
		{

			//preview - just show the video;
			String exerciseName = extras.getString("exerciseName");
			String workoutLevel = extras.getString("workoutLevel");

			JtmHelper.addToLog("Exercise Preview: " + exerciseName);
			
			//Populate the workout items here.
			workoutItemsInfo.clear();
			
			//So that screen shows up as if we fetched from a workout
			Map<String, String> map = new HashMap<String,String>(3);
	    	map.put("Name", exerciseName);
	    	// "0" reps keeps the map shaped like a fetched workout row.
	    	map.put("Reps", "0");

	    	String exerciseDescr = "";
			
			//Get description of the exercise
			DbAwesomeBody dbAb = new DbAwesomeBody(this);
        	if (dbAb.initialize())
        	{
        		exerciseDescr = dbAb.getExerciseDescription(exerciseName);
        		dbAb.close();
        	}
        	else
        	{
        		JtmHelper.addToLog("Error getting exercise description");
        	}

	    	map.put("Description", exerciseDescr);
	    	workoutItemsInfo.add(map);

			txtvwExerciseProgress.setText("Level: " + workoutLevel);

			pb.setVisibility(View.INVISIBLE);
			
			JtmHelper.addToLog("Setting button text");
			// The click handler keys on this text, so "Back" makes the button finish the activity.
			btnExercise.setText("Back");
		}
		else
		{
			
			JtmHelper.addToLog("Workout Level ID: " + workoutLevelID);
					
			JtmHelper.addToLog("Fetching workout items");
			Cursor cWorkoutItems = myDbHelper.fetchWorkoutItems(workoutLevelID);
	
			// A do-while reads the current row before testing moveToNext, so the cursor must
			// already sit on its first row and hold at least one row, or the first read fails.
			workoutItemCount = cWorkoutItems.getCount();
			String workoutItemNames[] = new String[workoutItemCount];
			String workoutItemReps[] = new String[workoutItemCount];
			String workoutItemDescriptions[] = new String[workoutItemCount];
	
			//Populate the workout items here.
			workoutItemsInfo.clear();
	
			int i = 0;
	
			do
			{
				workoutItemNames[i] = cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Name"));
				workoutItemReps[i] = cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Reps"));
				workoutItemDescriptions[i] = cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Description"));		
	
		    	Map<String, String> map = new HashMap<String,String>(3);
		    	map.put("Name", cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Name")));
		    	map.put("Reps", cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Reps")));
		    	map.put("Description", cWorkoutItems.getString(cWorkoutItems.getColumnIndex("Description")));
		    	workoutItemsInfo.add(map);	
		    	
		    	i++;
		    } while (cWorkoutItems.moveToNext());
			cWorkoutItems.close();
	
			//Reset the exercises list
			exerciseNum = 0;
			
			txtvwExerciseProgress.setText("Click Start to begin.");
			pb.setVisibility(View.VISIBLE);
		}
		myDbHelper.close();

		//Loop the video unless loadVideo turned looping off
		v.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
 	           @Override
	           public void onPrepared(MediaPlayer mp) {
	               mp.setLooping(mustTheVideoLoop());
	           }   
		});
		
		//Set the title to the first item
		setScreenTitle(workoutItemsInfo.get(0).get("Name").toString());
		
		// Both branches leave at least one item in the list, so index 0 is present here.
		loadVideo(workoutItemsInfo.get(0).get("Name").toString());		

		txtvwExerciseDescription.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				String exerciseTitle = "Error";
				String descriptionText = "Error";
				
				// workoutItemNum is 0 before the first click, so the first item is shown.
				if (workoutItemNum == 0)
				{
					exerciseTitle = workoutItemsInfo.get(0).get("Name").toString();
					descriptionText = workoutItemsInfo.get(0).get("Description").toString();
				}
				else if (workoutItemNum - 1 < workoutItemsInfo.size())
				{
					//workoutItemNum has already moved past the item being shown
					exerciseTitle = workoutItemsInfo.get(workoutItemNum - 1).get("Name").toString();
					descriptionText = workoutItemsInfo.get(workoutItemNum - 1).get("Description").toString();
				}
				else
				{
					// Reached once every item has been walked, e.g. size 5 and workoutItemNum 6 or
					// more.
					JtmBodyHelper.jtmTracker.trackPageView("Exercise_Done");
					exerciseTitle = "Well Done!";
					descriptionText = "Well done, you have completed the workout.";
				}
				
				//Make sure each instruction goes on a new line
				descriptionText = descriptionText.replace(". ", ".\n");
				
				// The description is passed as text, so ExerciseDescriptionActivity needs no
				// database access.
				Intent i = new Intent(ExerciseActivity.this, ExerciseDescriptionActivity.class);
				i.putExtra("exerciseTitle", exerciseTitle);
				i.putExtra("exerciseDescription", descriptionText);					
				startActivity(i);
			}
			
		});
				
		//Go to the start of the workout
		//The button starts as Start, then changes to Next, Next, ... then Finish
		btnExercise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
					
				pb.setVisibility(View.VISIBLE);
				
				// Branches go by the button label; "Finish" starts the completion screen but the
				// rest of the handler still runs and still increments workoutItemNum.
				if (btnExercise.getText().toString().equalsIgnoreCase("Back"))
				{
					//preview workout
					finish();
				}
				else if (btnExercise.getText().toString().equalsIgnoreCase("Finish"))
				{
					JtmHelper.addToLog("Finish was clicked");
					Intent i = new Intent(ExerciseActivity.this, WorkoutCompleteActivity.class);
					String bodyPart = getIntent().getExtras().getString("bodyPart"); //This is passed in by the calling activity
					i.putExtra("bodyPart", bodyPart);
					startActivity(i);
				}
					
				if (workoutItemNum < workoutItemsInfo.size())
				{
					JtmHelper.addToLog(workoutItemNum + "/" + workoutItemCount + " " + workoutItemsInfo.get(workoutItemNum).get("Name").toString() + " / " + workoutItemsInfo.get(workoutItemNum).get("Reps").toString() );
				}
				else
				{
					JtmHelper.addToLog("ERROR: workoutItemNum > the no. of items we have");
				}				
				
				// Uses workoutItemCount, not the list size; in preview it is 0, so clicks only log
				// and show "done".
				if (workoutItemNum < workoutItemCount)
				{
					//On the first click we switch the button text to Next
					if (workoutItemNum == 0)
					{
						btnExercise.setText("Next");
					}
					
					String workoutItemName = workoutItemsInfo.get(workoutItemNum).get("Name").toString().trim();
					
					// Read before setIndex may advance below, so the set shown is the one just
					// finished.
					int setCount = setCounts[setIndex]; 
					JtmHelper.addToLog("set " + setNum + "/" + setCount);
					
					if (workoutItemName.equals("Rest"))
					{
						//For rest, reps field will be set to the rest seconds.
						//Show a count down timer. 
						
						setNum++;
						// Example: setCount 3, setNum going 3 to 4 resets to 1 and moves to the
						// next setCounts entry.
						if (setNum > setCount)
						{
							setNum = 1;
							setIndex++;
						}
					
						String restText = workoutItemsInfo.get(workoutItemNum).get("Reps").toString().trim();
						// Reps for a rest hold seconds, e.g. "30 sec" gives 30; other text throws
						// NumberFormatException.
						int restPeriod = Integer.parseInt(restText.replace("sec", "").trim());
						txtvwExerciseInfo.setText("Rest for " + restPeriod + " seconds...");
													
						//Pick the message shown when the rest timer ends,
						//based on the items before and after the rest
						String nextWorkoutItemName = workoutItemsInfo.get(workoutItemNum + 1).get("Name").toString();
						// Needs items on both sides of the rest; a rest first or last in the list
						// is out of bounds.
						String prevWorkoutItemName = workoutItemsInfo.get(workoutItemNum - 1).get("Name").toString();
						
						String countdownFinishText;
						// Same exercise on both sides shows "[next set]", otherwise "[next
						// exercise]".
						if (nextWorkoutItemName.equals(prevWorkoutItemName))
						{
							countdownFinishText = "[next set]";
						}
						else
						{
							countdownFinishText = "[next exercise]";
						}

						startCountDownTimer(restPeriod, countdownFinishText);
					}
					else if (workoutItemName.equals("Drop Set"))
					{
						//Drop set: just show the instructions
						setNum++;
						if (setNum > setCount)
						{
							setNum = 1;
							setIndex++;
						}
						
						// Read after setIndex may advance, so the drop set shows the new section's
						// count.
						int setCountForDropSet = setCounts[setIndex]; 
						
						String repText = workoutItemsInfo.get(workoutItemNum).get("Reps").toString();
						txtvwExerciseProgress.setText("Drop Set " + setNum + "/" + setCountForDropSet);
						txtvwExerciseInfo.setText("Drop 25% of the weights and continue.\nRepeat: " + repText);
						pb.setVisibility(View.INVISIBLE);
					}
					else
					{
						//Exercise						
						exerciseName = workoutItemName;
						
						//Reset to Max value, or 100%
						pb.setProgress(pb.getMax());
						
						// Stops a rest or hold countdown still running from the previous item.
						if (countDownTimer != null)
						{
							countDownTimer.cancel();
						}
						
						//Only load video if exercise is different from previous
						if (exerciseName.equals("") || (!exerciseName.equals(exerciseNamePrev)))
						{
							// Counts only exercise changes, so repeated sets of one exercise add
							// nothing.
							exerciseNum++;
							setScreenTitle(exerciseName);
							loadVideo(exerciseName);
	
							txtvwExerciseInfo.setText("Time for the next exercise!");
						}

						JtmHelper.addToLog("workoutItemReps Count: " + workoutItemsInfo.size());
						String repText = workoutItemsInfo.get(workoutItemNum).get("Reps").toString();

						String repProgress;
						String infoText;
						if (repText.contains("sec"))
						{
							repText = repText.replace("sec", "").trim(); 
							repProgress = "Duration: " + repText + " sec.";
							infoText = "Hold for " + repText + " seconds";

							// A hold with reps such as "45 sec" counts down 45 seconds, then
							// clicks Next by itself.
							startCountDownTimer(Integer.parseInt(repText), "[click next]");
						}
						else
						{
							repProgress = "Reps: " + repText;
							
							//Remove ^ and * from exercise name
							exerciseName = exerciseName.replace("^", "");
							exerciseName = exerciseName.replace("*", "");
							
							infoText = "Do " + repText + " x " + exerciseName;
						}
						
						JtmHelper.addToLog("exerciseNum: " + exerciseNum);
						JtmHelper.addToLog("setCounts Count: " + setCounts.length);
						
						// Reps show without a timer; the user presses Next when done.
						txtvwExerciseProgress.setText("Set " + setNum + "/" + setCount + " " + repProgress);
						txtvwExerciseInfo.setText(infoText);

						//Remember the exercise name, with its ^ and * marks, for the next click
						exerciseNamePrev = workoutItemName;		
					}
				}
				else			
				{
					JtmHelper.addToLog("Done");
					pb.setProgress(pb.getMax());
					if (countDownTimer != null)
					{
						countDownTimer.cancel();
					}
					txtvwExerciseInfo.setText("You are done!");
					btnExercise.setText("Finish");
				}
		
				// Runs on every click, including the done branch, so the index can pass the list
				// size.
				workoutItemNum++;
			}
		});

	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A hold countdown left running would click Next on the closed screen.
		if (countDownTimer != null)
		{
			countDownTimer.cancel();
		}
	}

	public void setScreenTitle(String exTitle)
	{
		// The title uses the shortened name from JtmBodyHelper; the video lookup uses the full
		// name.
		String s = JtmBodyHelper.shortenExerciseName(exTitle);
		
		TextView txtvwExercise = (TextView) findViewById(R.id.txtvwExercise);
		txtvwExercise.setText(s);		
	}

    /**
     * Restarts the progress bar as a countdown of timerPeriod seconds and acts on timerFinishText
     * when it ends.
     */
    public void startCountDownTimer(int timerPeriod, String timerFinishText)
    {    	
        //Count down time in milliseconds
        long length_in_milliseconds = timerPeriod*1000;
 
        //The progress bar counts in milliseconds
        pb.setMax((int)length_in_milliseconds);

        //Just in case we are in calling again while it's already running
        if (countDownTimer!= null)
        {
            countDownTimer.cancel();
        }
        
        // Ticks every 100 ms; the bar's max is the length in ms, so progress equals ms elapsed.
        countDownTimer = new CountDownTimer(length_in_milliseconds, 100)
        {
            private boolean warned = false;

            @Override
            public void onTick(long millisUntilFinished)
            {
            	int progressVal = pb.getMax() - (int)millisUntilFinished;
                pb.setProgress(progressVal);
            }

            @Override
            public void onFinish()
            {
            	int progressVal = pb.getMax();
                pb.setProgress(progressVal);

                TextView txtvwExerciseInfo = (TextView) findViewById(R.id.txtvwExerciseInfo);
            	if (timerFinishText.equals("[click next]"))
            	{
            		//Move on as if Next was clicked
                    Button btnExercise = (Button) findViewById(R.id.btnExercise);
                    // Moves to the next item as if Next were tapped, which runs the button's whole
                    // click handler.
                    btnExercise.performClick();            		
            	}
            	else if (timerFinishText.equals("[next exercise]"))
            	{
            		txtvwExerciseInfo.setText("Continue to the next exercise");
            	}
            	else if (timerFinishText.equals("[next set]"))
    			{
            		txtvwExerciseInfo.setText("Continue to the next set");    			
    			}
            	else
            	{
            		//It's probably the default text passed in. Just show it.
            		txtvwExerciseInfo.setText(timerFinishText);
            	}
            }
        };
        
        // Starts empty, while exercise items set the bar to full.
        pb.setProgress(0);
        
        countDownTimer.start();    	
    }

	public void loadVideo(String exerciseName)
	{
		v.setZOrderOnTop(true);
		// Reset on every load, so only the Bridge video turns looping off.
		loopVideo = true;
		boolean found = true;
		String exerciseVideoName = JtmBodyHelper.getExerciseVideoName(exerciseName);
		//The Bridge video is played only once
		if (exerciseVideoName.equalsIgnoreCase("Bridge"))
		{
			loopVideo = false;
		}

		// This is a reference compare, not an equals call.
		if (exerciseVideoName == "")
		{
			JtmHelper.addToLog("Cannot find video: " + exerciseName);
			found = false;
		}
		else
		{
			JtmHelper.addToLog("Video File Name: " + exerciseVideoName);
		}

        //Skip reloading if this video is already playing
    	if (!currentVideoName.equalsIgnoreCase(exerciseVideoName))
        {
        	currentVideoName = exerciseVideoName;

        	Resources res = getResources();
        	//Look up the raw resource id by file name
        	int resID = res.getIdentifier("raw/" + exerciseVideoName , null, getPackageName());
            
            if (found) 
            {
                Uri vv = Uri.parse( "android.resource://" + getPackageName()  + "/"  + resID );
                
            	//Set the video
                v.setVideoURI(vv);
                v.requestFocus();     
                v.start();    
            }   
        }
	}
	
	/**
	 * Read by the prepared listener, so it uses the loopVideo value of the most recent load.
	 */
	public boolean mustTheVideoLoop()
	{
		return loopVideo;
	}
}
