/*
 * Checks, on a dashboard reached by tapping the splash, that each dashboard item starts the right
 * screen. It also checks that five of the items record a button-press event with the tracker.
 */
package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void eachItemStartsItsScreenAndSendsItsEvent() {
		DashboardActivity dashboard = AppTest.dashboard();

		// Workouts is checked through its raw intent rather than AppTest.next, because its
		// bodyPart extra must be read too. "Butt" matches the part named in the package
		// com.obletra.awesomebutt.
		AppTest.click(dashboard, R.id.linearLayoutMainItemWorkouts);
		Intent workouts = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(WorkoutLevelActivity.class.getName(), workouts.getComponent().getClassName());
		assertEquals("Butt", workouts.getStringExtra("bodyPart"));

		// AppTest.next both takes the started intent and checks its class, so each click is paired
		// with exactly one next call before the following click.
		AppTest.click(dashboard, R.id.linearLayoutMainItemDiet);
		AppTest.next(dashboard, DietListActivity.class);
		AppTest.click(dashboard, R.id.linearLayoutMainItemTips);
		AppTest.next(dashboard, TipsActivity.class);
		AppTest.click(dashboard, R.id.linearLayoutMainItemMore);
		AppTest.next(dashboard, MoreActivity.class);
		AppTest.click(dashboard, R.id.linearLayoutMainItemExercises);
		AppTest.next(dashboard, ExercisesListActivity.class);

		// Feedback opens a browsable view intent for a web page rather than one of the app's
		// screens.
		AppTest.click(dashboard, R.id.linearLayoutMainItemFeedback);
		Intent feedback = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, feedback.getAction());
		assertTrue(feedback.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals("http://sample-site.example/feedback", feedback.getDataString());

		// The events the tracker logged under this tag are joined into one string. It must hold
		// one Dashboard/button_press hit per listed item, and Workouts is not among them.
		String hits = ShadowLog.getLogsForTag("GAv2").toString();
		for (String item : new String[] { "diet", "tips", "more", "exercises", "feedback" }) {
			assertTrue(item, hits.contains("event Dashboard/button_press/" + item + "_button"));
		}
	}
}
