/*
 * Checks the exercise list reached from the dashboard, the exercise preview with its video and
 * description, and what DbAwesomeBody gives for a name without a description. It also checks the
 * store links on the other-apps screen. List rows are read straight from the adapter as maps keyed
 * by exerciseName and description.
 */
package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

	private static ExercisesListActivity list() {
		return AppTest.fromDashboard(R.id.linearLayoutMainItemExercises, ExercisesListActivity.class);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> row(ExercisesListActivity list, int position) {
		return (Map<String, String>) list.getListAdapter().getItem(position);
	}

	@Test
	public void theListShowsButtsExercisesFirstAndTheOthersAsElsewhere() {
		ExercisesListActivity list = list();
		ListAdapter rows = list.getListAdapter();

		// Rows 0 to 11 are this app's own exercises, and each description reads "Workout Level:
		// <level>" with OK on its second line. From row 12 on, the rows name the app that has the
		// exercise and show ERROR with the lower-cased name, as in crunch for Crunch.
		assertEquals("Bodyweight Squat", row(list, 0).get("exerciseName"));
		assertEquals("Workout Level: Beginner\nOK", row(list, 0).get("description"));
		for (int i = 0; i < 12; i++) {
			assertTrue(row(list, i).toString(), row(list, i).get("description").matches("Workout Level: \\w+\nOK"));
		}
		assertEquals("Crunch", row(list, 12).get("exerciseName"));
		assertEquals("Only available in our Awesome Abs and Awesome Body App\nERROR: crunch",
				row(list, 12).get("description"));
		assertEquals("Side Plank", row(list, 15).get("exerciseName"));
		// No row may be a Rest or Drop Set step, and every name is shown without its ^ and *
		// marks.
		for (int i = 0; i < rows.getCount(); i++) {
			String name = row(list, i).get("exerciseName");
			assertTrue(name, !name.equals("Rest") && !name.equals("Drop Set") && !name.matches(".*[*^].*"));
		}

		// Tapping another app's row leads to the other-apps screen; tapping an own row opens the
		// preview, marked by a screenType of "preview".
		shadowOf(list.getListView()).performItemClick(12);
		AppTest.next(list, MoreActivity.class);
		shadowOf(list.getListView()).performItemClick(0);
		Intent preview = shadowOf(list).getNextStartedActivity();
		assertEquals("preview", preview.getStringExtra("screenType"));
		assertEquals("Bodyweight Squat", preview.getStringExtra("exerciseName"));
	}

	@Test
	public void thePreviewShowsTheExerciseItsVideoAndItsDescription() {
		ExercisesListActivity list = list();
		// Row 3 is Bodyweight Deadlift, an Intermediate exercise.
		shadowOf(list.getListView()).performItemClick(3);
		ExerciseActivity preview = AppTest.next(list, ExerciseActivity.class);

		assertEquals("Bodyweight Deadlift", AppTest.text(preview, R.id.txtvwExercise));
		assertEquals("Level: Intermediate", AppTest.text(preview, R.id.txtvwExerciseProgress));
		// The video is the raw resource named as getExerciseVideoName gives it: "Bodyweight
		// Deadlift" becomes bodyweightdeadlift. It is addressed by an android.resource URI of the
		// package and the resource id.
		assertEquals("android.resource://com.obletra.awesomebutt/" + R.raw.bodyweightdeadlift,
				shadowOf((VideoView) preview.findViewById(R.id.vvwExercise)).getVideoURIString());

		AppTest.click(preview, R.id.txtvwExerciseDescription);
		ExerciseDescriptionActivity description = AppTest.next(preview, ExerciseDescriptionActivity.class);
		assertEquals("Stand tall with soft knees.\nHinge at the hips and reach your hands towards your shins.\n"
				+ "Squeeze your glutes to come back up.", AppTest.text(description, R.id.txtvwExDescr));

		// In preview mode the main button closes the screen instead of stepping through a workout.
		AppTest.click(preview, R.id.btnExercise);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void aNameThatIsNotThereHasAnEmptyDescription() {
		DbAwesomeBody db = new DbAwesomeBody(AppTest.splash());
		assertTrue(db.initialize());
		// When no description is found for the name, the result is the empty string rather than
		// null.
		assertEquals("", db.getExerciseDescription("Side Plank"));
		db.close();
	}

	@Test
	public void moreListsTheOtherAppsAndOpensTheirStorePages() {
		MoreActivity more = AppTest.fromDashboard(R.id.linearLayoutMainItemMore, MoreActivity.class);

		int[] rows = { R.id.linearLayoutMoreAbs, R.id.linearLayoutMoreArms, R.id.linearLayoutMoreBack,
				R.id.linearLayoutMoreChest, R.id.linearLayoutMoreLegs, R.id.linearLayoutMoreShoulders };
		String[] parts = { "abs", "arms", "back", "chest", "legs", "shoulders" };
		// Each row's store link is the Google Play details page of the prefix plus the lower-case
		// part, because appStoreName keeps its default "Google".
		for (int i = 0; i < rows.length; i++) {
			AppTest.click(more, rows[i]);
			Intent store = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.obletra.awesome" + parts[i],
					store.getDataString());
		}
	}
}
