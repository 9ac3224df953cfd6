/*
 * Edits the currency code and the date format code that the report screens read. onCreate shows
 * the saved currency, or USD when none is stored, and preselects the radio button for format code
 * 1, 2 or 3. The radio listener records a new pick in dateFormat. Save always stores the currency
 * text and stores the format code only when dateFormat is 1, 2 or 3, then closes; Cancel closes
 * without storing anything.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Settings extends Activity implements  View.OnClickListener {
   

	private RadioGroup radioReport;
	 RadioButton rdDate, rdDate1, rdDate2;
	private RadioButton radioButton;
	private Button btnSa,btnCa;
	 /**
	  * Holds the format code picked during this visit: 0 until the user changes the selection,
	  * otherwise 1, 2 or 3, matching rdDate, rdDate1 and rdDate2.
	  */
	 int dateFormat;
	 private TextView textCur;
	 private EditText etCur;
	private TextView textSym;
	
	 
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        
        radioReport = (RadioGroup)findViewById(R.id.radioReport);
       
        btnSa = (Button)findViewById(R.id.btnSa);
        btnCa = (Button)findViewById(R.id.btnCa);
        textCur = (TextView)findViewById(R.id.textCur);
        textSym = (TextView)findViewById(R.id.textSym);
        etCur = (EditText)findViewById(R.id.etCur);
        
              btnSa.setOnClickListener(this);
              btnCa.setOnClickListener(this);
              // Both preference helpers are initialised before any getter below is called.
              PrefsDateFormat.initPrefs(this);
              Prefs.initPrefs(this);
              
              // A stored value, even an empty one, is shown as it is; only null falls back to USD.
              if(Prefs.getCurrency()!=null) {
            	  String cur = Prefs.getCurrency();
            	  
            		  etCur.setText(cur);
              } else  etCur.setText("USD");
              
              // The saved code preselects its button. check() runs before the listener is
              // attached, so dateFormat stays 0 unless the user picks again.
              if(PrefsDateFormat.getDate()==1) {
            	  
            	  radioReport.check(R.id.rdDate);  
              }
              if(PrefsDateFormat.getDate()==2) {
            	  radioReport.check(R.id.rdDate1);  
              }
              if(PrefsDateFormat.getDate()==3) {
            	  radioReport.check(R.id.rdDate2);  
              }

        // perform setOnCheckedChangeListener event on RadioGroup
        radioReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                radioButton = (RadioButton) findViewById(checkedId);
                radioButton.setChecked(true);
                // Each option maps to its format code, and the codes match the dd-MM-yyyy,
                // yyyy-MM-dd and MM-dd-yyyy patterns used by ReportActivity.
                switch (checkedId) {
                case R.id.rdDate:

                    if (checkedId == radioButton.getId()) {
                    	
                      
                          dateFormat =1;
                        
                       
                     
                    }
                    

                    break;
                    
                case R.id.rdDate1:

                    if (checkedId == radioButton.getId()) {
                    	
                      
                          dateFormat =2;
                        
                       
                     
                    }
                    

                    break;
                    
                case R.id.rdDate2:

                    if (checkedId == radioButton.getId()) {
                    	
                      
                          dateFormat =3;
                        
                       
                     
                    }
                    

                    break;

               
                

                default:

                    break;

                }

            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        
        case R.id.btnSa:
        	// The text is stored without checks, so an empty field saves an empty currency.
        	String currency = etCur.getText().toString();
        	
        		Prefs.setCurrency(currency);
        	
        	
        	// When dateFormat is 0 (no change this visit), the stored format code is left as it was.
        	if(dateFormat==1) {
        		PrefsDateFormat.setDate(1);
        }
        
        if(dateFormat==2) {
    		PrefsDateFormat.setDate(2);
    }
        
        if(dateFormat==3) {
    		PrefsDateFormat.setDate(3);
    }
   
        
        
        	finish(); 
            break;
        case R.id.btnCa:
        	
        	finish(); 
            break;    
      
       default:

            break;
        }

    }
}
