/*
 * Covers the diet list, the diet and feedback screens, and the tips screen both in normal use and
 * after a process restart. It also runs the beginner workout of every body part picked from the
 * body-part screen. Each test first runs the splash, directly or through AppTest, so the database
 * exists before the screen under test reads it.
 */
package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DietTipsBodyPartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void theDietListShowsTheSixMealsAndBackCloses() {
		DietListActivity diet = AppTest.fromDashboard(R.id.linearLayoutMainItemDiet, DietListActivity.class);

		List<String> meals = new ArrayList<String>();
		for (int i = 0; i < diet.getListAdapter().getCount(); i++) {
			// Each adapter item is a map whose "title" and "description" keys hold one meal; item
			// 5 is the last one, the night-time snack.
			meals.add(((Map<String, String>) diet.getListAdapter().getItem(i)).get("title"));
		}
		assertEquals(Arrays.asList("Breakfast", "Late morning snack", "Lunch", "Mid-day snack", "Supper",
				"Night-time snack"), meals);
		assertEquals("Handful of almonds", ((Map<String, String>) diet.getListAdapter().getItem(5)).get("description"));

		AppTest.click(diet, R.id.btnDietListBack);
		assertTrue(diet.isFinishing());
	}

	@Test
	public void theDietAndFeedbackScreensAreRegisteredAndOpen() throws Exception {
		SplashActivity splash = AppTest.splash();
		// getActivityInfo throws NameNotFoundException for a screen missing from the manifest,
		// which fails the test, so this loop checks registration without an assertion.
		for (Class<? extends Activity> screen : Arrays.asList(DietActivity.class, FeedbackActivity.class)) {
			splash.getPackageManager().getActivityInfo(new ComponentName(splash, screen), 0);
		}
		Robolectric.buildActivity(FeedbackActivity.class).setup();

		DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
		// The ads row holds exactly one child, the placeholder banner that JtmAds adds.
		assertEquals(1, ((LinearLayout) diet.findViewById(R.id.linearLayoutDietAds)).getChildCount());
	}

	@Test
	public void tipsShowsATipFromTheDatabaseAndOkOrATapCloses() {
		TipsActivity tips = AppTest.fromDashboard(R.id.linearLayoutMainItemTips, TipsActivity.class);
		// A second connection to the database the splash wrote; the tip on screen must be one of
		// its Tips rows.
		JtmDb db = new JtmDb(tips);
		db.openDataBase();
		assertTrue(Arrays.asList(db.fetchAllTips()).contains(AppTest.text(tips, R.id.txtvwTip)));
		db.close();
		AppTest.click(tips, R.id.btnTipsOk);
		assertTrue(tips.isFinishing());

		TipsActivity tapped = AppTest.fromDashboard(R.id.linearLayoutMainItemTips, TipsActivity.class);
		AppTest.click(tapped, R.id.relativeLayoutTips);
		assertTrue(tapped.isFinishing());
	}

	@Test
	public void tipsRestoredInANewProcessShowATip() {
		// The splash runs first so that the database exists before the restored screen reads it.
		AppTest.splash();
		// The process is killed: statics go; the new process creates the application, then the tips screen.
		JtmBodyHelper.jtmTracker = null;
		RuntimeEnvironment.getApplication().onCreate();
		// Built with no splash or dashboard before it, as the system restores a screen; it has
		// only the tracker that onCreate just made.
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();

		assertTrue(AppTest.text(tips, R.id.txtvwTip).length() > 0);
	}

	@Test
	public void eachBodyPartOpensItsLevelsAndItsFirstWorkoutRuns() {
		AppTest.splash();
		// The body-part picker starts on its own, after the splash has written the database.
		BodyPartActivity picker = Robolectric.buildActivity(BodyPartActivity.class).setup().get();
		int[] rows = { R.id.linearLayoutBodyPartAbs, R.id.linearLayoutBodyPartArms, R.id.linearLayoutBodyPartBack,
				R.id.linearLayoutBodyPartButt, R.id.linearLayoutBodyPartChest, R.id.linearLayoutBodyPartLegs,
				R.id.linearLayoutBodyPartShoulders };
		String[] parts = { "Abs", "Arms", "Back", "Butt", "Chest", "Legs", "Shoulders" };
		for (int i = 0; i < rows.length; i++) {
			AppTest.click(picker, rows[i]);
			WorkoutLevelActivity levels = AppTest.next(picker, WorkoutLevelActivity.class);
			assertEquals(parts[i], levels.getIntent().getStringExtra("bodyPart"));
			AppTest.click(levels, R.id.btnBeginner);
			WorkoutOverviewActivity overview = AppTest.next(levels, WorkoutOverviewActivity.class);
			// The overview's description names the part in lower case, for example "abs" for Abs.
			assertTrue(AppTest.text(overview, R.id.txtvwWorkoutDescription).contains(parts[i].toLowerCase()));
			AppTest.click(overview, R.id.btnStartWorkout);
			// walk runs the whole beginner workout, and for every part its last state must be the
			// finishing message.
			List<String> states = AppTest.walk(AppTest.next(overview, ExerciseActivity.class));
			assertTrue(parts[i], states.get(states.size() - 1).endsWith("You are done!"));
		}
	}
}
