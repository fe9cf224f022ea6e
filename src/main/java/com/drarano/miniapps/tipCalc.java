/*
 * Works out a tip and a bill split from an amount, a tip percent and a head count. The percent and
 * the head count live in text views changed by up and down buttons within fixed bounds, and each
 * change calls UpdateTotal, which reads all three inputs and writes four money values.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

public class tipCalc extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipcalc);
		// Fills the outputs once from the layout's starting amount, tip and people.
		UpdateTotal(null);
	}

	/**
	 * A 50 bill at 15 percent for 2 people gives a tip of 7.50, a total of 57.50, 3.75 tip each
	 * and 28.75 each.
	 */
	public void UpdateTotal(View view) {
		DecimalFormat dform = new DecimalFormat("0.00");
		EditText etx = (EditText) findViewById(R.id.amountTextEdit);
		// if there is no digit, such as "" or a lone "." or "-", then set 0 for double
		if(!etx.getText().toString().matches(".*[0-9].*")) {
			// The field itself is rewritten, so the user sees the 0 that the parse below uses.
			etx.setText("0");
		}
		
		double checkAmount = Double.parseDouble(etx.getText().toString()); 
		TextView tx = (TextView) findViewById(R.id.numPeopleStat);
		int numPeople = Integer.parseInt(tx.getText().toString());
		TextView tx1 = (TextView) findViewById(R.id.tipPercStat);
		// The percent is shown as a whole number, so 15 becomes 0.15.
		double tipPerc = Double.parseDouble(tx1.getText().toString())*.01;
		
		double tipTotIs = checkAmount*tipPerc;
		// numPeople is the divisor here; once it is 1 or more, peopleDown keeps it there.
		double perPersonIs = tipTotIs/numPeople;
		double checkTotIs = checkAmount+tipTotIs;
		double TotPerPerson = checkTotIs/numPeople;
		
		TextView tx2 = (TextView) findViewById(R.id.tipTotIs);
		tx2.setText("$"+ dform.format(tipTotIs));
		TextView tx3 = (TextView) findViewById(R.id.checkTotIs);
		tx3.setText("$"+ dform.format(checkTotIs));
		TextView tx4 = (TextView) findViewById(R.id.PerPersonIs);
		tx4.setText("$"+ dform.format(perPersonIs));
		TextView tx5 = (TextView) findViewById(R.id.TotPerPersonIs);
		tx5.setText("$"+ dform.format(TotPerPerson));
		
		
		
	}
	
	public void peopleUp(View view) {
		TextView tx = (TextView) findViewById(R.id.numPeopleStat);
		// Capped at 30; at the cap the count stays put but totals are still refreshed.
		int numPeople = Integer.parseInt(tx.getText().toString());  // current number of people
		if(numPeople < 30)
			numPeople++;

		tx.setText(numPeople+"");
		UpdateTotal(null);
	}
	
	public void peopleDown(View view) {
		TextView tx = (TextView) findViewById(R.id.numPeopleStat);
		// Never drops below 1.
		int numPeople = Integer.parseInt(tx.getText().toString());  // current number of people
		if(numPeople > 1)
			numPeople--;
		tx.setText(numPeople+"");
		UpdateTotal(null);
	}
	
	public void tipUp(View view) {
		TextView tx = (TextView) findViewById(R.id.tipPercStat);
		// Capped at 50 percent.
		int tipPerc = Integer.parseInt(tx.getText().toString());  // current tip percentage
		if(tipPerc < 50)
			tipPerc++;

		tx.setText(tipPerc+"");
		UpdateTotal(null);
	}
	
	public void tipDown(View view) {
		TextView tx = (TextView) findViewById(R.id.tipPercStat);
		// Never drops below 1 percent.
		int tipPerc = Integer.parseInt(tx.getText().toString());  // current tip percentage
		if(tipPerc > 1)
			tipPerc--;
		tx.setText(tipPerc+"");
		UpdateTotal(null);
	}
	
	public void closeView(View view) {
		// close layout
		finish();
	}
	
}
