/*
 * Runs the workout path from the dashboard's Workouts item: the level buttons, a level's overview,
 * the exercise screen through a whole workout, the current step's description link and the
 * completion screen. The helpers levels, overview and workout each go one screen further than the
 * one before. Each of them starts from a fresh splash and dashboard.
 */
package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	private static WorkoutLevelActivity levels() {
		return AppTest.fromDashboard(R.id.linearLayoutMainItemWorkouts, WorkoutLevelActivity.class);
	}

	private static WorkoutOverviewActivity overview(int levelButton) {
		WorkoutLevelActivity levels = levels();
		AppTest.click(levels, levelButton);
		return AppTest.next(levels, WorkoutOverviewActivity.class);
	}

	private static ExerciseActivity workout(int levelButton) {
		WorkoutOverviewActivity overview = overview(levelButton);
		AppTest.click(overview, R.id.btnStartWorkout);
		return AppTest.next(overview, ExerciseActivity.class);
	}

	@Test
	public void levelsShowTheirNamesAndOnlyTheFirstTwoOpen() {
		WorkoutLevelActivity levels = levels();
		assertEquals("Beginner", AppTest.text(levels, R.id.btnBeginner));
		assertEquals("Intermediate", AppTest.text(levels, R.id.btnIntermediate));
		assertEquals("Hard", AppTest.text(levels, R.id.btnAdvanced));
		assertEquals("Legendary", AppTest.text(levels, R.id.btnLegendary));

		// Hard and Legendary only show a toast and start nothing. The toasts are reset first, so
		// the latest toast is the one this click raised.
		for (int comingSoon : new int[] { R.id.btnAdvanced, R.id.btnLegendary }) {
			ShadowToast.reset();
			AppTest.click(levels, comingSoon);
			assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(levels).getNextStartedActivity());
		}
		// The same levels screen is reused. Each click is followed by next, which takes the
		// started intent away before the following click.
		AppTest.click(levels, R.id.btnBeginner);
		assertEquals("Beginner", AppTest.text(AppTest.next(levels, WorkoutOverviewActivity.class), R.id.txtvwWorkout));
		AppTest.click(levels, R.id.btnIntermediate);
		assertEquals("Intermediate", AppTest.text(AppTest.next(levels, WorkoutOverviewActivity.class), R.id.txtvwWorkout));
	}

	@Test
	public void overviewShowsTheLevelAndItsExercises() {
		WorkoutOverviewActivity overview = overview(R.id.btnBeginner);

		assertEquals("Beginner", AppTest.text(overview, R.id.txtvwWorkout));
		// The short description joins the paragraphs with two spaces and stops before the last
		// one, then adds a Read More prompt. Tapping it opens the whole text with its paragraph
		// breaks.
		assertEquals("A gentle start for your butt.  Do each set slowly and with good form.  Rest for as long as the"
				+ " timer says.\n\n... Click to Read More", AppTest.text(overview, R.id.txtvwWorkoutDescription));
		// "Explosive Dumbbell Squat" has 24 characters, over the limit of 22, so
		// shortenExerciseName keeps the first 20 and adds two dots.
		assertEquals("Bodyweight Squat\nExplosive Dumbbell S..\nOne-Legged Wall Squat",
				AppTest.text(overview, R.id.txtvwExerciseName));
		// Sets counts each exercise's workout items with Rest and Drop Set left out. The dumbbell
		// squat's drop set is not counted, which gives 2.
		assertEquals("3\n2\n2", AppTest.text(overview, R.id.txtvwExerciseSets));
		assertEquals("12 OK\n10 OK\n30 sec OK", AppTest.text(overview, R.id.txtvwExerciseReps));
		assertEquals("Start", AppTest.text(overview, R.id.btnStartWorkout));

		AppTest.click(overview, R.id.txtvwWorkoutDescription);
		ExerciseDescriptionActivity whole = AppTest.next(overview, ExerciseDescriptionActivity.class);
		assertEquals("Beginner", AppTest.text(whole, R.id.txtvwExDescrTitle));
		assertEquals("A gentle start for your butt.\n\nDo each set slowly and with good form.\n\nRest for as long as"
				+ " the timer says.\n\nRepeat this workout three times a week.", AppTest.text(whole, R.id.txtvwExDescr));
	}

	@Test
	public void theBeginnerWorkoutRunsThroughEveryStep() {
		ExerciseActivity exercise = workout(R.id.btnBeginner);
		assertEquals("Click Start to begin.", AppTest.text(exercise, R.id.txtvwExerciseProgress));

		// Each expected state is "title | progress | info" as AppTest.walk records it, and each
		// template takes the set number.
		String squat = "Bodyweight Squat | Set %s/3 Reps: 12 | ";
		String dumbbell = "Explosive Dumbbell S.. | ";
		String wall = "One-Legged Wall Squat | Set %s/2 Duration: 30 sec. | ";
		// A rest shows its countdown text and then, after 30 seconds, the prompt to continue.
		// After an exercise's last set the prompt says next exercise instead of next set. The drop
		// set is a step of its own between the dumbbell's two sets, with no rest after set 1. The
		// last hold leads straight to "You are done!".
		assertEquals(Arrays.asList(
				String.format(squat, 1) + "Do 12 x Bodyweight Squat",
				String.format(squat, 1) + "Rest for 30 seconds...",
				String.format(squat, 1) + "Continue to the next set",
				String.format(squat, 2) + "Do 12 x Bodyweight Squat",
				String.format(squat, 2) + "Rest for 30 seconds...",
				String.format(squat, 2) + "Continue to the next set",
				String.format(squat, 3) + "Do 12 x Bodyweight Squat",
				String.format(squat, 3) + "Rest for 30 seconds...",
				String.format(squat, 3) + "Continue to the next exercise",
				dumbbell + "Set 1/2 Reps: 10 | Do 10 x Explosive Dumbbell Squat",
				dumbbell + "Drop Set 2/2 | Drop 25% of the weights and continue.\nRepeat: 10",
				dumbbell + "Set 2/2 Reps: 10 | Do 10 x Explosive Dumbbell Squat",
				dumbbell + "Set 2/2 Reps: 10 | Rest for 30 seconds...",
				dumbbell + "Set 2/2 Reps: 10 | Continue to the next exercise",
				String.format(wall, 1) + "Hold for 30 seconds",
				String.format(wall, 1) + "Rest for 30 seconds...",
				String.format(wall, 1) + "Continue to the next set",
				String.format(wall, 2) + "Hold for 30 seconds",
				String.format(wall, 2) + "You are done!"), AppTest.walk(exercise));

		// With Finish showing, the button starts the completion screen and hands on the body part.
		AppTest.click(exercise, R.id.btnExercise);
		assertEquals("Butt", shadowOf(exercise).getNextStartedActivity().getStringExtra("bodyPart"));
	}

	@Test
	public void theIntermediateWorkoutCountsTheOverviewsSets() {
		WorkoutOverviewActivity overview = overview(R.id.btnIntermediate);
		// The overview's lines are paired by position into a map of name to sets, for example
		// Bodyweight Squat to 3.
		String[] names = AppTest.text(overview, R.id.txtvwExerciseName).split("\n");
		String[] sets = AppTest.text(overview, R.id.txtvwExerciseSets).split("\n");
		Map<String, String> setsOf = new HashMap<String, String>();
		for (int i = 0; i < names.length; i++) {
			setsOf.put(names[i], sets[i]);
		}
		AppTest.click(overview, R.id.btnStartWorkout);

		List<String> states = AppTest.walk(AppTest.next(overview, ExerciseActivity.class));
		Map<String, String> lastSet = new HashMap<String, String>();
		for (String state : states) {
			// parts[0] is the title and parts[1] the progress. Only lines that start with "Set "
			// are counted, so drop-set lines are skipped.
			String[] parts = state.split(" \\| ");
			if (parts[1].startsWith("Set ")) {
				// From "Set 2/3 Reps: 12", the text between index 4 and the next space is "2/3",
				// which splits into the current set and the total.
				String[] set = parts[1].substring(4, parts[1].indexOf(' ', 4)).split("/");
				assertEquals(state, setsOf.get(parts[0]), set[1]);
				lastSet.put(parts[0], set[0]);
			}
		}
		// For each exercise, the last set seen must equal its total, so every set the overview
		// counts was actually run.
		assertEquals(setsOf, lastSet);
		assertTrue(states.get(states.size() - 1).endsWith("You are done!"));
	}

	@Test
	public void theDescriptionLinkShowsTheCurrentStep() {
		ExerciseActivity exercise = workout(R.id.btnBeginner);

		AppTest.click(exercise, R.id.txtvwExerciseDescription);
		ExerciseDescriptionActivity squat = AppTest.next(exercise, ExerciseDescriptionActivity.class);
		assertEquals("Bodyweight Squat", AppTest.text(squat, R.id.txtvwExDescrTitle));
		assertEquals("Stand with your feet shoulder-width apart.\nSit back and down until your thighs are level with"
				+ " the floor.\nPush through your heels to stand up.", AppTest.text(squat, R.id.txtvwExDescr));

		// The first click starts the squat's first set and the second begins its rest, so the link
		// now describes the Rest step instead of the squat.
		AppTest.click(exercise, R.id.btnExercise);
		AppTest.click(exercise, R.id.btnExercise);
		AppTest.click(exercise, R.id.txtvwExerciseDescription);
		ExerciseDescriptionActivity rest = AppTest.next(exercise, ExerciseDescriptionActivity.class);
		assertEquals("Rest", AppTest.text(rest, R.id.txtvwExDescrTitle));
		AppTest.click(rest, R.id.btnExDescrOk);
		assertTrue(rest.isFinishing());
	}

	@Test
	public void theCompleteScreenSharesTheStoreLinkOrGoesBack() {
		AppTest.splash();
		// The splash runs first so that what it prepares exists. The screen is then built
		// directly, with only the bodyPart extra.
		WorkoutCompleteActivity complete = Robolectric.buildActivity(WorkoutCompleteActivity.class,
				new Intent().putExtra("bodyPart", "Butt")).setup().get();

		AppTest.click(complete, R.id.btnWorkoutCompleteShare);
		Intent chooser = shadowOf(complete).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent sits in the chooser's EXTRA_INTENT. Its subject names the body part's
		// app and its text holds that app's Google Play page.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Awesome Butt App", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
				"https://play.google.com/store/apps/details?id=com.obletra.awesomebutt"));

		// "No Thanks" leads back to the dashboard rather than only closing the screen.
		AppTest.click(complete, R.id.btnWorkoutCompleteNoThanks);
		AppTest.next(complete, DashboardActivity.class);
	}
}
