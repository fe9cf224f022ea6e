/*
 * Test helpers for reading text views and clicking controls. text reads a TextView's current text
 * by id. clickText searches the whole window depth first from the decor view and clicks the first
 * TextView whose text matches. Button extends TextView, so buttons are found too.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads the screens' text views, and finds the controls that the layouts leave without an id by the word they show. */
final class Controls {

	private Controls() {
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void clickText(Activity activity, String word) {
		View control = find(activity.getWindow().getDecorView(), word);
		// Throwing here makes a renamed or missing label fail the test at once, instead of a later
		// assertion failing for no clear reason.
		if (control == null)
			throw new AssertionError("no control shows " + word);
		control.performClick();
	}

	private static View find(View view, String word) {
		// contentEquals compares the shown CharSequence, styled or not, and the match is whole and
		// case-sensitive.
		if (view instanceof TextView && word.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), word);
				if (found != null)
					return found;
			}
		return null;
	}
}
