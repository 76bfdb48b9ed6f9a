/*
 * Shows one randomly picked tip from the database above a banner ad, and closes when the screen or
 * the OK button is tapped. All tips are read and the database is closed before the layout is set.
 * The random pick then indexes that array.
 */
package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class TipsActivity extends Activity {
	
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        JtmDb myDbHelper = new JtmDb(this);
                 
        try 
 		{
 			// An SQLException is rethrown unchanged, which ends onCreate before any layout is
 			// shown.
 			myDbHelper.openDataBase();
 		}
 		catch(SQLException sqle)
 		{
       	 	throw sqle;
 		}
        
        String[] tips = myDbHelper.fetchAllTips();
        myDbHelper.close();
        	 
	    this.setContentView(R.layout.activity_tips);
	    
	    // The tracker that JtmApplication stored when the process started.
	    JtmBodyHelper.jtmTracker.trackActivityStart(this);
	    JtmBodyHelper.jtmTracker.trackPageView("Tips");
		    
	    // Ad
	    LinearLayout layout1 = (LinearLayout)this.findViewById(R.id.linearLayoutTips);      
        JtmAds jtmAds = new JtmAds(layout1);
        jtmAds.createBannerAd(this);
        
	    int low = 0;
	    int high = tips.length;
	    Random r = new Random();
	    // Picks an index in [low, high); five tips, for example, give 0 to 4. fetchAllTips must
	    // return at least one tip, since nextInt(0) throws IllegalArgumentException.
	    int randomIndex = r.nextInt(high-low) + low;
	    String tipText = tips[randomIndex];
	    
	    // Setup the main window and button with the appropriate listener.
		TextView txtvwTip = (TextView)this.findViewById(R.id.txtvwTip);
		txtvwTip.setText(tipText);
	    
	    RelativeLayout l=(RelativeLayout) this.findViewById(R.id.relativeLayoutTips);
        // Tapping anywhere on the layout, or on the OK button, finishes the activity and returns
        // to whatever started it.
        l.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View arg0)
          {
             	 finish();       
          }
        });
	    
        Button btnTipsOk = (Button)this.findViewById(R.id.btnTipsOk);
        btnTipsOk.setOnClickListener(new Button.OnClickListener() 
		{		 		  
			public void onClick(View v) 
			{	
				TipsActivity.this.finish();		
			}
		});
	}
}
