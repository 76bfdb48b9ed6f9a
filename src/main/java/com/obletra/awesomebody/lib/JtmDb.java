package com.obletra.awesomebody.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's database, written on first use from the schema and the tab-separated table data
 * bundled in assets/db (one file per table, its first line naming the columns).
 */
public class JtmDb {

	private static final String DB_NAME = "awesomebody.db";
	private static final String ASSETS_FOLDER = "db";

	private final Context context;
	protected SQLiteDatabase db;

	public JtmDb(Context context) {
		this.context = context;
	}

	/** Writes the database from the bundled assets when it does not exist yet. */
	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		// An existing file is kept as it is, whatever it holds. Call deleteDatabase first to have
		// it written again.
		if (file.exists()) {
			return;
		}
		// On first run the databases folder may not exist yet.
		file.getParentFile().mkdirs();
		SQLiteDatabase newDb = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			// The schema and every table's rows commit together or not at all.
			newDb.beginTransaction();
			// Split on every semicolon, so no statement in schema.sql may hold a semicolon inside
			// a string or body.
			for (String statement : readAsset("schema.sql").split(";")) {
				if (statement.trim().length() > 0) {
					newDb.execSQL(statement);
				}
			}
			// Only .tsv files are loaded. The file name without .tsv names the table, so Tips.tsv
			// fills Tips.
			for (String fileName : context.getAssets().list(ASSETS_FOLDER)) {
				if (fileName.endsWith(".tsv")) {
					// Lines must end in \n alone, or the \r stays on each line's last value. split
					// drops trailing empty strings, so a final newline adds no row.
					insertRows(newDb, fileName.replace(".tsv", ""), readAsset(fileName).split("\n"));
				}
			}
			newDb.setTransactionSuccessful();
		} finally {
			newDb.endTransaction();
			newDb.close();
		}
	}

	private void insertRows(SQLiteDatabase target, String table, String[] lines) {
		// The first line gives the column names. Every later line is one row.
		String[] columns = lines[0].split("\t");
		for (int i = 1; i < lines.length; i++) {
			// split drops trailing empty fields, so each line needs a nonempty last field, or
			// values[c] runs past its end.
			String[] values = lines[i].split("\t");
			ContentValues row = new ContentValues();
			for (int c = 0; c < columns.length; c++) {
				row.put(columns[c], values[c]);
			}
			// A constraint failure throws here, and the whole transaction is left uncommitted.
			target.insertOrThrow(table, null, row);
		}
	}

	private String readAsset(String fileName) throws IOException {
		InputStream in = context.getAssets().open(ASSETS_FOLDER + "/" + fileName);
		try {
			// Asset files are read whole as UTF-8.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/** Opens the database written by createDataBase; an SQLException when it can't. */
	public void openDataBase() {
		// Without CREATE_IF_NECESSARY a missing file is not created, so createDataBase must have
		// run.
		db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		if (db != null) {
			db.close();
		}
	}

	/** Removes the database, so that the next createDataBase writes it anew. */
	public void deleteDatabase() {
		// The handle is closed first, so nothing stays open on the file being removed.
		close();
		context.deleteDatabase(DB_NAME);
	}

	/** The setting's value, null when there is none. */
	public String getSetting(String name) {
		// The name is bound as an argument, not joined into the SQL.
		Cursor cursor = db.rawQuery("SELECT Value FROM Settings WHERE Name = ?", new String[] { name });
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public Cursor fetchAllExercises() {
		// The caller owns and must close the cursor.
		return db.query("Exercises", new String[] { "_id", "Name" }, null, null, null, null, "_id");
	}

	/** Each row of the query as a map of column name to text. */
	public List<Map<String, String>> fetchTableFromQuery(String query) {
		// The query runs as given, with no bound arguments. The cursor is closed by toMaps.
		return toMaps(db.rawQuery(query, null));
	}

	/** The first row that matches, as a map of column name to text; null when none does. */
	public Map<String, String> fetchRow(String table, String[] columns, String selection) {
		// The "1" limits the query to one row.
		List<Map<String, String>> rows = toMaps(db.query(table, columns, selection, null, null, null, null, "1"));
		return rows.isEmpty() ? null : rows.get(0);
	}

	public Cursor fetchWorkoutLevels(String bodyPart) {
		return db.query("WorkoutLevels", new String[] { "_id", "Name" }, "BodyPart = ?", new String[] { bodyPart },
				null, null, "_id");
	}

	/** Name, Sets and Reps of each exercise of the level, on the first row. */
	public Cursor fetchWorkoutOverview(int workoutLevelID) {
		// Rest and Drop Set rows are left out. Sets counts an exercise's remaining rows, so three
		// squat rows give 3. Reps comes from one row of the group. Exercises keep the order of
		// their first step.
		return onFirstRow(db.rawQuery("SELECT Exercises.Name AS Name, COUNT(*) AS Sets, WorkoutItems.Reps AS Reps"
				+ " FROM WorkoutItems JOIN Exercises ON Exercises._id = WorkoutItems.ExerciseID"
				+ " WHERE WorkoutLevelID = ? AND Exercises.Name NOT IN (?, ?)"
				+ " GROUP BY ExerciseID ORDER BY MIN(WorkoutItems._id)",
				new String[] { String.valueOf(workoutLevelID), "Rest", "Drop Set" }));
	}

	/** Name, Reps and Description of every step of the level (each set, rest and drop set), on the first row. */
	public Cursor fetchWorkoutItems(int workoutLevelID) {
		// Rest and drop set rows stay in, in step order, because the workout walks through every
		// one.
		return onFirstRow(db.rawQuery("SELECT Exercises.Name AS Name, WorkoutItems.Reps AS Reps,"
				+ " Exercises.Description AS Description"
				+ " FROM WorkoutItems JOIN Exercises ON Exercises._id = WorkoutItems.ExerciseID"
				+ " WHERE WorkoutLevelID = ? ORDER BY WorkoutItems._id",
				new String[] { String.valueOf(workoutLevelID) }));
	}

	public String[] fetchAllTips() {
		Cursor cursor = db.query("Tips", new String[] { "Tip" }, null, null, null, null, "_id");
		// The cursor's row count sizes the array, and its position indexes it, so the tips keep
		// _id order.
		String[] tips = new String[cursor.getCount()];
		while (cursor.moveToNext()) {
			tips[cursor.getPosition()] = cursor.getString(0);
		}
		cursor.close();
		return tips;
	}

	private static Cursor onFirstRow(Cursor cursor) {
		// moveToFirst's result is ignored, so callers must check getCount before reading a row.
		cursor.moveToFirst();
		return cursor;
	}

	private static List<Map<String, String>> toMaps(Cursor cursor) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		while (cursor.moveToNext()) {
			Map<String, String> row = new HashMap<String, String>();
			// Every column is read as text, whatever its stored type.
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				row.put(cursor.getColumnName(i), cursor.getString(i));
			}
			rows.add(row);
		}
		cursor.close();
		return rows;
	}
}
