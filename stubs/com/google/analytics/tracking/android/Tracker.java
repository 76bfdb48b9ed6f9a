/*
 * Stand-in for Google Analytics v2's Tracker (see EasyTracker): each hit goes to the Android log.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	String appName = "";

	void log(String hit) {
		Log.i("GAv2", appName + " " + hit);
	}

	public void sendView(String screenName) {
		log("view " + screenName);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		log("event " + category + "/" + action + "/" + label + (value == null ? "" : "/" + value));
	}
}
