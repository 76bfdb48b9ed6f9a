package com.obletra.awesomebody.lib;

import android.content.Context;

import java.util.Locale;

/** The app's body part, its store, its shared tracker and its exercise videos. */
public class JtmBodyHelper {

	static final String PACKAGE_PREFIX = "com.obletra.awesome";
	/** Longest name that fits the overview's name column. */
	private static final int EXERCISE_NAME_MAX_LENGTH = 22;

	/** Set by JtmApplication when the process starts. */
	public static JtmAnalytics jtmTracker;
	/** "Amazon" selects Amazon store links; anything else Google Play. */
	public static String appStoreName = "Google";

	/** The body part in the package name: com.obletra.awesomebutt gives "Butt". */
	public static String getAppBodyPart(Context context) {
		// The prefix is 19 characters, so com.obletra.awesomebutt leaves "butt".
		String part = context.getPackageName().substring(PACKAGE_PREFIX.length());
		// The package name must go on past the prefix, or substring(0, 1) throws on the empty
		// rest.
		return part.substring(0, 1).toUpperCase(Locale.US) + part.substring(1);
	}

	/** The raw resource name of the exercise's video: "Bodyweight Squat" gives bodyweightsquat. */
	public static String getExerciseVideoName(String exerciseName) {
		// Spaces, punctuation and letters outside a to z are dropped, so the name becomes a valid
		// raw resource name.
		return exerciseName.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
	}

	public static boolean checkExerciseVideo(String exerciseName, Context context) {
		// getIdentifier gives 0 when no raw resource has that name.
		return context.getResources().getIdentifier(getExerciseVideoName(exerciseName), "raw",
				context.getPackageName()) != 0;
	}

	/** The name without its ^ and * marks, cut where it is too long for the overview. */
	public static String shortenExerciseName(String exerciseName) {
		String name = exerciseName.replace("^", "").replace("*", "");
		if (name.length() > EXERCISE_NAME_MAX_LENGTH) {
			// Explosive Dumbbell Squat is 24 characters. It keeps its first 20, "Explosive
			// Dumbbell S", and adds "..", so at most 22 remain.
			name = name.substring(0, EXERCISE_NAME_MAX_LENGTH - 2).trim() + "..";
		}
		return name;
	}
}
