package com.obletra.awesomebody.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches it by its launcher intent, prints the splash status, lets the five
 * seconds pass and prints the screen that then opens. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher intent names the first screen from the manifest rather than from a fixed
		// class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the launcher class is not an Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(screen, launch).setup().get();
		System.out.println("Splash status:\n" + AppTest.text(splash, R.id.txtSplashStatus));
		// Five seconds let the splash start the next screen by itself.
		AppTest.idle(5);
		System.out.println("Opened: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
