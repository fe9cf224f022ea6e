/*
 * Robolectric tests for navigation and resources. The launcher is resolved from the package's
 * launch intent. Each of its five buttons must start the matching screen, each screen must have
 * buttonClose and close from it, and every R constant must map back to a packaged resource of the
 * same type and name.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order matches buttonApp1 to buttonApp5, so index i pairs button i with the screen it must
	 * open.
	 */
	private static final Class<?>[] SCREENS = {
			metConv.class, tipCalc.class, timeElapsed.class, fuzzyClock.class, tilePuzzle.class };

	@Test
	public void launcherOpensEachMiniAppAndClosesItself() throws Exception {
		// Resolving through the launch intent also checks that the manifest makes MainActivity the
		// launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.drarano.miniapps");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Activity main = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();

		int[] buttons = { R.id.buttonApp1, R.id.buttonApp2, R.id.buttonApp3, R.id.buttonApp4, R.id.buttonApp5 };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity pops the intent that the click recorded, so each loop pass
			// checks only its own start.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<Activity>) SCREENS[i], started).setup().get();
			assertNotNull(screen.findViewById(R.id.buttonClose));
		}

		main.findViewById(R.id.buttonApp6).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void everyScreenClosesFromItsCloseButton() {
		for (Class<?> cls : SCREENS) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<Activity>) cls).setup().get();
			screen.findViewById(R.id.buttonClose).performClick();
			assertTrue(cls.getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void everyConstantOfRNamesThePackagedResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				// R constants are static ints, so getInt(null) reads them; an id with no packaged
				// resource makes getResourceTypeName throw.
				int id = field.getInt(null);
				// For example, R.id.buttonClose must report type id and entry name buttonClose.
				assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(type.getSimpleName(), field.getName(), res.getResourceEntryName(id));
			}
		}
	}
}
