/*
 * Tests timeElapsed through its date dialogs. pickDate clicks a date button, sets the newest
 * DatePickerDialog and confirms it, then idles the main looper so the result is shown. Months are
 * zero-based, so 0 is January. Each test gets a new instance, so the activity field is built
 * fresh, before any zone change.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class timeElapsedTest {

	private final TimeZone saved = TimeZone.getDefault();
	/**
	 * Built in the field initializer, so the zone set in a test applies only to dates picked after
	 * it.
	 */
	private timeElapsed activity = Robolectric.buildActivity(timeElapsed.class).setup().get();

	@After
	public void restoreZone() {
		TimeZone.setDefault(saved);
	}

	private void pickDate(int button, int year, int month, int day) {
		activity.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return Controls.text(activity, id);
	}

	@Test
	public void showsTimeBetweenPickedDates() {
		assertEquals("0", text(R.id.elapsedDaysIs));
		pickDate(R.id.buttonPastDate, 2020, 0, 1);
		pickDate(R.id.buttonLaterDate, 2022, 0, 1);
		// Dates are shown as month/day/year with a trailing space.
		assertEquals("1/1/2020 ", text(R.id.showPastDate));
		assertEquals("1/1/2022 ", text(R.id.showLaterDate));
		// 2020 is a leap year: 366 + 365 = 731 days, x 24 = 17544 hours, x 60 = 1052640 minutes, x
		// 60 = 63158400 seconds; about two years shows as "2.00".
		assertEquals("731", text(R.id.elapsedDaysIs));
		assertEquals("17544", text(R.id.elapsedHoursIs));
		assertEquals("1052640", text(R.id.elapsedMinutesIs));
		assertEquals("63158400", text(R.id.elapsedSecsIs));
		assertEquals("2.00", text(R.id.elapsedYearsIs));
	}

	@Test
	public void countsWholeDaysAcrossASpringForward() {
		// This two-week span in New York includes the spring clock change, so it is one hour short
		// of 14 full days; the test still expects 14.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		pickDate(R.id.buttonPastDate, 2021, 2, 1);
		pickDate(R.id.buttonLaterDate, 2021, 2, 15);
		assertEquals("14", text(R.id.elapsedDaysIs));
	}
}
