package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.revmob.RevMob;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.banner.RevMobBanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddCategoryActivity extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener{

	
	private EditText etDesc;
	private EditText etAmount;
	private EditText etDatbb;
	private TextView textCurrency;
	private Button btnSave;
	private Button btnReset;
	private ImageView btnCam;
	private ImageView btnSetDate;
	private ImageView pic;
	private static final int CAMERA_REQUEST = 0;
	Spinner mySpinner; // Spinner For All Category Name
	ArrayList<HashMap<String, String>> name; // This Array For Spinner Only
	String currentDate;
	private int year;
	private int month;
	private int day;  // Variables for Date Picker Dialog
	String desc; // String Description
	final Context context = this; // Context
	boolean cameraClick=false;
	String amount; // String For Amount
	long dateMillis; // Long For Date
	String nameList;
	Calendar c;
	String date;
	long curdate;
	File m_file; // File For Camera
	final String[] from = new String[] { "C_Name" }; // For Showing Category Name in Spinner
	final int[] to = new int[] { android.R.id.text1 }; // For Showing Category Name in Spinner
	DbAdapter db; // Reference Variable for DbAdapter Class
	String billImage; // String For ImageName
	int position;String sd;
	int nameId;String nmes;
	boolean editMode;
	boolean aeditMode;
	boolean deditMode;
	boolean weditMode;
	boolean meditMode;
	String nm;
	String eid;
	String category;
	String descr;
	String amt;
	long dt;
	private long fromDate;
	private long toDate;String intentFrom;
	String catName;
	String Id;int id;
	String pos;
	ArrayList<String> list;
	String value;
	String categoryid;
	Dialog dialog;
	RevMob revmob;
	@Override
	protected void onCreate(Bundle savedInstanceState) { //Method Called When the user first come on AddCategoryActivity Screen
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addcategoryactivity);	

	    revmob = RevMob.start(this);

		
		if(Config.DEBUG){
	        // Only in debug builds are ads served in testing mode.
	        revmob.setTestingMode(RevMobTestingMode.WITH_ADS);
	    }
		
	    RevMobBanner banner = revmob.createBanner(this);
	    ViewGroup view = (ViewGroup) findViewById(R.id.banner);
	    Log.e("banner", "+++++++banner++++"+"AddCategoryActivity" + "++++++++");
	    // The banner is placed inside the R.id.banner container from the layout.
	    view.addView(banner);
		
		
		etDesc = (EditText) findViewById(R.id.etDesc);
		etAmount = (EditText) findViewById(R.id.etAmount);
		etDatbb = (EditText) findViewById(R.id.etDatbb);
		textCurrency=(TextView)findViewById(R.id.textCurrency);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnCam = (ImageView) findViewById(R.id.btnCam);
		mySpinner = (Spinner) findViewById(R.id.spinner);
		db = new DbAdapter(this);
		btnSetDate=(ImageView) findViewById(R.id.btnSetDate);
		pic = (ImageView) findViewById(R.id.pic);
		Prefs.initPrefs(this);
		PrefsDateFormat.initPrefs(this);
		
		 // c starts at the moment the screen was created; the picker moves it to the picked date, so
		 // dateFormat shows that date again on resume.
		 c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH); // Date Picker Dialog
		etDatbb=(EditText)findViewById(R.id.etDatbb);
		// The date can't be typed in and is changed only through the picker.
		etDatbb.setEnabled(false);
		

		
