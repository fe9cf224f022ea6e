/*
 * Tests tipCalc. The bill is typed, Calculate is clicked by its label, and the people and tip
 * steppers are pressed. The tip, check total and per-person amounts are then read as dollar text.
 * A stepper press updates the totals without another Calculate click.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class tipCalcTest {

	private tipCalc activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(tipCalc.class).setup().get();
	}

	private void press(int id, int times) {
		for (int i = 0; i < times; i++)
			activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return Controls.text(activity, id);
	}

	@Test
	public void splitsCheckAndTip() {
		((EditText) activity.findViewById(R.id.amountTextEdit)).setText("40.00");
		Controls.clickText(activity, "Calculate");
		// One press raises the party from 1 to 2.
		press(R.id.buttonUp, 1);
		// $6.00 on $40.00 is a 15% tip; the check is $46.00, which is $23.00 each for two people.
		assertEquals("$6.00", text(R.id.tipTotIs));
		assertEquals("$46.00", text(R.id.checkTotIs));
		assertEquals("$3.00", text(R.id.PerPersonIs));
		assertEquals("$23.00", text(R.id.TotPerPersonIs));
	}

	@Test
	public void peopleAndTipStayInTheirRanges() {
		// People stay within 1 to 30, so a press below 1 and the 31st press up change nothing.
		press(R.id.buttonDown, 1);
		assertEquals("1", text(R.id.numPeopleStat));
		press(R.id.buttonUp, 31);
		assertEquals("30", text(R.id.numPeopleStat));
		// 15 presses from 15% would reach 0, but the tip stays at 1; it also stops at 50.
		press(R.id.buttonTipDown, 15);
		assertEquals("1", text(R.id.tipPercStat));
		press(R.id.buttonTipUp, 50);
		assertEquals("50", text(R.id.tipPercStat));
	}

	@Test
	public void amountWithNoDigitCountsAsZero() {
		((EditText) activity.findViewById(R.id.amountTextEdit)).setText(".");
		Controls.clickText(activity, "Calculate");
		assertEquals("0", text(R.id.amountTextEdit));
		assertEquals("$0.00", text(R.id.checkTotIs));
	}
}
