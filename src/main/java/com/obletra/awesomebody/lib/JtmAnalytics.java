package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

/** Hands the app's screen starts, page views and button clicks to Google Analytics. */
public class JtmAnalytics {

	public JtmAnalytics(Context context) {
		// EasyTracker needs this context before any activityStart or sendView. JtmApplication
		// builds this object when the process starts.
		EasyTracker.getInstance().setContext(context);
	}

	public void trackActivityStart(Activity activity) {
		EasyTracker.getInstance().activityStart(activity);
	}

	public void trackPageView(String page) {
		EasyTracker.getTracker().sendView(page);
	}

	public void trackButtonClick(String category, String action, String label) {
		// Each event is sent with no value.
		EasyTracker.getTracker().sendEvent(category, action, label, null);
	}
}
