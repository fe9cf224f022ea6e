package com.drarano.miniapps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the controls that the layouts leave without an id, by the word they show, as a user does. */
final class Controls {

	private Controls() {
	}

	static void clickText(Activity activity, String word) {
		View control = find(activity.getWindow().getDecorView(), word);
		if (control == null)
			throw new AssertionError("no control shows " + word);
		control.performClick();
	}

	private static View find(View view, String word) {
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
