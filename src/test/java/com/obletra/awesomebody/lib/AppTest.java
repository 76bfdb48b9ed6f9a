package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as a user does and follows the screens that it opens. */
final class AppTest {

	static SplashActivity splash() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	static DashboardActivity dashboard() {
		SplashActivity splash = splash();
		click(splash, R.id.relativeLayoutSplash);
		return next(splash, DashboardActivity.class);
	}

	/** The screen that the activity started last, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