//Data retrieving from intent //....... ID  category  descr amt dt (date) fromDate toDate
		

		Intent detail = getIntent();  //Some Variable For EditMode
		eid=detail.getStringExtra("ID"); 
		category=detail.getStringExtra("category");
		descr=detail.getStringExtra("desc");
		amt=detail.getStringExtra("amt");
		dt=eid==null?0:Long.parseLong(detail.getStringExtra("date")); // The lists send E_Date as a String
		// Preference 1, 2 and 3 pick dd-MM-yyyy, yyyy-MM-dd and MM-dd-yyyy; any other value leaves
		// intentFrom null.
		if(PrefsDateFormat.getDate()==1){
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date current = new Date(dt);
			 intentFrom = sdf.format(current);
		}
		if(PrefsDateFormat.getDate()==2){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date current = new Date(dt);
			 intentFrom = sdf.format(current);
		}
		if(PrefsDateFormat.getDate()==3){
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			Date current = new Date(dt);
			 intentFrom = sdf.format(current);
		}
		fromDate=detail.getLongExtra("from", 0);
		toDate=detail.getLongExtra("to", 0);
		editMode=detail.getBooleanExtra("editMode", false); // EditMode For Today
		aeditMode=detail.getBooleanExtra("aeditMode", false); // EditMode For All
		deditMode=detail.getBooleanExtra("deditMode", false); // EditMode For Date
		weditMode=detail.getBooleanExtra("weditMode", false); // EditMode For week
		meditMode=detail.getBooleanExtra("meditMode", false); // EditMode For Month
		
		if(editMode==true){
			etDesc.setText(descr);
			etAmount.setText(amt);
			etDatbb.setText(intentFrom);
		}

		if(aeditMode==true){
			etDesc.setText(descr);
			etAmount.setText(amt);
			etDatbb.setText(intentFrom);
		}
		
		if(deditMode==true){  //Filling All Fields Stored In The Database For Edittext
			etDesc.setText(descr);
			etAmount.setText(amt);
			etDatbb.setText(intentFrom);
		}
		
		if(meditMode==true){
			etDesc.setText(descr);
			etAmount.setText(amt);
			etDatbb.setText(intentFrom);
		}
		
		if(weditMode==true){
			etDesc.setText(descr);
			etAmount.setText(amt);
			etDatbb.setText(intentFrom);
		}


		
		
	//Listener
		etDesc.setOnClickListener(this);
		etAmount.setOnClickListener(this);
		btnSetDate.setOnClickListener(this);
		btnCam.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnReset.setOnClickListener(this); 
		pic.setOnClickListener(this);
	}
	
	
	public void dateFormat(){
		if (PrefsDateFormat.getDate()==1) {
		
			SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
			currentDate = sdf.format(c.getTime());
			etDatbb.setText(
			""+ sdf.format(c.getTime()));
		}
		if (PrefsDateFormat.getDate()==2) {
			
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			currentDate = sdf.format(c.getTime());
			etDatbb.setText(
			""+sdf.format(c.getTime()));
		}
		if (PrefsDateFormat.getDate()==3) {
			
			SimpleDateFormat sdf=new SimpleDateFormat("MM-dd-yyyy");
			currentDate = sdf.format(c.getTime());
			etDatbb.setText(
			""+ sdf.format(c.getTime()));
		}
	}
	
	
	
 //Refreshes date, currency and spinner every time the screen is resumed
	@Override	public void onResume() {super.onResume();
	// onResume runs after onCreate and again after the camera returns. A new expense gets the date
	// held in c each time, which is the picked date once one is picked; an edit keeps the date in its field.
	if(eid==null) dateFormat();//For Date
	
	textCurrency.setText(""+Prefs.getCurrency());//For Currency
	doAll();  // Calling the Method to Fill Spinner
	}
	
	private void doAll() {  // Method That Is Called To Fill Spinner and when any EditMode True then select the stored category
		
		// The list is read again on every resume, so categories added elsewhere appear here.
		name = db.getCategoryData(); // Show Category Names in Spinner
		
		int pos=0;
		
		SimpleAdapter adapter = new SimpleAdapter(this,name,android.R.layout.simple_spinner_item,from, to);
		adapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.notifyDataSetChanged();
		mySpinner.postInvalidate();
		mySpinner.setAdapter(adapter);
		
		
		if(editMode==true){  //EditMode TRUE In case The User First Come on EditMode For Today Expense
			// If the stored category is not found, pos stays 0 and the first item is selected; if
			// it appears twice, the last match wins.
			for(int i=0;i<name.size();i++){
				
				
			if((name.get(i).get("C_Name").equals(category))){
				
				pos=i;
				
			}
			} mySpinner.setSelection(pos);
		}
		
		
		if(aeditMode==true){ //EditMode TRUE In case The User First Come on EditMode For All Expenses
			for(int i=0;i<name.size();i++){
				
				
				if((name.get(i).get("C_Name").equals(category))){
					
					pos=i;
					
				}
			} mySpinner.setSelection(pos);
		}
		
		if(deditMode==true){//EditMode TRUE In case The User First Come on EditMode For DateWise Expenses
			for(int i=0;i<name.size();i++){
				
				
				if((name.get(i).get("C_Name").equals(category))){
					
					pos=i;
					
				}
			} mySpinner.setSelection(pos);
		}
		
		if(meditMode==true){  //EditMode TRUE In case The User First Come on EditMode For MONTHly Expenses
			for(int i=0;i<name.size();i++){
				
				
				if((name.get(i).get("C_Name").equals(category))){
					
					pos=i;
					
				}
			} mySpinner.setSelection(pos);
		}
		if(weditMode==true){ //EditMode TRUE In case The User First Come on EditMode For WeekLy Expenses
			for(int i=0;i<name.size();i++){
				
				
				if((name.get(i).get("C_Name").equals(category))){
					
					pos=i;
					
				}
			} mySpinner.setSelection(pos);
		}


		mySpinner.setOnItemSelectedListener(this);
		
	}
	
	@Override
	public void onClick(View v) { //Every Click Event Is handled here for the screen
		
		switch (v.getId()) {
		
		case R.id.btnReset:
			btnReset.setEnabled(true);
			etDesc.setText("");
			etAmount.setText("");//Set All Text Fields To empty
		// Reset has no break, so it falls through here and only re-enables Reset again.
		case R.id.etDesc:
			btnReset.setEnabled(true); //IF Description Is Clicked then enable Reset
			break;
		case R.id.etAmount:
			btnReset.setEnabled(true);//IF Amount Is Clicked then enable Reset
			break;
			
		case R.id.btnSetDate: // For Date Picker
			// The dialog is built once and then reused, so it opens on whatever date it last showed.
			showDialog(DATE_DIALOG_ID); // Call the datepicker in DatePicker Method
			break;
		case R.id.btnCam:  //For the Camera Access
			
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //Getting Camera Access Intent
			i.putExtra("android.intent.extra.screenOrientation",ActivityInfo.SCREEN_ORIENTATION_SENSOR); //Camera follows the sensor orientation
			startActivityForResult(i, CAMERA_REQUEST); //Starting Activity For Camera
			Toast.makeText(getApplicationContext(), "Starting Camera", Toast.LENGTH_LONG).show(); //Toast Shown To The User
			btnCam.setEnabled(false);
			break;
			
			
			
		case R.id.btnSave: // Saving The Expense
			Date dateFrom = null;
			String desc = etDesc.getText().toString(); // Fetching Description
			String amount = etAmount.getText().toString();// Fetching Amount
			String date = etDatbb.getText().toString(); // Fetching Date
			

			try{  //Converting String date into Long
				if(PrefsDateFormat.getDate()==1){
				SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
				currentDate = sdf.format(c.getTime());
				Date d=sdf.parse(date);
				dateMillis=d.getTime();

		
                  Log.v("dd", "================="+c.getTime());
				}
				if(PrefsDateFormat.getDate()==2){
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					currentDate = sdf.format(c.getTime());
					Date d=sdf.parse(date);
					dateMillis=d.getTime();
                 
                  Log.v("dd", "================="+c.getTime());
					}
				if(PrefsDateFormat.getDate()==3){
					SimpleDateFormat sdf=new SimpleDateFormat("MM-dd-yyyy");
					currentDate = sdf.format(c.getTime());
					Date d=sdf.parse(date);
					dateMillis=d.getTime();
                  Log.v("dd", "================="+c.getTime());
					}
			
				


			}catch(Exception e){
				
			}
			// matches("") is true only for an empty string, so a field holding just spaces passes
			// this check.
			if(desc.matches("")||amount.matches("")||date.matches("")){	showCustomAlert(); //Fill Blank Fields
				}else{
				
				// Edit flags are tested in this order, so if several are set only the first one
				// counts; each branch updates row eid and returns to the list it came from.
				if(editMode==true){  //If In case the EditMode is true then when button Is clicked data must be updated instead of inserting a new row
					db.UpdateExpense(eid, Id, desc, amount, dateMillis);
					Intent obj = new Intent(this, Today.class);///Today
					obj.putExtra("date", dateMillis);
					startActivity(obj);
					finish();
			
				}else if(aeditMode==true){//If In case the EditMode is true then when button Is clicked data must be updated instead of inserting a new row
					db.UpdateExpense(eid, Id, desc, amount, dateMillis);
					Intent obj = new Intent(this, AllExpense.class);
					startActivity(obj);
					finish();
				
				}else if(deditMode==true){//If In case the EditMode is true then when button Is clicked data must be updated instead of inserting a new row
					db.UpdateExpense(eid, Id, desc, amount, dateMillis);
					Intent obj = new Intent(this, ByDate.class);
					// ByDate receives its range back under the keys "FROM" and "TO", which differ
					// in case from the "from" and "to" extras read in onCreate.
					obj.putExtra("FROM", fromDate);
					obj.putExtra("TO", toDate);
					startActivity(obj);
					finish();
					
					
				}else if(meditMode==true){//If In case the EditMode is true then when button Is clicked data must be updated instead of inserting a new row
					db.UpdateExpense(eid, Id, desc, amount, dateMillis);
					Intent obj = new Intent(this, MonthlyActivity.class);
					startActivity(obj);
					finish();
					
					
					
				}else if(weditMode==true){//If In case the EditMode is true then when button Is clicked data must be updated instead of inserting a new row
					db.UpdateExpense(eid, Id, desc, amount, dateMillis);
					Intent obj = new Intent(this, WeeklyActivity.class);
					startActivity(obj);
					finish();
					
					
					
				}else{
					// Insert mode parses the date again into dateFrom, whose time is stored with
					// the row and passed on to Today.
					try{ //Converting date to long again if in case it is the case of insert mode
						if(PrefsDateFormat.getDate()==1){
						SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
		                dateFrom = new Date();
		                dateFrom=sdf.parse(date);
		                curdate=dateFrom.getTime();
		                
						}
						if(PrefsDateFormat.getDate()==2){
							SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			                dateFrom = new Date();
			                dateFrom=sdf.parse(date);
			                curdate=dateFrom.getTime();
							}
						if(PrefsDateFormat.getDate()==3){
							SimpleDateFormat sdf=new SimpleDateFormat("MM-dd-yyyy");
			                dateFrom = new Date();
			                dateFrom=sdf.parse(date);
			                curdate=dateFrom.getTime();
							}
						
										}catch(Exception e){
					
										}
								
				
				HashMap<String, String> data = new HashMap<String, String>(); //Putting all fields in the hashmap

				// Id is set only in onItemSelected, so a category must have been selected before
				// saving.
				data.put("E_CategoryId", Id);
				data.put("E_Description", desc);
				data.put("E_Amount", amount);
				data.put("E_ImgName", billImage);
				

				db.insertexpense(data, dateFrom.getTime()); //Inserting All data In the Database;
				
				Intent obj = new Intent(this, Today.class);
				obj.putExtra("date", dateFrom.getTime());
				startActivity(obj);																							
			
				}
				etDesc.setText("");
				etAmount.setText("");	
				break;}}}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		btnCam.setEnabled(true); // The camera has returned, so another photo may be taken
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			// With no output file given, the camera returns a small bitmap in the "data" extra.
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			
			if(photo.getWidth()>=photo.getHeight()){ //For Forming square picture
				// Centre-crops a landscape photo to a square: for 320x240 the x offset is
				// 160-120=40, giving a 240x240 square that is then scaled to 160x160.
				Bitmap dstBmp =  
					      Bitmap.createBitmap(photo, photo.getWidth()/2-photo.getHeight()/2, 0, photo.getHeight(), photo.getHeight()); 
					      Bitmap resizedbitmap=Bitmap.createScaledBitmap(dstBmp, 160, 160, true);
					      
					      
					      btnCam.setImageBitmap(resizedbitmap);
					      save(resizedbitmap); //Saving image In a perticular folder on the SdCard
			}else{
				
				Bitmap dstBmp =  
					      Bitmap.createBitmap(photo, 0, photo.getHeight()/2-photo.getWidth()/2, photo.getWidth(), photo.getWidth()); 
					      Bitmap resizedbitmap=Bitmap.createScaledBitmap(dstBmp, 160, 160, true);
					      
					      
					      btnCam.setImageBitmap(resizedbitmap);
					      save(resizedbitmap); //Saving image In a perticular folder on the SdCard
			}  
			} }
	
	static final int DATE_DIALOG_ID = 999; // Id Of The Date Picker Dialog
	
	
	  @Override
	   protected Dialog onCreateDialog(int id) {
		  Dialog dialog = null;
	   switch (id) {
	   case DATE_DIALOG_ID:
	    // set date picker as current date
	    dialog = new DatePickerDialog(this, datePickerListener, year, month, day);
	   }
	   return dialog;
	  }
	  private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
	   

		@Override
	   public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
	    year = selectedYear;
	    month = selectedMonth;
	    day = selectedDay; 
	    c.set(year, month, day); // Kept for dateFormat, which runs again on resume
	    // set selected date into textview
	    String months = checkDigit(month + 1);
	    String days=checkDigit(day);
	    if(PrefsDateFormat.getDate()==1){
	    // The trailing space is ignored when saving, because SimpleDateFormat.parse stops once the
	    // pattern has been matched.
	    etDatbb.setText(
	    		
	      new StringBuilder().append(days).append("-").append(months).append("-")
	      .append(year).append(" "));
	    }
	    if(PrefsDateFormat.getDate()==2){
	    etDatbb.setText(
	    		
	    	      new StringBuilder().append(year).append("-").append(months).append("-")
	    	      .append(days).append(" "));
	    	    }
	    if(PrefsDateFormat.getDate()==3){
	    	etDatbb.setText(
		    		
	    		      new StringBuilder().append(months).append("-").append(days).append("-")
	    		      .append(year).append(" "));
	    		    }
	   }
	  };
	  
		
	  
	  public String checkDigit(int number) { // For Date Format
			// Pads to two digits: 7 gives "07", 12 stays "12".
			return number<=9 ? "0" + number : String.valueOf(number);   
		}
	
	
	
	private void save(Bitmap bitmap) { //For Saving The Image

		String m_path = Environment.getExternalStorageDirectory().toString();// Getting Path Of sdcard

		File m_imgDirectory = new File(m_path + "/ExpenseImages/");			// Saving Path
		if (!m_imgDirectory.exists()) {
			m_imgDirectory.mkdir();// Creating Directory If not Exist
		}
		 m_file = new File(m_path);
		 m_file.delete();
		 // Image<n>.jpg, with a number that no earlier bill image uses.
		 m_file = Config.unusedFile(new File(m_path), "/ExpenseImages/Image", ".jpg");
		
		
		
		try {		
			if (!m_file.exists()) {
				m_file.createNewFile();
			}
			try (OutputStream m_fOut = new FileOutputStream(m_file)) {
				// Writes a mutable ARGB_8888 copy at JPEG quality 75.
				Bitmap m_bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				m_bitmap.compress(Bitmap.CompressFormat.JPEG, 75, m_fOut);	
				m_fOut.flush();
			}
			billImage = m_file.getName(); // Stored with the next new expense
			// Also adds the saved file to the system gallery; any failure in this block is shown
			// as a toast.
			MediaStore.Images.Media.insertImage(getContentResolver(), m_file.getAbsolutePath(), m_file.getName(), m_file.getName()); // Storing

		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}




	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Child 0 is the view showing the current selection; it may be null before the spinner has
		// been laid out.
		TextView selectedText = (TextView) parent.getChildAt(0);
	    if (selectedText != null) {
	      selectedText.setTextColor(Color.parseColor("#363635"));
	    }
    catName = mySpinner.getSelectedItem().toString();
	// The selected item is a HashMap row from getCategoryData, so the id is read by its key.
	Id = ((HashMap<String, String>) mySpinner.getSelectedItem()).get(DbAdapter.KEY_ID);
		
	}




	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
		
	}
	
public void showCustomAlert(){
		
	    
		Context context = getApplicationContext();
		View customToastroot = getLayoutInflater().inflate(R.layout.fillinformationtoast, null); //getting the customToast Layout
		
		Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		// Shows the "fill in all fields" layout as a short toast in the centre of the screen.
		customtoast.setGravity(Gravity.CENTER, 0,0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
		}
}
