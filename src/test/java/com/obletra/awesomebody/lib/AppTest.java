package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as a user does and follows the screens that it opens. */
final class AppTest {

	static SplashActivity splash() {
		// setup takes the splash through create, start and resume, so its database is written and
		// its status is shown.
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	static DashboardActivity dashboard() {
		SplashActivity splash = splash();
		// A tap opens the dashboard without waiting out the five seconds.
		click(splash, R.id.relativeLayoutSplash);
		return next(splash, DashboardActivity.class);
	}

	/** The screen that the dashboard item opens. */
	static <T extends Activity> T fromDashboard(int item, Class<T> type) {
		DashboardActivity dashboard = dashboard();
		click(dashboard, item);
		return next(dashboard, type);
	}

	/** The screen that the activity started last, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each start can be read only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The screen is built from the started intent, so its extras arrive.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void idle(int seconds) {
		// Runs every main-looper task that falls due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Taps Start and then Next until the workout offers Finish, letting each rest count down and
	 * each timed hold move on by itself; gives every state the screen went through as
	 * "title | progress | info".
	 */
	static List<String> walk(ExerciseActivity exercise) {
		List<String> states = new ArrayList<String>();
		Button button = (Button) exercise.findViewById(R.id.btnExercise);
		while (!button.getText().toString().equals("Finish")) {
			button.performClick();
			states.add(state(exercise));
			// Each idle of 31 seconds outlasts a 30-second rest or hold. States are recorded until
			// an idle leaves the screen unchanged.
			for (idle(31); !states.get(states.size() - 1).equals(state(exercise)); idle(31)) {
				states.add(state(exercise));
			}
		}
		return states;
	}

	private static String state(ExerciseActivity exercise) {
		return text(exercise, R.id.txtvwExercise) + " | " + text(exercise, R.id.txtvwExerciseProgress) + " | "
				+ text(exercise, R.id.txtvwExerciseInfo);
	}
}
