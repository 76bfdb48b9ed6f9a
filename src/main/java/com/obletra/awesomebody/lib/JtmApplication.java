package com.obletra.awesomebody.lib;

import android.app.Application;

/**
 * Creates the shared tracker when the process starts, so that a screen the system restores
 * without the splash screen still has it.
 */
public class JtmApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before any activity's onCreate, so every screen finds the tracker set.
		JtmBodyHelper.jtmTracker = new JtmAnalytics(this);
	}
}
