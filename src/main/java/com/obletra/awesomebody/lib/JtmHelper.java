package com.obletra.awesomebody.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.obletra.awesomebutt.BuildConfig;

/** Logging, testing mode, this app's version and the share menu. */
public class JtmHelper {

	public static void addToLog(String text) {
		Log.d("jtm", text);
	}

	/** Testing mode is the app's debug build. */
	public static boolean isTestingMode() {
		// The flag is read from the com.obletra.awesomebutt BuildConfig.
		return BuildConfig.DEBUG;
	}

	/** This app's version code and name from its manifest. */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 ask only for basic fields such as versionCode and versionName.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			addToLog("Error reading package info: " + e.getMessage());
			// Callers must handle null.
			return null;
		}
	}

	public static void showShareMenu(Activity activity, String chooserTitle, String subject, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, subject);
		share.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser shows the chooser every time, even where the user set a default share app.
		activity.startActivity(Intent.createChooser(share, chooserTitle));
	}
}
