/*
 * Runs a unit-converter screen. The user picks a measurement type, then an input unit and an
 * output unit, and types a number on an on-screen keypad. A spinner listener calls
 * changeInOutSpinners, which loads the chosen unit list into both unit spinners and stores the
 * type name in curConvIs. The keypad methods only edit inputIs and hasDec and echo inputIs to
 * InputAmount, so OutputAmount changes only when UpdateConv runs. UpdateConv multiplies by a table
 * factor picked by the two spinner positions, or applies a temperature formula, so each unit
 * list's order must match its matrix's rows and columns.
 */
package com.drarano.miniapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

public class metConv extends Activity {
	String whichDig;
	/**
	 * Factor table indexed [input position][output position], rebuilt on every UpdateConv call;
	 * any cell never assigned stays Java's default 0.0.
	 */
	double lengthMatrix[][] = new double[9][9];
	/**
	 * Only the first four rows and columns are assigned, so positions 4 to 8 read 0.0.
	 */
	double weightMatrix[][] = new double[9][9];
	/**
	 * Rows and columns 0 to 8 are assigned and index 9 stays 0.0.
	 */
	double volumeMatrix[][] = new double[10][10];
	/**
	 * Typed number kept as text and parsed only in UpdateConv; addDig caps it at 10 characters.
	 */
	String inputIs = "";
	/**
	 * True while inputIs holds a decimal point, so addDot adds only one.
	 */
	Boolean hasDec = false;
	/**
	 * Text of the selected measurement type; UpdateConv picks its branch by finding "Length",
	 * "Volume", "Weight" or "Temperature" in it, so the initial value matches none of them.
	 */
	String curConvIs = "lTypes";
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metconv);
        
        // Both unit spinners start with the lTypes list and share one adapter, so they always list
        // the same units.
        Spinner inputSpinner = (Spinner) findViewById(R.id.input_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.lTypes, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inputSpinner.setAdapter(adapter);
        
        Spinner outputSpinner = (Spinner) findViewById(R.id.output_spinner);
        outputSpinner.setAdapter(adapter);
        
        adapter = ArrayAdapter.createFromResource(
                this, R.array.mTypes, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner mTypespinner = (Spinner) findViewById(R.id.mType_spinner);
        mTypespinner.setAdapter(adapter);
        
        // Fires when the user picks a type and, as Android does for a spinner's first layout, for
        // the initial selection, so the unit lists and curConvIs get set without a tap.
        mTypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapter, View view, int pos,
					long id) {
				// Run the method and pass it the position that was chosen
				changeInOutSpinners(pos);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

        });
        
        // Computes once at startup; null is passed because UpdateConv never uses its View
        // argument.
        UpdateConv(null);
    }
    
    /**
     * Position 0 to 3 indexes typesAre, so the type list must keep the order length, volume,
     * temperature, weight; a higher position would throw ArrayIndexOutOfBoundsException.
     */
    public void changeInOutSpinners(int position) {
    	// Based on the position selected in mTypespinner assign what values should be in the input and output spinners
    	int[] typesAre = {R.array.lTypes, R.array.vTypes, R.array.tTypes, R.array.wTypes};
    	
    	Spinner mTypespinner = (Spinner) findViewById(R.id.mType_spinner);
        // Reads the label rather than pos because UpdateConv matches on words inside the text.
        curConvIs = mTypespinner.getSelectedItem().toString();
       
    	
        Spinner inputSpinner = (Spinner) findViewById(R.id.input_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, typesAre[position], android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inputSpinner.setAdapter(adapter);

        Spinner outputSpinner = (Spinner) findViewById(R.id.output_spinner);
        // Setting a new adapter on both spinners puts each back at its first unit.
        outputSpinner.setAdapter(adapter);
    	
    }
    
    /**
     * Appends the tag of the pressed button, so every digit button needs a String tag or the cast
     * throws ClassCastException; the parameter shadows the whichDig field.
     */
    public void addDig(View whichDig) {
    	
    	if(inputIs.length() < 10) {
    		// A lone "0" from resetInput or subDig is dropped, so pressing 7 gives "7" and not
    		// "07".
    		if(inputIs == "0") { inputIs = ""; }// catches when input is simply "0" and reset
    		
    		String whichDigSent = (String) whichDig.getTag();
    		inputIs = inputIs + whichDigSent;
    		
        	TextView tx = (TextView)this.findViewById(R.id.InputAmount);
        	tx.setText(inputIs);
    	}

    }
    
    /**
     * Adds one point at most; subDig and resetInput clear hasDec again.
     */
    public void addDot(View view) {
    	if(!hasDec) {
    		inputIs = inputIs + ".";
    		
        	TextView tx = (TextView)this.findViewById(R.id.InputAmount);
        	tx.setText(inputIs);
        	
    		hasDec = true;
    	}
    }

    public void subDig(View view) {
    	
    	if(inputIs.length() > 0) {
    		// Drops the last character, e.g. "12.5" becomes "12." and "7" becomes "".
    		String sub = inputIs.substring(0, inputIs.length()-1);
    		inputIs = sub;
    		
    		TextView tx = (TextView)this.findViewById(R.id.InputAmount);
        	tx.setText(inputIs);
        	
        	// The display may show empty while inputIs becomes "0", so Double.parseDouble in
        	// UpdateConv still has a number.
        	if(inputIs.length() == 0) { inputIs = "0"; }
        	
    		// Rescans the text instead of tracking which character was removed, so deleting the
    		// point re-enables addDot and deleting a digit keeps it blocked.
    		hasDec = false;
    		
    		// Try and make sure that two decs isnt possible invisibly
    		if(inputIs.indexOf(".") > -1) {
    			hasDec = true;
    		}
    	}
    }
    
    /**
     * Starts over from 0; the shown result stays until UpdateConv runs again.
     */
    public void resetInput(View view) {
    	inputIs = "0";
		hasDec = false;
		
    	TextView tx = (TextView)this.findViewById(R.id.InputAmount);
    	tx.setText(inputIs);
    }
    
    /**
     * The View parameter fits Android's layout onClick handler signature and is never read.
     */
    public void UpdateConv(View view) {
    	
        Spinner spinner = (Spinner) findViewById(R.id.input_spinner);
        String sInputType = spinner.getSelectedItem().toString();
        // Positions index the matrices; the names are only used in the formula text and the
        // temperature checks.
        int iInputPos = spinner.getSelectedItemPosition();
        
        Spinner spinnerOut = (Spinner) findViewById(R.id.output_spinner);
        String sOutputType = spinnerOut.getSelectedItem().toString();
        int iOutputPos = spinnerOut.getSelectedItemPosition();
        
        // Weight matrix 
        weightMatrix[0][0] = 1;		weightMatrix[0][1] = 2.20462;		weightMatrix[0][2] = 1000;		weightMatrix[0][3] = 35.27392;
        weightMatrix[1][0] = 0.4535924;	weightMatrix[1][1] = 1;    weightMatrix[1][2] = 453.5924; weightMatrix[1][3] = 15.9999;
        weightMatrix[2][0] = .001;	weightMatrix[2][1] = 0.002204;	weightMatrix[2][2] = 1;	weightMatrix[2][3] = 0.03527;
        weightMatrix[3][0] = 0.02834;	weightMatrix[3][1] = 0.0625;	weightMatrix[3][2] = 28.34955;	weightMatrix[3][3] = 1;
        
        // Length matrix
        lengthMatrix[0][0] = 1;	lengthMatrix[0][1] = .1;	lengthMatrix[0][2] = .001;	lengthMatrix[0][3] = .0001;	lengthMatrix[0][4] = .000001;	lengthMatrix[0][5] = .03937007;	lengthMatrix[0][6] = .0032808;		lengthMatrix[0][7] = .0010936;		lengthMatrix[0][8] = .000000621;
        lengthMatrix[1][0] = 10;	lengthMatrix[1][1] = 1;	lengthMatrix[1][2] = .01;	lengthMatrix[1][3] = .001;	lengthMatrix[1][4] = .00001;		lengthMatrix[1][5] = .3937007;	lengthMatrix[1][6] = .03281;		lengthMatrix[1][7] = .010936;		lengthMatrix[1][8] = .00000621;
        lengthMatrix[2][0] = 1000;	lengthMatrix[2][1] = 100;	lengthMatrix[2][2] = 1;	lengthMatrix[2][3] = .1;	lengthMatrix[2][4] = .001;		lengthMatrix[2][5] = 39.37007;	lengthMatrix[2][6] = 3.28083;		lengthMatrix[2][7] = 1.0936;		lengthMatrix[2][8] = .0006213;
        lengthMatrix[3][0] = 10000;	lengthMatrix[3][1] = 1000;	lengthMatrix[3][2] = 10;	lengthMatrix[3][3] = 1;	lengthMatrix[3][4] = .01;		lengthMatrix[3][5] = 393.7007;	lengthMatrix[3][6] = 32.8083;		lengthMatrix[3][7] = 10.9361;		lengthMatrix[3][8] = .006213;
        lengthMatrix[4][0] = 1000000;	lengthMatrix[4][1] = 100000;	lengthMatrix[4][2] = 1000;	lengthMatrix[4][3] = 100;	lengthMatrix[4][4] = 1;		lengthMatrix[4][5] = 39370.08;	lengthMatrix[4][6] = 3280.83;		lengthMatrix[4][7] = 1093.61;		lengthMatrix[4][8] = .6213711;
        lengthMatrix[5][0] = 25.4;		lengthMatrix[5][1] = 2.54;		lengthMatrix[5][2] = .0254;		lengthMatrix[5][3] = .00254;	lengthMatrix[5][4] = .0000254;		lengthMatrix[5][5] = 1;			lengthMatrix[5][6] = .0833333;		lengthMatrix[5][7] = .02777;		lengthMatrix[5][8] = .0000157828;
        lengthMatrix[6][0] = 304.8;		lengthMatrix[6][1] = 30.48;		lengthMatrix[6][2] = .3048;		lengthMatrix[6][3] = .03048;	lengthMatrix[6][4] = .00030480;		lengthMatrix[6][5] = 12;		lengthMatrix[6][6] = 1;				lengthMatrix[6][7] = .333333;		lengthMatrix[6][8] = .000189;
        lengthMatrix[7][0] = 914.4;		lengthMatrix[7][1] = 91.44;		lengthMatrix[7][2] = .9144;		lengthMatrix[7][3] = .09144;	lengthMatrix[7][4] = .00091440;		lengthMatrix[7][5] = 36;		lengthMatrix[7][6] = 3;				lengthMatrix[7][7] = 1;				lengthMatrix[7][8] = .000568;
        lengthMatrix[8][0] = 1609344;	lengthMatrix[8][1] = 160934.4;	lengthMatrix[8][2] = 1609.344;	lengthMatrix[8][3] = 160.9344; lengthMatrix[8][4] = 1.609344;	lengthMatrix[8][5] = 63360.0;	lengthMatrix[8][6] = 5280.0;		lengthMatrix[8][7] = 1760.0;		lengthMatrix[8][8] = 1;
        
        // Volume matrix
        volumeMatrix[0][0] = 1;			volumeMatrix[0][1] = 0.06249;			volumeMatrix[0][2] = 0.2365882;			volumeMatrix[0][3] = 236.588;
        volumeMatrix[0][4] = 0.49999;	volumeMatrix[0][5] = 0.249999;			volumeMatrix[0][6] = 15.9999;			volumeMatrix[0][7] = 47.9999;		volumeMatrix[0][8] = 8;
        volumeMatrix[1][0] = 16;		volumeMatrix[1][1] = 1;					volumeMatrix[1][2] = 3.7854;			volumeMatrix[1][3] = 3785.4117;
        volumeMatrix[1][4] = 8;			volumeMatrix[1][5] = 4;					volumeMatrix[1][6] = 255.9999;			volumeMatrix[1][7] = 767.9999;		volumeMatrix[1][8] = 128;
        volumeMatrix[2][0] = 4.22675;	volumeMatrix[2][1] = 0.26417;			volumeMatrix[2][2] = 1;				volumeMatrix[2][3] = 1000;
        volumeMatrix[2][4] = 2.1133;	volumeMatrix[2][5] = 1.056688;			volumeMatrix[2][6] = 67.62804;			volumeMatrix[2][7] = 202.884;		volumeMatrix[2][8] = 33.814;
        volumeMatrix[3][0] = .00422;	volumeMatrix[3][1] = 0.000264;			volumeMatrix[3][2] = 0.001;				volumeMatrix[3][3] = 1;
        volumeMatrix[3][4] = .002113;	volumeMatrix[3][5] = 0.0010566;			volumeMatrix[3][6] = 0.06762;			volumeMatrix[3][7] = 0.202884;		volumeMatrix[3][8] = 0.033814;
        volumeMatrix[4][0] = 2;			volumeMatrix[4][1] = 0.124999;			volumeMatrix[4][2] = 0.47317;			volumeMatrix[4][3] = 473.176;
        volumeMatrix[4][4] = 1;			volumeMatrix[4][5] = 0.5;				volumeMatrix[4][6] = 31.9999;			volumeMatrix[4][7] = 95.9999;		volumeMatrix[4][8] = 16;
        volumeMatrix[5][0] = 4;			volumeMatrix[5][1] = 0.24999;			volumeMatrix[5][2] = 0.94635;			volumeMatrix[5][3] = 946.3529;
        volumeMatrix[5][4] = 2;			volumeMatrix[5][5] = 1;					volumeMatrix[5][6] = 63.999;			volumeMatrix[5][7] = 191.999;		volumeMatrix[5][8] = 32;
        volumeMatrix[6][0] = 0.0625;	volumeMatrix[6][1] = 0.003906;			volumeMatrix[6][2] = 0.014786;			volumeMatrix[6][3] = 14.7868;
        volumeMatrix[6][4] = 0.03125;	volumeMatrix[6][5] = 0.01562;			volumeMatrix[6][6] = 1;					volumeMatrix[6][7] = 3;				volumeMatrix[6][8] = 0.5;
        volumeMatrix[7][0] = .0208333;	volumeMatrix[7][1] = 0.001302;			volumeMatrix[7][2] = 0.00492;			volumeMatrix[7][3] = 4.9289;
        volumeMatrix[7][4] = 0.010416;	volumeMatrix[7][5] = 0.005208;			volumeMatrix[7][6] = 0.3333;			volumeMatrix[7][7] = 1;				volumeMatrix[7][8] = .16667;
        volumeMatrix[8][0] = .125;		volumeMatrix[8][1] = 0.0078125;			volumeMatrix[8][2] = 0.0295735;			volumeMatrix[8][3] = 29.5735;
        volumeMatrix[8][4] = 0.0625;	volumeMatrix[8][5] = 0.03125;			volumeMatrix[8][6] = 2;					volumeMatrix[8][7] = 6;				volumeMatrix[8][8] = 1;
        
        // Text from subDig or resetInput is "0", not empty; this covers any other empty input.
        if(inputIs == "") { inputIs = "0"; }
        
        // Always four decimal places, e.g. 100 prints as "100.0000".
        DecimalFormat dform = new DecimalFormat("0.0000");
        double finOutput = 0;
        double finInput = Double.parseDouble( inputIs );
        String convTypeText = "Formula will show here";
        
        // Work the matrix based conversions
        if(curConvIs.indexOf("Length") > -1) {
            // Worked case: input 2 with input position 6 and output position 5 gives 2 *
            // lengthMatrix[6][5] = 2 * 12 = 24, shown as "24.0000".
            finOutput = finInput * lengthMatrix[iInputPos][iOutputPos];
            // The factor is joined with Java's double-to-text form, so 12 appears as "12.0".
            convTypeText = "1 "+sInputType+" = "+lengthMatrix[iInputPos][iOutputPos]+" "+sOutputType;
        }
        
        if(curConvIs.indexOf("Volume") > -1) {
            finOutput = finInput * volumeMatrix[iInputPos][iOutputPos];
            convTypeText = "1 "+sInputType+" = "+volumeMatrix[iInputPos][iOutputPos]+" "+sOutputType;
        }
        
        if(curConvIs.indexOf("Weight") > -1) {
            finOutput = finInput * weightMatrix[iInputPos][iOutputPos];
            convTypeText = "1 "+sInputType+" = "+weightMatrix[iInputPos][iOutputPos]+" "+sOutputType;
        }
        
        // Work the temperature conversions
        if(curConvIs.indexOf("Temperature") > -1) {
        	
        	// The unit checks match single letters in the unit names and are separate ifs, not
        	// else-ifs, so a later match overwrites an earlier result.
        	if(sInputType.indexOf("F") > -1) {
        		// 212 F gives (212 - 32) / 9 * 5 = 180 / 9 * 5 = 100.
        		if(sOutputType.indexOf("C") > -1) { finOutput = (finInput - 32)/9 * 5; convTypeText = "F to C is: (((F) - 32) / 9) * 5"; }
        		// 32 F gives (459.67 + 32) * 5 / 9 = 273.15.
        		if(sOutputType.indexOf("K") > -1) { finOutput = (459.67+finInput) * 5/9; convTypeText = "F to K is: (F + 459.67) * 5/9"; }
        		if(sOutputType.indexOf("F") > -1) { finOutput = finInput; convTypeText = "F to F is: equal"; }
        	}
        	
        	if(sInputType.indexOf("C") > -1) {
        		// 100 C gives 100 * 9 / 5 + 32 = 212.
        		if(sOutputType.indexOf("F") > -1) { finOutput = ((finInput * 9)/5) + 32; convTypeText = "C to F is: (((C) * 9) / 5) + 32"; }
        		if(sOutputType.indexOf("K") > -1) { finOutput = finInput + 273.15; convTypeText = "C to K is: C + 273.15"; }
        		if(sOutputType.indexOf("C") > -1) { finOutput = finInput; convTypeText = "C to C is: equal"; }
        	}
        	
        	if(sInputType.indexOf("K") > -1) {
        		// 273.15 K gives 273.15 * 9 / 5 - 459.67 = 32.
        		if(sOutputType.indexOf("F") > -1) {finOutput = ((finInput * 9)/5) - 459.67; convTypeText = "K to F is: K * 9/5 - 459.67"; }
        		if(sOutputType.indexOf("C") > -1) { finOutput = finInput - 273.15; convTypeText = "K to C is: K - 273.15"; }
        		if(sOutputType.indexOf("K") > -1) { finOutput = finInput; convTypeText = "K to K is: equal"; }
        	}
        }
        
        //Print the formula used to get it there
        TextView convTypeView = (TextView)this.findViewById(R.id.convType);
    	// Shows either the one-unit factor line or the formula line set by whichever branch
    	// matched last.
    	convTypeView.setText(convTypeText);
        
        TextView outputView = (TextView)this.findViewById(R.id.OutputAmount);
    	// If no branch matched, finOutput stays 0 and shows "0.0000".
    	outputView.setText(dform.format(finOutput));
    }
    
    public void closeView(View view) {
    	// Closes the screen and returns to the previous activity.
    	finish();
    }
   
}
