/*
 * Launcher screen that starts one mini app per button with an explicit Intent naming its class,
 * and finishes itself from closeView. Each handler takes the clicked View, which is the signature
 * a layout click handler needs. Each started screen opens above this one, so closing it returns
 * here.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: buttonApp1 to buttonApp5 open the five mini apps, buttonApp6 closes it.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The buttons come from this layout, so it must be set before any handler can run.
		setContentView(R.layout.activity_main);
	}

	public void openMetConv(View view) {
		startActivity(new Intent(this, metConv.class));
	}

	public void openTipCalc(View view) {
		startActivity(new Intent(this, tipCalc.class));
	}

	public void openTimeElapsed(View view) {
		startActivity(new Intent(this, timeElapsed.class));
	}

	public void openFuzzyClock(View view) {
		startActivity(new Intent(this, fuzzyClock.class));
	}

	public void openTilePuzzle(View view) {
		startActivity(new Intent(this, tilePuzzle.class));
	}

	public void closeView(View view) {
		// close layout
		finish();
	}
}
