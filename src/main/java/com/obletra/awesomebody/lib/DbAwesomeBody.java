/*
 * Runs exercise queries through the JtmDb base class. initialize calls openDataBase, logs any
 * SQLException and reports success as a boolean. getExerciseNames walks a cursor of all exercises
 * and collects the Name column. getExercisesForList builds one SQL string that joins exercises to
 * their workout levels, then gets the rows back from fetchTableFromQuery as column-to-value maps.
 * getExerciseDescription looks up one description by exercise name using a bound parameter.
 */
package com.obletra.awesomebody.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DbAwesomeBody extends JtmDb {

	public DbAwesomeBody(Context context) {

		super(context);

	}

	public boolean initialize() {

		boolean result;

		try {
			openDataBase();
			result = true;
		} catch (SQLException sqle) {
			JtmHelper.addToLog("Error opening DB: " + sqle.getMessage());
			result = false;
		}

		return result;

	}

	public ArrayList<String> getExerciseNames() {

		ArrayList<String> exerciseNames = new ArrayList<String>();

		Cursor exercisesCursor = fetchAllExercises();

		if (exercisesCursor != null) {

			int nameColumnIndex = exercisesCursor.getColumnIndex("Name");
			exercisesCursor.moveToFirst();
			do {
				exerciseNames.add(exercisesCursor.getString(nameColumnIndex));
			} while (exercisesCursor.moveToNext());
			exercisesCursor.close();

		} else {

			JtmHelper.addToLog("Error getting exercise names");

		}

		JtmHelper.addToLog("Exercise names retrieved");

		return exerciseNames;

	}

	/*
	 * Returns the exercises with their workout level, ordered so that the
	 * given body part comes first
	 */
	public List<Map<String, String>> getExercisesForList(String bodyPart) {

		String query = "SELECT DISTINCT * FROM Exercises JOIN ";
		// The subquery renames WorkoutLevels.Name to WorkoutLevelName so the filter can tell it
		// from Exercises.Name. An exercise yields one row per workout level it belongs to, and
		// DISTINCT drops exact duplicates.
		query += "( SELECT WorkoutLevels.BodyPart, Name AS WorkoutLevelName, WorkoutLevelID, ExerciseID FROM WorkoutItems JOIN WorkoutLevels ON WorkoutItems.WorkoutLevelID = WorkoutLevels._id ORDER BY WorkoutLevelID ASC ) WorkoutItems ON Exercises._id = WorkoutItems.ExerciseID ";

		/* In testing mode omit only the legendary level, otherwise also omit hard */
		if (JtmHelper.isTestingMode()) {
			query += " WHERE WorkoutLevelName != 'Legendary' ";
		} else {
			query += " WHERE WorkoutLevelName != 'Hard' AND WorkoutLevelName != 'Legendary' ";
		}

		/* Order by body part if the user has a body part */
		if (bodyPart.equalsIgnoreCase("body")) {

			query += "ORDER BY Name ASC";

		} else {

			// Single quotes are doubled to escape them in the SQL literal. The CASE sorts matching
			// rows as 0 and the rest as 1. For example, "Abs" puts all Abs rows first, ordered by
			// level id and then name, and the other parts follow in the same order.
			query += "ORDER BY CASE WHEN BodyPart == '" + bodyPart.replace("'", "''") + "' ";
			query += "THEN 0 ";
			query += "ELSE 1 ";
			query += "END, ";
			query += "WorkoutLevelID ASC, ";
			query += "Name ASC";

		}

		/* Get the table data */
		List<Map<String, String>> tableData = fetchTableFromQuery(query);

		return tableData;

	}

	public String getExerciseDescription(String exerciseName) {

		String description;
		Cursor cursor = null;

		try {

			String query = "SELECT Name, Description FROM Exercises WHERE Name = ?";

			// db comes from the base class, and the name is bound as a parameter rather than
			// spliced into the SQL.
			cursor = db.rawQuery(query, new String[] { exerciseName });
			cursor.moveToFirst();

			// If no row matches, the cursor has no current row and getString throws; the catch
			// below then returns an empty string.
			description = cursor.getString(cursor.getColumnIndex("Description"));

		} catch (Exception e) {

			Log.e("jtm", "getExerciseDescription() Error:" + e.getMessage());
			description = "";

		} finally {

			// The finally block closes the cursor on both the success and the failure path.
			if (cursor != null) {
				cursor.close();
			}

		}

		return description;

	}

}
