/*
 * Stand-in for Google Analytics v2's EasyTracker, which no registry here serves: it sends
 * nothing and writes each hit to the Android log instead. Only the members that the app calls.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static final EasyTracker INSTANCE = new EasyTracker();
	private static final Tracker TRACKER = new Tracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public static Tracker getTracker() {
		return TRACKER;
	}

	public void setContext(Context context) {
		TRACKER.appName = context.getPackageName();
	}

	public void activityStart(Activity activity) {
		// Unlike real EasyTracker, this never sets the context.
		TRACKER.log("activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		TRACKER.log("activityStop " + activity.getClass().getSimpleName());
	}
}
