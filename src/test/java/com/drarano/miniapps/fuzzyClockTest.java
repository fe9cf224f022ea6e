/*
 * Tests that fuzzyClock shows the weekday and the time in words. The device clock is not moved;
 * setClock instead replaces the default time zone with an offset that makes local time land where
 * wanted. The @After hook restores the zone that was saved when the test instance was made.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fuzzyClockTest {

	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private final TimeZone saved = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(saved);
	}

	/**
	 * Makes local time, half a minute from now, fall on the given weekday, hour and minute, by choosing the
	 * default time zone's offset. Day 0 of the epoch was a Thursday.
	 */
	private static void setClock(int weekday, int hour, int minute) {
		long now = new Date().getTime();
		long day = Math.floorDiv(now, DAY);
		// (day + 4) % 7 turns the epoch day into 0 for Sunday, as day 0 was Thursday (4), and
		// weekday - SUNDAY does the same for the Calendar constant. floorMod then gives 0 to 6
		// days ahead. For example, today Tuesday (2) and FRIDAY (6): 6 - 1 - 2 = 3, so target is
		// three days on.
		long target = day + Math.floorMod(weekday - Calendar.SUNDAY - (day + 4) % 7, 7);
		// The extra 30 seconds put local time mid-minute, so the shown minute stays the same for
		// half a minute while the test runs.
		long local = target * DAY + (hour * 60 + minute) * 60000L + 30000;
		// The offset is at most about seven days, 604,800,000 ms, which still fits in an int.
		TimeZone.setDefault(new SimpleTimeZone((int) (local - now), "test"));
	}

	@Test
	public void tellsWeekdayAndTimeInWords() {
		setClock(Calendar.TUESDAY, 15, 14);
		fuzzyClock activity = Robolectric.buildActivity(fuzzyClock.class).setup().get();
		assertEquals("Tuesday", Controls.text(activity, R.id.dayMessage));
		assertEquals("Quarter Past Three", Controls.text(activity, R.id.clockMessage));

		setClock(Calendar.FRIDAY, 17, 0);
		activity.findViewById(R.id.buttonRefresh).performClick();
		assertEquals("Friday", Controls.text(activity, R.id.dayMessage));
		assertEquals("Five O'clock", Controls.text(activity, R.id.clockMessage));
	}

	@Test
	public void namesTheNextHourFromMinuteThirtyThree() {
		// The screen is built first, then setClockText is called directly with a null view after
		// each clock change.
		fuzzyClock activity = Robolectric.buildActivity(fuzzyClock.class).setup().get();
		setClock(Calendar.MONDAY, 11, 32);
		activity.setClockText(null);
		assertEquals("Half Past Eleven", Controls.text(activity, R.id.clockMessage));
		// Minute 33 is the switch: 11:32 still names Eleven, and 11:33 already counts down to
		// Twelve.
		setClock(Calendar.MONDAY, 11, 33);
		activity.setClockText(null);
		assertEquals("Twenty Five of Twelve", Controls.text(activity, R.id.clockMessage));
		// 23:40 names the next hour, but the weekday must stay Monday.
		setClock(Calendar.MONDAY, 23, 40);
		activity.setClockText(null);
		assertEquals("Monday", Controls.text(activity, R.id.dayMessage));
		assertEquals("Twenty to Twelve", Controls.text(activity, R.id.clockMessage));
	}
}
