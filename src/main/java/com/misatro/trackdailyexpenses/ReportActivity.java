/*
 * Lets the user pick a report range and opens the matching report screen. onCreate computes
 * today's midnight timestamp in the saved date format, presets the Today option and wires
 * listeners. The radio listener keeps the range string and the enabled state of the From/To
 * controls in step, and onClick dispatches on that string. The two date pickers write formatted
 * text into the From/To fields through the shared year, month and day fields, and the Go handler
 * parses that text back with the same format code to pass millisecond bounds on. Format codes 1, 2
 * and 3 select dd-MM-yyyy, yyyy-MM-dd and MM-dd-yyyy throughout.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.revmob.RevMob;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.banner.RevMobBanner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReportActivity extends Activity implements View.OnClickListener {
   

	private RadioGroup radioReport;
	RadioButton rdToday;
	private RadioButton radioButton;
	private Button btnGo;
	/**
	 * range holds the chosen range as "today", "week", "month", "all" or "date". onClick dispatches
	 * on these exact strings.
	 */
	String range, currentDate;
	/**
	 * The image buttons open the pickers, textFrom/textTo are their labels, and etFrom/etTo hold
	 * the chosen dates as text in the current format.
	 */
	private ImageView btnFrom, btnTo;
	private TextView textFrom, textTo;
	private EditText etFrom, etTo;
	  
	Calendar c;
	/**
	 * year, month (zero-based, as Calendar and DatePicker use it) and day start at today and are
	 * overwritten by either picker, so they seed whichever picker dialog is created next.
	 */
	private int year;
	private int month;
	private int day;
	Date current;
	DbAdapter db;
	/**
	 * Midnight of today in milliseconds, sent to the Today report; it stays 0 if the format code
	 * is not 1, 2 or 3.
	 */
	long curDate;
	
	/**
	 * The two dialog ids only need to differ; they route showDialog calls to the matching picker
	 * in onCreateDialog.
	 */
	static final int FROM_DATE_DIALOG_ID = 999;
	
	 static final int TO_DATE_DIALOG_ID = 99;
	 RevMob revmob;
	 /**
	  * from/to hold the raw field text at the last Go press, and dateFromLong/dateToLong hold
	  * their parsed millisecond values that are sent to ByDate.
	  */
	 String from,to;
	 long dateFromLong,dateToLong;
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title bar must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                              WindowManager.LayoutParams.FLAG_FULLSCREEN);
       setContentView(R.layout.reportactivity);
       
       // Starts the ad session and adds a banner to the layout's banner container; in debug
       // builds, testing mode is switched on before the banner is created.
       revmob = RevMob.start(this);
       if (Config.DEBUG)
    	   revmob.setTestingMode(RevMobTestingMode.WITH_ADS);
       RevMobBanner banner = revmob.createBanner(this);
       ViewGroup view = (ViewGroup) findViewById(R.id.banner);
       Log.e("banner", "+++++++banner++++AddCategoryActivity++++++++");
       view.addView(banner);
       
       radioReport = (RadioGroup)findViewById(R.id.radioReport);
       btnGo = (Button)findViewById(R.id.btnGo);
       // check() runs before the change listener is attached, so the listener does not fire here.
       // range and the disabled state below are therefore set by hand to match the Today option.
       radioReport.check(R.id.rdToday);
       range = "today";
       
       btnFrom = (ImageView)findViewById(R.id.btnFrom);
       btnTo = (ImageView)findViewById(R.id.btnTo);
       textFrom = (TextView)findViewById(R.id.textFrom);
       textTo = (TextView)findViewById(R.id.textTo);
       etFrom = (EditText)findViewById(R.id.etFrom);
       etTo = (EditText)findViewById(R.id.etTo);
       // Runs before the first PrefsDateFormat.getDate() read below.
       PrefsDateFormat.initPrefs(this);
       c = Calendar.getInstance();
       year = c.get(Calendar.YEAR);
       month = c.get(Calendar.MONTH);
       day = c.get(Calendar.DAY_OF_MONTH);
       
       
       // Formatting the current time with the saved pattern and parsing it back drops the time of
       // day: 14:30 today formats to the date alone and parses to today at 00:00 in the default
       // time zone. Any exception is swallowed, which leaves curDate at 0.
       try{
    	  if(PrefsDateFormat.getDate()==1)  { 
    	   SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
           currentDate = sdf.format(c.getTime());
           
           Log.v("cu", "============" + currentDate);
          
           
           
           current = sdf.parse(currentDate);
           curDate = current.getTime();
           
           Log.v("c", "============" + curDate);
    	  }
       
    	  if(PrefsDateFormat.getDate()==2)  { 
       	   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
              currentDate = sdf.format(c.getTime());
              
              Log.v("cu", "============" + currentDate);
             
              
              
              
              current = sdf.parse(currentDate);
              curDate = current.getTime();
              Log.v("c", "============" + curDate);
       	  }
    	  
    	  if(PrefsDateFormat.getDate()==3)  { 
           	   SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
                  currentDate = sdf.format(c.getTime());
                  
                  
                  
                  current = sdf.parse(currentDate);
                  curDate = current.getTime();
                  
           	  }
   
       } catch(Exception e) {
    	   
       }
       
       
             // The From/To controls start disabled and greyed with #d3d3d3 because Today is
             // preselected; the Date option later switches them to the darker #363635.
             db = new DbAdapter(this);
           etFrom.setEnabled(false);
           etTo.setEnabled(false);
           btnFrom.setEnabled(false);
           btnTo.setEnabled(false);
           textFrom.setEnabled(false);
           textTo.setEnabled(false);
           btnFrom.setImageResource(R.drawable.ic_action_go_to_today2);
           btnTo.setImageResource(R.drawable.ic_action_go_to_today2);
           textFrom.setTextColor(Color.parseColor("#d3d3d3"));
           textTo.setTextColor(Color.parseColor("#d3d3d3"));
    
        // register listeners for button
        btnGo.setOnClickListener(this);
        btnFrom.setOnClickListener(this);
        btnTo.setOnClickListener(this);
        // perform setOnCheckedChangeListener event on RadioGroup
        radioReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Besides setting range, each non-Date option disables and greys the From/To
                // controls and clears any typed dates, so a later switch back to Date starts with
                // empty fields. Go is enabled in every case.
                radioButton = (RadioButton) findViewById(checkedId);
                radioButton.setChecked(true);
                switch (checkedId) {
                case R.id.rdToday:
                    if (checkedId == radioButton.getId()) {
                    	
                      
                          etFrom.setEnabled(false);
                          etTo.setEnabled(false);
                          btnFrom.setEnabled(false);
                          btnTo.setEnabled(false);
                          textFrom.setEnabled(false);
                          textTo.setEnabled(false);
                          btnGo.setEnabled(true);
                          btnFrom.setImageResource(R.drawable.ic_action_go_to_today2);
                          btnTo.setImageResource(R.drawable.ic_action_go_to_today2);
                          textFrom.setTextColor(Color.parseColor("#d3d3d3"));
                          textTo.setTextColor(Color.parseColor("#d3d3d3"));
                          etFrom.setText("");
                          etTo.setText("");
                          range = "today";
                        
                       
                     
                    }

                    break;

                case R.id.rdWeek:

                    if (checkedId == radioButton.getId()) {
                    	 
                         
                          etFrom.setEnabled(false);
                          etTo.setEnabled(false);
                          btnFrom.setEnabled(false);
                          btnTo.setEnabled(false);
                          textFrom.setEnabled(false);
                          btnGo.setEnabled(true);
                          textTo.setEnabled(false);
                          btnFrom.setImageResource(R.drawable.ic_action_go_to_today2);
                          btnTo.setImageResource(R.drawable.ic_action_go_to_today2);
                          textFrom.setTextColor(Color.parseColor("#d3d3d3"));
                          textTo.setTextColor(Color.parseColor("#d3d3d3"));
                          etFrom.setText("");
                          etTo.setText("");
                          range = "week";

                     
                    }

                    break;
                    case R.id.rdMonth:

                    if (checkedId == radioButton.getId()) {
                    	 
                        
                          etFrom.setEnabled(false);
                          etTo.setEnabled(false);
                          btnFrom.setEnabled(false);
                          btnTo.setEnabled(false);
                          textFrom.setEnabled(false);
                          btnGo.setEnabled(true);
                          textTo.setEnabled(false);
                          btnFrom.setImageResource(R.drawable.ic_action_go_to_today2);
                          btnTo.setImageResource(R.drawable.ic_action_go_to_today2);
                          textFrom.setTextColor(Color.parseColor("#d3d3d3"));
                          textTo.setTextColor(Color.parseColor("#d3d3d3"));
                          etFrom.setText("");
                          etTo.setText("");
                          range = "month";

                     
                    }

                    break;    
                    case R.id.rdAll:

                    if (checkedId == radioButton.getId()) {
                    
                        
                          etFrom.setEnabled(false);
                          etTo.setEnabled(false);
                          btnFrom.setEnabled(false);
                          btnTo.setEnabled(false);
                          textFrom.setEnabled(false);
                          btnGo.setEnabled(true);
                          textTo.setEnabled(false);
                          btnFrom.setImageResource(R.drawable.ic_action_go_to_today2);
                          btnTo.setImageResource(R.drawable.ic_action_go_to_today2);
                          textFrom.setTextColor(Color.parseColor("#d3d3d3"));
                          textTo.setTextColor(Color.parseColor("#d3d3d3"));
                          etFrom.setText("");
                          etTo.setText("");
                          range = "all";

                     
                    }

                    break; 
                    
                    
                case R.id.rdDate:

                    if (checkedId == radioButton.getId()) {
                    	 
                         
                          // Date enables the pickers and fields but keeps whatever text they
                          // already hold.
                          etFrom.setEnabled(true);
                          etTo.setEnabled(true);
                          btnFrom.setEnabled(true);
                          btnTo.setEnabled(true);
                          btnGo.setEnabled(true);
                          textFrom.setEnabled(true);
                          textTo.setEnabled(true);
                          btnFrom.setImageResource(R.drawable.ic_action_go_to_today);
                          btnTo.setImageResource(R.drawable.ic_action_go_to_today);
                          textFrom.setTextColor(Color.parseColor("#363635"));
                          textTo.setTextColor(Color.parseColor("#363635"));
                          range = "date";

                     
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
        case R.id.btnFrom:
           // showDialog calls onCreateDialog only the first time for each id; later calls show the
           // same dialog again, so its start date is fixed when it is first created.
           showDialog(FROM_DATE_DIALOG_ID);
            break;
        case R.id.btnTo:
        	showDialog(TO_DATE_DIALOG_ID);
            break;
        case R.id.btnGo:
        	
        	// Today gets curDate under the "date" extra; the week, month and all reports are
        	// started without extras.
        	if(range.equals("today")==true){
        						Intent intent1 = new Intent(
												getApplicationContext(),
												Today.class);
												intent1.putExtra("date", curDate);
												startActivity(intent1);
            	
        		
        	}else if(range.equals("week")==true){
        		
        		
				Intent intent2 = new Intent(
						getApplicationContext(),
						WeeklyActivity.class);
						startActivity(intent2);
				
        		
        	}
        	
        	else if(range.equals("month")==true){
        		
        		
				Intent intent3 = new Intent(
						getApplicationContext(),
						MonthlyActivity.class);
						startActivity(intent3);
				
        		
        	}
        	
        	else if(range.equals("all")==true){
        		
        		Intent intent4 = new Intent(
						getApplicationContext(),
						AllExpense.class);
						startActivity(intent4);
						
        		
        	}

else if(range.equals("date")==true){
        		
        		 // The first pass for each format code fills dateFromLong and dateToLong. A parse
        		 // failure there is caught silently and leaves both values as they were. The
        		 // trailing space the pickers append does not matter, because parse(String) reads
        		 // from the start and may stop before the end of the text.
        		 from = etFrom.getText().toString();
	        	 to = etTo.getText().toString();
	        	
	        	 if(PrefsDateFormat.getDate()==1) {
	        		 
	         		
	         		 
	         		 
	         		 try{
					 SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		        	 from = etFrom.getText().toString();
		        	 to = etTo.getText().toString();
		        	 Date dateFrom = sdf.parse(from);
		        	 Date dateTo = sdf.parse(to);
		        	 dateFromLong = dateFrom.getTime();
		        	 dateToLong = dateTo.getTime();
	         		 } catch (Exception e) {
	        			 
	        		 }
	         	 }	 
	        	 
	        	 
	        	 
	        	 if(PrefsDateFormat.getDate()==2) {
		        		 
		         		
		         		 
		         		 
		         		 try{
						 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			        	 from = etFrom.getText().toString();
			        	 to = etTo.getText().toString();
			        	 Date dateFrom = sdf.parse(from);
			        	 Date dateTo = sdf.parse(to);
			        	 dateFromLong = dateFrom.getTime();
			        	 dateToLong = dateTo.getTime();
		         		 } catch (Exception e) {
		        			 
		        		 }
		         	 }	 
	        	 
	        	 if(PrefsDateFormat.getDate()==3) {
	        		 
		         		
		         		 
		         		 
		         		 try{
						 SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			        	 from = etFrom.getText().toString();
			        	 to = etTo.getText().toString();
			        	 Date dateFrom = sdf.parse(from);
			        	 Date dateTo = sdf.parse(to);
			        	 dateFromLong = dateFrom.getTime();
			        	 dateToLong = dateTo.getTime();
		         		 } catch (Exception e) {
		        			 
		        		 }
		         	 }	 
	        	
	        	 // The second pass parses the same text again to compare the two dates. A From
	        	 // earlier than or equal to To opens ByDate with the millisecond bounds, and a
	        	 // later From shows a toast. If either field cannot be parsed, the ParseException
	        	 // is only printed and nothing opens, so an empty field leads to no screen and no
	        	 // message.
	        	 if(PrefsDateFormat.getDate()==1) {
	        		 
        		 
	        		 SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	        		 
	        		 try {		    
	        			    Date date1 = sdf.parse(from);
	        			    Date date2 = sdf.parse(to);
	        			 
	        			    // Results below zero and equal to zero take the same path, so a
	        			    // one-day range with From equal to To is accepted.
	        			    if(date1.compareTo(date2)<0){

	        		    		Intent obj = new Intent(this, ByDate.class);
								obj.putExtra("FROM", dateFromLong);
								obj.putExtra("TO", dateToLong);
								startActivity(obj);

	        			    }
	        			    else if(date1.compareTo(date2)==0){

	        			    	Intent obj = new Intent(this, ByDate.class);
								obj.putExtra("FROM", dateFromLong);
								obj.putExtra("TO", dateToLong);
								startActivity(obj);

	        			    }else{
	        			    	 Toast.makeText(getBaseContext(),
	        					        "Enter Correct Date", Toast.LENGTH_SHORT)
	        					        .show();
	        			    }
	        			 } catch (ParseException e) {
	        			e.printStackTrace();
	        		}
	         	 }
	         		 
	         		 
	         		 
	         		 
	         	
	         		// This is the same comparison as above, for the yyyy-MM-dd pattern.
	         		if(PrefsDateFormat.getDate()==2) {
		        		 
		        		 
		        		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		        		 
		        		 try {		    
		        			    Date date1 = sdf.parse(from);
		        			    Date date2 = sdf.parse(to);
		        			 
		        			    if(date1.compareTo(date2)<0){

		        		    		Intent obj = new Intent(this, ByDate.class);
									obj.putExtra("FROM", dateFromLong);
									obj.putExtra("TO", dateToLong);
									startActivity(obj);

		        			    }
		        			    else if(date1.compareTo(date2)==0){

		        			    	Intent obj = new Intent(this, ByDate.class);
									obj.putExtra("FROM", dateFromLong);
									obj.putExtra("TO", dateToLong);
									startActivity(obj);

		        			    }else{
		        			    	 Toast.makeText(getBaseContext(),
		        					        "Enter Correct Date", Toast.LENGTH_SHORT)
		        					        .show();
		        			    }
		        			 } catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		         	 }	
	         		
	         		// This is the same comparison as above, for the MM-dd-yyyy pattern.
	         		if(PrefsDateFormat.getDate()==3) {
		        		 
		        		 
		        		 SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
		        		 
		        		 try {		    
		        			    Date date1 = sdf.parse(from);
		        			    Date date2 = sdf.parse(to);
		        			 
		        			    if(date1.compareTo(date2)<0){

		        		    		Intent obj = new Intent(this, ByDate.class);
									obj.putExtra("FROM", dateFromLong);
									obj.putExtra("TO", dateToLong);
									startActivity(obj);

		        			    }
		        			    else if(date1.compareTo(date2)==0){

		        			    	Intent obj = new Intent(this, ByDate.class);
									obj.putExtra("FROM", dateFromLong);
									obj.putExtra("TO", dateToLong);
									startActivity(obj);

		        			    }else{
		        			    	 Toast.makeText(getBaseContext(),
		        					        "Enter Correct Date", Toast.LENGTH_SHORT)
		        					        .show();
		        			    }
		        			 } catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		         	 }	
	         		
	         
	         		
	               	 }
        	
	         
        	
  else {
        	// Any other range value falls back to the Today report.
        	Intent intent1 = new Intent(
					getApplicationContext(),
					Today.class);
					intent1.putExtra("date", curDate);
					startActivity(intent1);
        	
        	
        	}
        	
        
            break;
        default:

            break;
        }

    }
    
    /**
     * Stores the picked date in the shared year, month and day fields and writes it into etFrom in
     * the saved format, with each part zero-padded and followed by a space. monthOfYear is
     * zero-based, hence the +1: day 5 of month index 2 with code 1 gives "05-03-" followed by the
     * year.
     */
    private DatePickerDialog.OnDateSetListener fromDateSetListener =
    new DatePickerDialog.OnDateSetListener() {

    @Override
    public void onDateSet(DatePicker view, int myear, 
    		int monthOfYear, int dayOfMonth) {
        year = myear;
        month = monthOfYear;
        day = dayOfMonth;
        
        String months = checkDigit(month+1);
		String  days = checkDigit(day);
        
      
        
        
                    if(PrefsDateFormat.getDate()==1)  {
        	etFrom.setText(new StringBuilder().append(days).append("-")
	                .append(months).append("-").append(year).append(" "));
        
                    }
                    
                    if(PrefsDateFormat.getDate()==2)  {
              	  etFrom.setText(new StringBuilder().append(year).append("-")
              		.append(months).append("-").append(days).append(" "));
              
                          }
           
                    if(PrefsDateFormat.getDate()==3)  {
                 	  etFrom.setText(new StringBuilder().append(months).append("-")
                 		.append(days).append("-").append(year).append(" "));
                 		
                             }
                    
          

      }
  };
  
  /**
   * Mirrors fromDateSetListener but writes etTo. Both listeners overwrite the same year, month and
   * day, so whichever picker ran last sets the start values of any dialog created afterwards.
   */
  private DatePickerDialog.OnDateSetListener toDateSetListener =
  new DatePickerDialog.OnDateSetListener() {

  @Override
  public void onDateSet(DatePicker view, int myear, 
  		int monthOfYear, int dayOfMonth) {
      year = myear;
      month = monthOfYear;
      day = dayOfMonth;
      
      String months = checkDigit(month+1);
  	  String  days = checkDigit(day);
      
    
      
      
                  if(PrefsDateFormat.getDate()==1)  {
      	etTo.setText(new StringBuilder().append(days).append("-")
	.append(months).append("-").append(year).append(" "));
      
                  }
                  
                  if(PrefsDateFormat.getDate()==2)  {
            	  etTo.setText(new StringBuilder().append(year).append("-")
            		.append(months).append("-").append(days).append(" "));
            
                        }
         
                  if(PrefsDateFormat.getDate()==3)  {
               	  etTo.setText(new StringBuilder().append(months).append("-")
               		.append(days).append("-").append(year).append(" "));
               		
                           }
      
        

    }
};
  
  @Override
  protected Dialog onCreateDialog(int id) {
      // Any id other than the two picker ids returns null.
      Dialog dialog = null;

      switch (id) {
  case FROM_DATE_DIALOG_ID:
      
      // picker starts at the last selected date
  	  
      dialog = new DatePickerDialog(this, fromDateSetListener, year, month, day);
      break;
      
  case TO_DATE_DIALOG_ID:
      
      // picker starts at the last selected date
  	  
      dialog = new DatePickerDialog(this, toDateSetListener, year, month, day);
      break;
   }
      return dialog;
   }
  
  /**
   * Pads values below 10 with a leading zero, so 3 gives "03" and 12 gives "12". It is used for
   * month and day so the text matches the two-digit patterns.
   */
  public String checkDigit(int number)
	 {
	 return number<=9?"0"+number:String.valueOf(number);
	 }

}
