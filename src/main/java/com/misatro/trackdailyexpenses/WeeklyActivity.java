/*
 * Shows the expense rows dated from six days ago through today, adds up their amounts, and lets
 * the user export or email them, chart them, or edit or delete one row. onCreate works out the
 * date range with date() and setCurrentDateOnView(), loads the rows, and fills the values, names
 * and distribution lists that the chart buttons pass on. Tapping a row saves its id and position
 * and opens the option dialog. A long press saves only the id and opens the options menu. After a
 * delete, the activity starts a new copy of itself and finishes, so everything is loaded again.
 */
package com.misatro.trackdailyexpenses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.revmob.RevMob;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own listener: onClick handles the four buttons and onItemClick handles taps on list
 * rows.
 */
public class WeeklyActivity extends ListActivity implements 
		View.OnClickListener, AdapterView.OnItemClickListener{

	/**
	 * Passed to Config.counter on every button click.
	 */
	RevMob revmob;
	DbAdapter db;
	ListView list;

	/**
	 * Each map is one row keyed by column names such as E_Amount. The same list backs the adapter,
	 * so a list position indexes it directly, as editIntent does with pos.
	 */
	ArrayList<HashMap<String, String>> weeklyData;

	private TextView txtid;
	private TextView textCategory;
	private TextView textDesc;
	private TextView textAmount;
	private TextView textDate;

	private Button btnShow, BarGraph;
	private Button btnEmail;
	private Button btnChart;
	private TextView textTotal, textImg;
	private EditText et;

	String from, startText;
	/**
	 * Epoch milliseconds, each the start of a day.
	 */
	long endDate, startDate;
	int year, month, day;
	Calendar c;
	Calendar calendar;
	String currentDate;

	/**
	 * Amount strings exactly as stored; sent to the bar graph.
	 */
	ArrayList<String> values = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	/**
	 * Percent shares of the total, sent to the pie chart.
	 */
	ArrayList<Double> distribution = new ArrayList<Double>();


	/**
	 * Row id read as text from the tapped row's txtid view. The delete handlers and editIntent use
	 * whatever value was stored last.
	 */
	private String id;
	/**
	 * Set only by onItemClick, so a long press leaves it at the position of the last tapped row.
	 */
	int pos;

	//alert dialog
	final Context context = this;
	Dialog dialogOption;

	/**
	 * total starts at 0 and is summed once in onCreate; result only holds the most recent share.
	 */
	double total,result;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);

		db = new DbAdapter(this);
		btnShow = (Button) findViewById(R.id.btnShow);
		btnEmail = (Button)findViewById(R.id.btnEmail);
		btnChart = (Button)findViewById(R.id.btnChart);
		BarGraph = (Button)findViewById(R.id.BarGraph);

		textTotal = (TextView) findViewById(R.id.textTotal);

		date();
		setCurrentDateOnView();
		revmob = RevMob.start(this);
		

		btnShow.setOnClickListener(this);
		btnEmail.setOnClickListener(this);
		btnChart.setOnClickListener(this);
		BarGraph.setOnClickListener(this);
		
		TextView textCur = (TextView)findViewById(R.id.textCur);
		Prefs.initPrefs(this);
		textCur.setText(Prefs.getCurrency());

		// Loads rows from startDate, the start of the day six days ago, to endDate, the start of
		// today. date() and setCurrentDateOnView() must run first, or both bounds are still 0.
		weeklyData = db.getAllExpenseWeekly(startDate, endDate);

		// values and names are filled row by row, so index j of values, names and distribution
		// refers to the same row. This holds only if each row has both keys. An E_Amount that does
		// not parse as a double throws here and stops onCreate.
		for(HashMap<String, String> map : weeklyData){
			for(Map.Entry<String, String> mapEntry : map.entrySet()){			
				if(mapEntry.getKey().equals("E_Amount")){
					String value = mapEntry.getValue();
					total += Double.parseDouble(value);
					values.add(value);
				}
				if(mapEntry.getKey().equals("E_CategoryName")){
					String name = mapEntry.getValue();
					names.add(""+name);
				}
			}
		}
		// Each amount's share of the total, as a percent. For example, amounts 20 and 30 give total
		// 50 and shares 40.0 and 60.0. If every amount is zero, total is 0 and each share is NaN.
		for(int j=0; j < values.size(); j++){
			double amount = Double.parseDouble(values.get(j));
			result = 100.0 * amount / total;	
			distribution.add(result);
		}

		// Rounds to two decimals. The cast makes the division floating point, so it does not cut
		// off the fraction of the long. For example, 12.3456 becomes 1234.56, rounds to 1235, and
		// shows as 12.35.
		textTotal.setText(""+(double)Math.round(total * 100) / 100);

		// The five keys fill the five view ids in the same order. The currency and the date-format
		// setting go to the adapter along with them.
		ListAdapter adapter = new RecordListAdapter(this,weeklyData ,Prefs.getCurrency()
				,PrefsDateFormat.getDate(), R.layout.bydate, new String[] { "E_Id", "E_CategoryName", "E_Description", "E_Amount", "E_Date" },
				new int[] { R.id.txtid,	R.id.textCategory,R.id.textDesc, R.id.textAmount, R.id.textDate });
		setListAdapter(adapter);

		list = getListView();
		list.setOnItemClickListener(this);

		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			// Returning true consumes the long press, so onItemClick does not fire as well. The
			// options menu that opens acts on the id stored here.
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				TextView txtid = (TextView) arg1.findViewById(R.id.txtid);
				id = txtid.getText().toString();
				openOptionsMenu();

				return true;
			}
		});
	}

	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {  
		super.onCreateOptionsMenu(menu);  
		MenuInflater mi = getMenuInflater();  
		mi.inflate(R.menu.main, menu);  
		return true;  
	}  

	@Override  
	public boolean onOptionsItemSelected(MenuItem item) {  

		// Only the delete item has an action. Every item, handled or not, returns true.
		switch (item.getItemId())  
		{  
		case R.id.delete:  

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			alertDialogBuilder.setTitle("Are You Sure");
			alertDialogBuilder
			.setMessage("You Want to Delete!")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					// The dialog's int parameter is also named id, so the outer class is named to
					// reach the stored row id.
					db.delete_Expense(WeeklyActivity.this.id);
					launchIntent();
					dialog.cancel();

				}
			})

			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, just close
					// the dialog box and do nothing
					dialog.cancel();
				}
			});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();

			break;  
		default:  
			break;  
		}  
		return true;  
	}

	/**
	 * Starting a fresh copy and finishing this one runs onCreate again. That recomputes the range,
	 * list, total and chart lists after a delete.
	 */
	public void launchIntent(){

		Intent it = new Intent(this, WeeklyActivity.class);
		startActivity(it);
		finish();


	}

	@SuppressLint("SimpleDateFormat")
	public void setCurrentDateOnView() {
		et  = (EditText) findViewById(R.id.et);
		final Calendar c=Calendar.getInstance();
		year=c.get(Calendar.YEAR);
		month=c.get(Calendar.MONTH);
		day=c.get(Calendar.DAY_OF_MONTH);

		try {
			if(PrefsDateFormat.getDate() == 1){
				// Same format-then-parse round trip as in date(): endDate becomes today's midnight. A
				// setting other than 1, 2 or 3 leaves endDate unchanged.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				currentDate = sdf.format(c.getTime());
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd","================="+c.getTime());
			}
			if(PrefsDateFormat.getDate() == 2){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				currentDate = sdf.format(c.getTime());
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd","================="+c.getTime());
			}
			if(PrefsDateFormat.getDate() == 3){
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				currentDate = sdf.format(c.getTime());
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd","================="+c.getTime());
			}
		} 
		catch (Exception e) {}
	}

	@SuppressLint("SimpleDateFormat")
	public void date(){
		try{
			if(PrefsDateFormat.getDate() == 1){
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				// Formatting and then parsing the date drops the time of day, so startDate is midnight
				// six days back. Counted with today, that spans seven calendar days. If the format
				// setting is not 1, 2 or 3, or parsing throws, startDate keeps its earlier value.
				calendar = new GregorianCalendar();
				calendar.add(Calendar.DAY_OF_MONTH,-6);
				startText = sdf.format(calendar.getTime());
				Date d = sdf.parse(startText);
				startDate = d.getTime();
				Log.v("ddtt","================="+startDate);
			}
			if(PrefsDateFormat.getDate() == 2){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				calendar = new GregorianCalendar();
				calendar.add(Calendar.DAY_OF_MONTH,-6);
				startText = sdf.format(calendar.getTime());
				Date d = sdf.parse(startText);
				startDate = d.getTime();
				Log.v("ddtt","================="+startDate);
			}
			if(PrefsDateFormat.getDate() == 3){
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				calendar = new GregorianCalendar();
				calendar.add(Calendar.DAY_OF_MONTH,-6);
				startText = sdf.format(calendar.getTime());
				Date dateFrom = sdf.parse(startText);
				startDate = dateFrom.getTime();
				Log.v("ddtt","================="+startDate);
			}
		} catch (Exception e) {}
	}

	/**
	 * Queries the database again with the same range rather than reusing weeklyData. Rows get
	 * 1-based numbers, category and description go through Config.csv, and amount and date are
	 * written as stored.
	 */
	public StringBuilder createReportFile(){

		StringBuilder sb = new StringBuilder();
		ArrayList<HashMap<String, String>> rows = db.getAllExpenseWeekly(startDate, endDate);
		sb.append("#,Category,Description,Amount,Date"+"\n");
		for(int i=0;i<rows.size();i++){
			sb.append(i+1+","+Config.csv(rows.get(i).get("E_CategoryName"))+","+Config.csv(rows.get(i).get("E_Description"))+","+rows.get(i).get("E_Amount")+" ,"+rows.get(i).get("E_Date")+"\n");
		}
		return sb;
	}

	/**
	 * Writes the CSV into an Expense folder on external storage and creates the folder if needed.
	 * Config.unusedFile picks the file. Try-with-resources closes the writer even if append fails.
	 * Any exception is logged and its message shown in a toast.
	 */
	public void storeReportFile(){

		StringBuilder sb = createReportFile();

		try
		{
			File root = new File(Environment.getExternalStorageDirectory(),"Expense");
			if(!root.exists()){
				root.mkdirs();
			}

			File file = Config.unusedFile(root,"expense",".csv");
			try (FileWriter writer = new FileWriter (file)) {

				writer.append(sb);
				writer.flush();
			}
			Toast.makeText(this,"Excel Sheet Saved In"+file, Toast.LENGTH_SHORT).show();
		}

		catch(Exception e) {
			Log.e("Exception", e.getLocalizedMessage());
			Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();	
		}
	}

	/**
	 * Puts the report in the message body, not in an attachment. The recipient is left empty so
	 * the user fills it in, and the message/rfc822 type limits the chooser to apps that accept
	 * email.
	 */
	private void sendMail(){

		StringBuilder sb = createReportFile();

		String emailID = "";	
		String sub = "Expense Logger";

		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
		email.putExtra(Intent.EXTRA_SUBJECT, sub);
		email.putExtra(Intent.EXTRA_TEXT, sb.toString());
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
	}
	
	@Override
	public void onClick(View v) {
		// Runs on every button click, before the switch.
		Config.counter(this, revmob);
		switch (v.getId()) 
		{
		case R.id.btnShow:
			Log.e("click counter", "+++++++ShowWeeklyActivity++++++++" + Config.click_counter);
			storeReportFile();
			break;

		case R.id.btnEmail:
			Log.e("click counter", "+++++++EmailWeeklyActivity++++++++" + Config.click_counter);
			Toast.makeText(getApplicationContext(), "Send Email", Toast.LENGTH_LONG).show();
			sendMail();
			break;
		case R.id.btnChart:
			Log.e("click counter", "+++++++ChartWeeklyActivity++++++++" + Config.click_counter);
			Toast.makeText(getApplicationContext(), "Pie Chart", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, PieChartActivity.class);
			// names and distribution are passed as parallel lists, one entry per row.
			intent.putStringArrayListExtra("nm", names);
			intent.putExtra("val", distribution);
			startActivity(intent);
			break;
		case R.id.BarGraph:
			Log.e("click counter", "+++++++GraphWeeklyActivity++++++++" + Config.click_counter);
			Toast.makeText(getApplicationContext(), "Bar Graph", Toast.LENGTH_LONG).show();
			// The bar graph gets the raw amount strings, while the pie chart gets percent shares.
			Intent bargraph = new Intent(this,BarGraph.class);
			// values and names are passed as parallel lists, one entry per row.
			bargraph.putStringArrayListExtra("value", values);
			bargraph.putStringArrayListExtra("nm", names);
			startActivity(bargraph);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> lv, View v, int position, long id) {
		
			TextView txtid = (TextView) v.findViewById(R.id.txtid);
			this.id = txtid.getText().toString();
			pos = position;
			showDelete();
			dialogOption.show();
	}

	//***** dialog box
	public void showDelete(){

		dialogOption = new Dialog(context);

		dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));		
		dialogOption.setContentView(R.layout.optiondialog);


		Button delete = (Button) dialogOption.findViewById(R.id.btnDelete);
		Button edit = (Button) dialogOption.findViewById(R.id.btnEdit);

		delete.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				dialogOption.dismiss();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle("Are You Sure");
				alertDialogBuilder
						.setMessage("You Want to Delete!")
						.setCancelable(false)
						.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {

								// As in the menu handler, the outer id is named explicitly because
								// the parameter id shadows it.
								db.delete_Expense(WeeklyActivity.this.id);
								launchIntent();
								dialog.cancel();

							}

						})

				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		});

		edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 

				editIntent();
				dialogOption.dismiss();
			}
		});
	}

	/**
	 * pos is always set here, since this dialog only opens from onItemClick. weditMode tells
	 * AddCategoryActivity that it is editing, and the row's fields come from weeklyData at pos.
	 * Finishing means that returning shows no stale weekly list.
	 */
	public void editIntent() {

		Intent intent = new Intent(this, AddCategoryActivity.class);
		intent.putExtra("ID", id);
		intent.putExtra("weditMode", true);
		intent.putExtra("category", weeklyData.get(pos).get("E_CategoryName"));
		intent.putExtra("desc", weeklyData.get(pos).get("E_Description"));
		intent.putExtra("amt", weeklyData.get(pos).get("E_Amount"));
		intent.putExtra("date", weeklyData.get(pos).get("E_Date"));
		startActivity(intent);
		finish();

	}

}
