/*
 * Checks what the splash does on start. It writes the database and shows its status, and it
 * rebuilds a database whose version setting is older. It also opens the dashboard either after
 * five seconds on screen or at once on a tap, and never twice.
 */
package com.obletra.awesomebody.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void firstStartCreatesTheDatabaseAndShowsItsStatus() {
		SplashActivity splash = AppTest.splash();

		assertTrue(splash.getDatabasePath("awesomebody.db").exists());
		// "Testing Mode" shows because JtmHelper.isTestingMode is true in the debug build the
		// tests run.
		assertEquals("Testing Mode\nMarket Name: Google\nDatabase Version: 12\nApp Version: 12 (v1.2)\n"
				+ "Click to continue.", AppTest.text(splash, R.id.txtSplashStatus));
	}

	@Test
	public void anOlderDatabaseIsRebuilt() {
		SplashActivity splash = AppTest.splash();
		JtmDb old = new JtmDb(splash);
		old.openDataBase();
		// Lowering the stored version to 11 and emptying Tips marks the file as old. The next
		// splash has to write it anew, so the version reads 12 again and the five tips return.
		old.db.execSQL("UPDATE Settings SET Value = ? WHERE Name = ?", new Object[] { "11", "DatabaseVersion" });
		old.db.execSQL("DELETE FROM Tips");
		old.close();

		AppTest.splash();

		JtmDb rebuilt = new JtmDb(splash);
		rebuilt.openDataBase();
		assertEquals("12", rebuilt.getSetting("DatabaseVersion"));
		assertEquals(5, rebuilt.fetchAllTips().length);
		rebuilt.close();
	}

	@Test
	public void fiveSecondsOpenTheDashboard() {
		SplashActivity splash = AppTest.splash();

		// Four seconds start nothing; the fifth second opens the dashboard.
		AppTest.idle(4);
		assertNull(shadowOf(splash).getNextStartedActivity());
		AppTest.idle(1);
		AppTest.next(splash, DashboardActivity.class);
	}

	@Test
	public void aTapOpensTheDashboardOnce() {
		SplashActivity splash = AppTest.splash();

		AppTest.click(splash, R.id.relativeLayoutSplash);
		AppTest.next(splash, DashboardActivity.class);
		// After the tap has opened the dashboard, idling past the five seconds must not start it a
		// second time.
		AppTest.idle(5);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void leavingTheSplashHoldsItsFiveSecondsUntilItComesBack() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();

		// While the splash is stopped, its five seconds pass without effect; only after it resumes
		// do five more seconds open the dashboard.
		controller.pause().stop();
		AppTest.idle(5);
		assertNull(shadowOf(splash).getNextStartedActivity());
		controller.restart().resume();
		AppTest.idle(5);
		AppTest.next(splash, DashboardActivity.class);
	}
}
