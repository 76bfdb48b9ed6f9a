/*
 * Shows a full-screen splash that prepares the local database and then opens the dashboard, either
 * after five seconds or as soon as the screen is tapped. onCreate first brings the database up to
 * the required version through dbStuff, then starts the timer and the tap listener. Both routes
 * clear the shared countDownTimer field and call startNextActivity. onRestart and onStop use
 * whether that field is null to decide if the countdown is still pending.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.SQLException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;

public class SplashActivity extends Activity {
	
     /**
      * Lowest DatabaseVersion setting accepted; a stored value below this, or no value at all,
      * makes dbStuff delete and recreate the database.
      */
     public int dbVersionLatest = 12;

     /** The five seconds before the dashboard opens; null once they have passed or a tap opened it. */
     private CountDownTimer countDownTimer;
    
     /** Called when the activity is first created. */
     @Override
     public void onCreate(Bundle savedInstanceState)
     {
          super.onCreate(savedInstanceState);
          this.requestWindowFeature(Window.FEATURE_NO_TITLE);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
          setContentView(R.layout.activity_splash);
          
          // The shared tracker that JtmApplication made when the process started.
          JtmBodyHelper.jtmTracker.trackActivityStart(this);
          JtmBodyHelper.jtmTracker.trackPageView("Splash");
          
    	  // Runs before the timer is created, so the five seconds count only from when the
    	  // database is ready and the status text is set.
    	  this.dbStuff();
          
          // Both arguments are 5000 ms, so the countdown covers a single interval and all its work
          // is in onFinish.
          countDownTimer = new CountDownTimer(5000,5000)
          {
			private boolean warned = false;

			@Override
			public void onTick(long millisUntilFinished)
			{

			}

			@Override
			public void onFinish()
			{
				 // Cleared before leaving so that onRestart and onStop treat the countdown as
				 // finished.
				 countDownTimer = null;
				 startNextActivity();
			}
		  };
		  // Start the timer
		  countDownTimer.start();
		  
		  final FrameLayout fl = (FrameLayout) this.findViewById(R.id.relativeLayoutSplash);
          fl.setOnClickListener(new View.OnClickListener() 
          {
   			@Override
   			public void onClick(View arg0) 
   			{
   				 // The cancel keeps onFinish from opening the dashboard a second time after the
   				 // tap.
   				 if (countDownTimer != null)
   					 countDownTimer.cancel();
   				 countDownTimer = null;
   				 startNextActivity();
   			}
          });
     }      

	@Override
	public void onStart() 
	{
	    super.onStart();
	    JtmHelper.addToLog("Starting tracking...");
	    try
	    {
		    // A failure here is only logged, so a tracking problem does not stop the splash from
		    // showing.
		    EasyTracker.getInstance().activityStart(this);
	    }
	    catch (Exception ex)
	    {
	    	JtmHelper.addToLog("Error tracking: " + ex.getMessage());
	    }
	}

	@Override
	public void onRestart()
	{
	    super.onRestart();
	    // The five seconds start again if the splash was left before they passed.
	    if (countDownTimer != null)
	    	countDownTimer.start();
	}

	@Override
	public void onStop()
	{
	    super.onStop();
	    // Held while the splash is out of sight, so it cannot bring the dashboard to the front later.
	    if (countDownTimer != null)
	    	countDownTimer.cancel();
	    EasyTracker.getInstance().activityStop(this);
	}
	
	/**
	 * Makes sure a database at dbVersionLatest exists, showing progress in txtSplashStatus and
	 * leaving the final prompt there. An IOException from createDataBase becomes an Error, and an
	 * SQLException from openDataBase is logged and rethrown, so either one ends onCreate.
	 */
	private void dbStuff()
	{
		TextView txtSplashStatus = (TextView)this.findViewById(R.id.txtSplashStatus);
		txtSplashStatus.setText("Loading database...");
		JtmDb myDbHelper = new JtmDb(this);
		JtmHelper.addToLog("Starting DB stuff");
	 	try 
	 	{
 			JtmHelper.addToLog("Trying to create DB");
 			myDbHelper.createDataBase();
 		} 
 		catch (IOException e) 
 		{
 			JtmHelper.addToLog("Error creating DB");
 			throw new Error("Unable to create database");
 		}
		try 
		{
			JtmHelper.addToLog("Trying to open DB");
			myDbHelper.openDataBase();
		}
 		catch(SQLException sqle)
 		{
 			JtmHelper.addToLog("Error opening DB: " + sqle.getMessage());
       	 	throw sqle;
 		}
		
		// Now we have database. Just see if version is out of date and delete and recreate if so
		String dbVersion = myDbHelper.getSetting("DatabaseVersion");
		JtmHelper.addToLog("DatabaseVersion: " + dbVersion);
		// For example, a stored "11" is below 12 and triggers the rebuild, while "12" or higher
		// keeps the existing database; a missing setting counts as out of date.
		if (dbVersion == null || Integer.parseInt(dbVersion) < this.dbVersionLatest)
		{
			txtSplashStatus.setText("Upgrading database...");
			// Database isn't most recent, so recreate it
			JtmHelper.addToLog("Old DB, so deleting...");
			// The rebuild repeats the same create-then-open order and error handling as the first
			// pass.
			myDbHelper.deleteDatabase();
			
			try 
	 	 	{
 	     		JtmHelper.addToLog("Creating new DB.");
 	     		myDbHelper.createDataBase();
 	     	} 
 	     	catch (IOException e) 
 	     	{
 	     		JtmHelper.addToLog("Error creating DB");
 	     		throw new Error("Unable to create database");
 	     	}
 	 	 
 	     	try 
 	     	{
 	     		JtmHelper.addToLog("Opening new DB");
 	     		myDbHelper.openDataBase();
 	     	}
 	     	catch(SQLException sqle)
 	     	{
 	     		JtmHelper.addToLog("Error opening DB");
 	     		throw sqle;
 	     	}
		}
		else
		{
			JtmHelper.addToLog("DB Version is up to date.");
		}
		
		String statusText = "Click to continue.";
		
		// Testing Mode
		if (JtmHelper.isTestingMode())
		{
			// Read again after any rebuild, so testing mode shows the version now in use rather
			// than the one found at the start.
			String dbVersionCurrent = myDbHelper.getSetting("DatabaseVersion");
			PackageInfo pInfo = JtmHelper.getPackageInfo(this);
			String version = "Market Name: " + JtmBodyHelper.appStoreName + "\nDatabase Version: " + dbVersionCurrent + "\nApp Version: "+ (pInfo.versionCode) + " (v" + pInfo.versionName +")";
			statusText = "Testing Mode\n" + version + "\n" + statusText;
		}
		// Closed here because nothing further is read from the database once the status text is
		// known.
		myDbHelper.close();
		
		txtSplashStatus.setText(statusText);
	}
	
	/**
	 * Both branches open DashboardActivity without finishing the splash. Only a package name that
	 * matches exactly, ignoring case, adds the bodyPart extra set to "Body".
	 */
	private void startNextActivity()
	{
		String packageName = this.getPackageName();
		JtmHelper.addToLog("Package: " + packageName);
		if (packageName.equalsIgnoreCase("com.obletra.awesomebody"))
		{
			Intent i = new Intent(this, DashboardActivity.class);
			i.putExtra("bodyPart", "Body");
	    	startActivity(i); 
		}
		else
		{		 
			Intent i = new Intent(this, DashboardActivity.class);
	        startActivity(i); 
		}
	}
}
