/*
 * Tests metConv. Measurement type and units are chosen by spinner position, the amount is typed on
 * the keypad buttons, and the Convert control is clicked by its label. The test then reads
 * OutputAmount and the convType formula line. The amount is kept when the units change, so one
 * typed value serves several conversions.
 */
package com.drarano.miniapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class metConvTest {

	private metConv activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(metConv.class).setup().get();
	}

	/** Picks the measurement type, then the input and output units, by their positions in the lists. */
	private void pick(int type, int input, int output) {
		((Spinner) activity.findViewById(R.id.mType_spinner)).setSelection(type);
		// Spinner selection callbacks run through the main looper, so idling lets the type change
		// take effect before the unit positions are set.
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) activity.findViewById(R.id.input_spinner)).setSelection(input);
		((Spinner) activity.findViewById(R.id.output_spinner)).setSelection(output);
	}

	private void press(int... buttons) {
		for (int id : buttons)
			activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return Controls.text(activity, id);
	}

	private String convert() {
		Controls.clickText(activity, "Convert");
		return text(R.id.OutputAmount);
	}

	@Test
	public void convertsMetersToInches() {
		// Positions 0, 2 and 5 are the ones this test treats as length, meters and inches.
		pick(0, 2, 5);
		press(R.id.button2);
		// 2 x 39.37007 = 78.74014, shown with four decimals as 78.7401.
		assertEquals("78.7401", convert());
		assertEquals("1 Meters = 39.37007 Inches", text(R.id.convType));
	}

	@Test
	public void convertsTemperaturesByFormula() {
		pick(2, 1, 0);
		// 100 C gives (100 x 9) / 5 + 32 = 212.
		press(R.id.button1, R.id.button0, R.id.button0);
		assertEquals("212.0000", convert());
		assertEquals("C to F is: (((C) * 9) / 5) + 32", text(R.id.convType));
		pick(2, 1, 2);
		// The same 100 with output unit 2 gives 100 + 273.15 = 373.15.
		assertEquals("373.1500", convert());
		pick(2, 2, 1);
		// Swapping to input 2 and output 1 gives 100 - 273.15 = -173.15.
		assertEquals("-173.1500", convert());
	}

	@Test
	public void inchesToKilometersUsesTheTrueFactor() {
		pick(0, 5, 4);
		// 100000 inches x 0.0000254 km per inch = 2.54 km.
		press(R.id.button1, R.id.button0, R.id.button0, R.id.button0, R.id.button0, R.id.button0);
		assertEquals("2.5400", convert());
	}

	@Test
	public void keypadTakesOneDotDeletesAndResets() {
		// The second dot is ignored, so the field keeps a single decimal point.
		press(R.id.button1, R.id.buttonDot, R.id.button5, R.id.buttonDot);
		assertEquals("1.5", text(R.id.InputAmount));
		// Two deletes remove "5" and ".", leaving "1"; then a dot and 2 give "1.2".
		press(R.id.buttonBack, R.id.buttonBack, R.id.buttonDot, R.id.button2);
		assertEquals("1.2", text(R.id.InputAmount));
		press(R.id.buttonReset);
		assertEquals("0", text(R.id.InputAmount));
		// After a reset, the shown "0" is replaced by the next digit rather than prefixed to it.
		press(R.id.button7);
		assertEquals("7", text(R.id.InputAmount));
	}
}
