/*
 * Shows the current time as a rounded phrase such as "Quarter Past Three", plus the weekday name.
 * onCreate fills both labels once. setClockText takes a View so a layout button can call it to
 * refresh the labels, and closeView finishes the activity.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class fuzzyClock extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuzzyclock);				
		// Passing null works because setClockText never reads its view argument.
		setClockText(null);				
	}

	public void setClockText(View view) {
		
		Date dt = new Date();
		  
		int hours = dt.getHours();
		int mins = dt.getMinutes();
		
        // from the "...of" phrases on, the time is told relative to the next hour
        if (mins >= 33) {hours = hours + 1;}
        
        // Hours run from 0 to 23, or reach 24 after the bump at 23:33 or later; both 0 and 24 map
        // to Twelve, so 23:45 reads "Quarter of Twelve".
        String hoursIs = "";
        if (hours == 1 ||hours == 13) hoursIs = "One";  
        if (hours == 2 ||hours == 14) hoursIs = "Two";  
        if (hours == 3 ||hours == 15) hoursIs = "Three";  
        if (hours == 4 ||hours == 16) hoursIs = "Four";  
        if (hours == 5 ||hours == 17) hoursIs = "Five";  
        if (hours == 6 ||hours == 18) hoursIs = "Six";  
        if (hours == 7 ||hours == 19) hoursIs = "Seven";  
        if (hours == 8 ||hours == 20) hoursIs = "Eight";  
        if (hours == 9 ||hours == 21) hoursIs = "Nine";  
        if (hours == 10 ||hours == 22) hoursIs = "Ten";  
        if (hours == 11 ||hours == 23) hoursIs = "Eleven";  
        if (hours == 12 ||hours == 24 ||hours == 0) hoursIs = "Twelve";  
        
        // Later checks overwrite earlier ones, so the last threshold passed wins; for example, 47
        // minutes passes 43 but not 49, which gives "Quarter of ".
        String fp = "";
        if (mins >= 1) fp = "Just After ";
        if (mins >= 4) fp = "Five After ";
        if (mins >= 9) fp = "Ten After ";
        if (mins >= 13) fp = "Quarter Past ";
        if (mins >= 18) fp = "Twenty After ";
        if (mins >= 23) fp = "Twenty Five Past ";
        if (mins >= 28) fp = "Half Past ";
        if (mins >= 33) fp = "Twenty Five of ";
        if (mins >= 39) fp = "Twenty to ";
        if (mins >= 43) fp = "Quarter of ";
        if (mins >= 49) fp = "Ten to ";
        if (mins >= 53) fp = "Five of ";
        if (mins >= 56) fp = "Almost ";
        
        String message = "";    
        // The EEEE pattern gives the full weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayOfTheWeek = sdf.format(dt);        
        // At minute 0 fp is still empty, so the "O'clock" form is used instead.
        if (mins == 0) 
           message = message + hoursIs + " O'clock";
        else
           message = message + fp + hoursIs;
        
        TextView messageIs = (TextView)findViewById(R.id.dayMessage);
		messageIs.setText(dayOfTheWeek);
		TextView messageIs1 = (TextView)findViewById(R.id.clockMessage);
		messageIs1.setText(message);
			        
	}	
 
    public void closeView(View view) {
	  finish();
	}

}
