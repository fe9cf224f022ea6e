/*
 * Shows how much time lies between two user-picked dates. The p fields hold the start date and the
 * m fields the later one; each button opens a date dialog, 0 for the start and 1 for the later
 * date. Picking a date stores it, redraws both dates and recomputes the gap in days, hours,
 * minutes, seconds and years. Both dates start as today.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class timeElapsed extends Activity {

	/**
	 * Start date; the month is 0-based as in Calendar.
	 */
	private TextView pDateDisplay;
	private Button pPickDate;
	private int pYear;
	private int pMonth;
	private int pDay;
    /**
     * Later date, chosen through dialog id 1.
     */
    private TextView mDateDisplay;
    private Button mPickDate;
    private int mYear;
    private int mMonth;
    private int mDay;

    private static final int DATE_DIALOG_ID = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timeelapsed);
        // capture our View elements
        pDateDisplay = (TextView) findViewById(R.id.showPastDate);
        pPickDate = (Button) findViewById(R.id.buttonPastDate);
                  
        // add a click listener to the button
        
        pPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        
         // capture our View elements
         mDateDisplay = (TextView) findViewById(R.id.showLaterDate);
         mPickDate = (Button) findViewById(R.id.buttonLaterDate);
        
         // add a click listener to the button
         mPickDate.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                     showDialog(1);
                 }
         });

         // get the current date, and set to both outputs
         final Calendar c = Calendar.getInstance();
         pYear = c.get(Calendar.YEAR);
         pMonth = c.get(Calendar.MONTH);
         pDay = c.get(Calendar.DAY_OF_MONTH);
         mYear = c.get(Calendar.YEAR);
         mMonth = c.get(Calendar.MONTH);
         mDay = c.get(Calendar.DAY_OF_MONTH);
         
         // display the current date
         updateDisplay();
}

    /**
     * Runs when the later-date dialog is confirmed.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, 
                                 int monthOfYear, int dayOfMonth) {
                   mYear = year;
                   mMonth = monthOfYear;
                   mDay = dayOfMonth;
                   updateDisplay();
                   updateElapsed(null);
            }
    };
    
    /**
     * Runs when the start-date dialog is confirmed; like the other listener, it redraws both dates
     * and recomputes the gap.
     */
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, 
                                     int monthOfYear, int dayOfMonth) {
                       pYear = year;
                       pMonth = monthOfYear;
                       pDay = dayOfMonth;
                       updateDisplay();
                       updateElapsed(null);
                }
    };

    // updates the date in the TextView
    private void updateDisplay() {
            // Month index 2 with day 5 shows as "3/5/" followed by the year and a space.
            pDateDisplay.setText(
            		new StringBuilder()
                                    // Month is 0 based so add 1
                                    .append(pMonth + 1).append("/")
                                    .append(pDay).append("/")
                                    .append(pYear).append(" "));
            mDateDisplay.setText(
            		new StringBuilder()
            				// Month is 0 based so add 1
            				.append(mMonth + 1).append("/")
            				.append(mDay).append("/")
            				.append(mYear).append(" "));
    	}

    /**
     * Managed dialogs call this only the first time each id is shown and reuse that dialog
     * afterwards, so the date passed here sets only its first value; other ids return null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, pDateSetListener, pYear, pMonth, pDay);
        case 1:
            return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
		return null;
    }
    
    /**
     * Both calendars keep the current time of day, so apart from the short gap between the two
     * getInstance calls only the date fields differ. Calendar recomputes its time only at
     * getTimeInMillis, so the order of the set calls does not matter.
     */
    public void updateElapsed(View view) {
    	// update all elapsed output fields
    	
        Calendar pastdate = Calendar.getInstance();
        pastdate.set(Calendar.DAY_OF_MONTH, pDay);
        pastdate.set(Calendar.MONTH, pMonth);
        pastdate.set(Calendar.YEAR, pYear);
        
        Calendar futuredate = Calendar.getInstance();
        futuredate.set(Calendar.DAY_OF_MONTH, mDay);
        futuredate.set(Calendar.MONTH, mMonth);
        futuredate.set(Calendar.YEAR, mYear);
        
                 

    	
    	// get difference in milliseconds
    	 long dateDiff = futuredate.getTimeInMillis()-pastdate.getTimeInMillis();
    	 DecimalFormat dform = new DecimalFormat("0.00");
    	 
    	 // Days are rounded, since a daylight saving change makes a day 23 or 25 hours long; the
    	 // other units are truncated separately from the raw milliseconds.
    	 long resultDays = Math.round(dateDiff/(60*60*24*1000.0));
    	 // Long division truncates toward zero: dates two days apart give about 172,800,000 ms, so
    	 // 2 days, 48 hours, 2,880 minutes and 172,800 seconds; a later date before the start
    	 // gives negative values.
    	 long resultHours = dateDiff/(60*60*1000);
    	 long resultMinutes = dateDiff/(60*1000);
    	 long resultSecs = dateDiff/(1000);
    	 // Years use the rounded day count over 365.25 with two decimals, so 2 days (about 0.0055)
    	 // shows 0.01.
    	 double resultYears = resultDays/365.25;
    	 
    	 TextView tx = (TextView) findViewById(R.id.elapsedDaysIs);
    	 tx.setText(resultDays+"");
    	 TextView tx1 = (TextView) findViewById(R.id.elapsedHoursIs);
    	 tx1.setText(resultHours+"");
    	 TextView tx2 = (TextView) findViewById(R.id.elapsedMinutesIs);
    	 tx2.setText(resultMinutes+"");
    	 TextView tx3 = (TextView) findViewById(R.id.elapsedSecsIs);
    	 tx3.setText(resultSecs+"");
      	 TextView tx4 = (TextView) findViewById(R.id.elapsedYearsIs);
      	 tx4.setText(dform.format(resultYears));
    }

	public void closeView(View view) {
		// close layout
		finish();
	}
}
