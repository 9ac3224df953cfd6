/*
 * Lists the expenses from thirty days ago to today and shows their total. It also offers CSV
 * export, email, a pie chart and a bar graph. onCreate builds the date range with date() and
 * setCurrentDateOnView(), then queries the rows once. From those rows it fills the values, names
 * and distribution lists, which the chart buttons later send as extras. A tap on a row stores its
 * id and position and opens an edit/delete dialog. A long press stores only the id and opens the
 * options menu, whose delete item uses that id. After a delete, launchIntent() restarts the screen
 * so the list, total and shares are computed again.
 */
package com.misatro.trackdailyexpenses;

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

public class MonthlyActivity extends ListActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Kept so the anonymous listeners can build dialogs with the activity as their context.
	 */
	final Context context = this;
	DbAdapter db;
	TextView textCategory, textDesc, textAmount, textDate, textTotal, textImg,txtid;
	private Button btnShow, btnEmail, btnChart,BarGraph;
	EditText et;
	ListView list;
	String startText, from, currentDate;
	/**
	 * Row id of the expense last tapped or long-pressed, read from its txtid view. Both delete and
	 * edit act on it, so a click must set it before either runs.
	 */
	private String id;
	/**
	 * Rows for the current range, in the order the adapter shows them. editIntent() indexes this
	 * list with pos.
	 */
	ArrayList<HashMap<String, String>> monthlyData;
	Dialog  dialogOption;
	/**
	 * pos is set only by a short tap. year, month and day are filled by setCurrentDateOnView().
	 */
	int year, month, day, pos;

	/**
	 * Epoch-millisecond bounds for the monthly query. Both stay 0 when the saved date format code
	 * is not 1, 2 or 3.
	 */
	long startDate, endDate;
	/**
	 * total sums every E_Amount. result holds only the last share computed.
	 */
	double result, total;
	RevMob revmob;
	/**
	 * Amount strings in row order, sent unchanged to the bar graph.
	 */
	ArrayList<String> values = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	/**
	 * Each amount's percentage of the total, sent to the pie chart.
	 */
	ArrayList<Double> distribution = new ArrayList<Double>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		textTotal = (TextView) findViewById(R.id.textTotal);
		btnShow = (Button) findViewById(R.id.btnShow);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnChart = (Button) findViewById(R.id.btnChart);
		BarGraph = (Button) findViewById(R.id.BarGraph);
		revmob = RevMob.start(this);
		// Both preference helpers keep static handles that are null until initPrefs runs. These
		// calls must therefore precede any getDate() or getCurrency().
		PrefsDateFormat.initPrefs(this);
		TextView textCur = (TextView) findViewById(R.id.textCur);
		Prefs.initPrefs(this);
		textCur.setText(Prefs.getCurrency());
		db = new DbAdapter(this);
		// date() sets startDate, the start of the range, and setCurrentDateOnView() sets endDate, the end.
		// Both must run before the query below, and setCurrentDateOnView() must also run before et
		// is read on the next lines, because it is what assigns et.
		date();
		setCurrentDateOnView();
		btnShow.setOnClickListener(this);
		btnEmail.setOnClickListener(this);
		btnChart.setOnClickListener(this);
		BarGraph.setOnClickListener(this);
		from = et.getText().toString();
		// createReportFile() runs this same range query again, so exports reflect the database at
		// click time rather than this list.
		monthlyData = db.getAllExpenseMonthly(startDate, endDate);
		// Each row adds one amount to values and one name to names. The pie chart pairs names.get(i)
		// with distribution.get(i), so every row needs both keys for the indexes to stay aligned.
		for (HashMap<String, String> map : monthlyData) {
			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				if (mapEntry.getKey().equals("E_Amount")) {
					String value = mapEntry.getValue();
					// A non-numeric amount makes Double.parseDouble throw NumberFormatException,
					// which stops onCreate.
					total += Double.parseDouble(value);
					values.add(value);
				}
				if((mapEntry.getKey().equals("E_CategoryName"))){
					String name = mapEntry.getValue();
					names.add(name+"");
				}
			}
			

		}
		// share of each expense in the monthly total, in percent
		for (int j=0;j<values.size();j++) {
			// When total is 0, as with only zero amounts, 0 * 100 / 0 gives NaN for each share.
			double amount = Double.parseDouble(values.get(j));
			// For example, amounts 30 and 70 give total 100, so the shares are 30.0 and 70.0.
			result = amount * 100 / total;	
			distribution.add(result);
		}
		
		// Rounds to two decimals: 12.346 * 100 is about 1234.6, Math.round gives 1235, and
		// dividing by 100.0 gives 12.35.
		textTotal.setText(""+Math.round(total * 100.0) / 100.0);

		// The key and view-id arrays pair up by index. E_Id goes to txtid, which the click
		// handlers read back as the row id.
		ListAdapter adapter = new RecordListAdapter(this, monthlyData,
				Prefs.getCurrency(), PrefsDateFormat.getDate(), R.layout.bydate,
				new String[] { "E_Id", "E_CategoryName", "E_Description",
						"E_Amount", "E_Date" }, new int[] { R.id.txtid,R.id.textCategory, R.id.textDesc,
						R.id.textAmount, R.id.textDate });

		setListAdapter(adapter);
		list = getListView();
		list.setOnItemClickListener(this);
		
		// Records only the id, not pos, then opens the options menu. Returning true consumes the
		// long press, so the short-tap handler does not also fire.
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

	        @Override
	        public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long rowId) {
	       	 txtid=(TextView) v.findViewById(R.id.txtid);	
		   	      id=txtid.getText().toString();
		   	    
		   	 openOptionsMenu();
		   	 
	        	return true;
	        }

	   
		});
		
		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()){
	    
	    case R.id.delete:
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			
			// set title
			alertDialogBuilder.setTitle("Are You Sure");
			
			// set dialog message
			alertDialogBuilder
				.setMessage("You Want to Delete!")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						// Deletes by the stored id, then restarts the screen so the list and
						// totals are rebuilt from the database.
						db.delete_Expense(id);
						launchIntent();
						
					dialog.cancel();

					}
				  })
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					// Inside this handler, the int parameter id shadows the String field id.
					public void onClick(DialogInterface dialog,int id) {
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
	 * Starts a new MonthlyActivity and finishes this one, so onCreate runs the query again after a
	 * change.
	 */
	public void launchIntent(){
   	 Intent it = new Intent(this,MonthlyActivity.class);
   	 startActivity(it);
   	 finish();
	     }
	/**
	 * Sets endDate to midnight today. Formatting the date and parsing it back drops the time of day, so
	 * 15:40 becomes 00:00 of the same day. Only format codes 1, 2 and 3 set endDate, and a parse
	 * failure is swallowed, which leaves endDate unchanged.
	 */
	public void setCurrentDateOnView() {

		
		et = (EditText) findViewById(R.id.et);
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		
		

		try {
			// Each pattern keeps only day, month and year, so any of the three gives the same
			// midnight. The branch only chooses the pattern that matches the saved format.
			if (PrefsDateFormat.getDate() == 1) {

				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				currentDate = sdf.format(c.getTime());
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd", "=================" + sdf.format(c.getTime()));
			}

			if (PrefsDateFormat.getDate() == 2) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				currentDate = sdf.format(c.getTime());
				
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd", "=================" + sdf.format(c.getTime()));
			}

			if (PrefsDateFormat.getDate() == 3) {

				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");

				currentDate = sdf.format(c.getTime());
				Date d = sdf.parse(currentDate);
				endDate = d.getTime();
				Log.v("dd", "=================" + sdf.format(c.getTime()));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Sets startDate to midnight thirty days before today. For example, on 31 March it is 1 March at
	 * 00:00. Only format codes 1, 2 and 3 set startDate, and a failure leaves it unchanged.
	 */
	public void date() {
		try {
			if (PrefsDateFormat.getDate() == 1) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				Calendar calendar = new GregorianCalendar();
				
				    
				calendar.add(Calendar.DATE, -30);
				startText = sdf.format(calendar.getTime());
				
				
				Date d = sdf.parse(startText);
				startDate = d.getTime();
				
			}
			if (PrefsDateFormat.getDate() == 2) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = new GregorianCalendar();
				
				calendar.add(Calendar.DATE, -30);
				startText = sdf.format(calendar.getTime());
				Date d = sdf.parse(startText);
				startDate = d.getTime();
				
				
			}
			if (PrefsDateFormat.getDate() == 3) {

				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				Calendar calendar = new GregorianCalendar();
				calendar.add(Calendar.DATE, -30);
				startText = sdf.format(calendar.getTime());
				Date d = sdf.parse(startText);
				startDate = d.getTime();
				
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Builds CSV text for the same date range: a header row, then one numbered line per expense.
	 * Category and description go through Config.csv. Amount and date are written as stored, with
	 * a space after the amount. The database is queried again on each call.
	 */
	public StringBuilder createReportFile() {
		StringBuilder sb = new StringBuilder();
		ArrayList<HashMap<String, String>> rows = db.getAllExpenseMonthly(startDate, endDate);

		sb.append("#,Category,Description,Amount,Date\n");
		// Numbering starts at 1, so the first expense line begins with "1,".
		for (int i = 0; i < rows.size(); i++) {
			sb.append((i + 1) + ",");
			sb.append(Config.csv(rows.get(i).get("E_CategoryName")) + ",");
			sb.append(Config.csv(rows.get(i).get("E_Description")) + ",");
			sb.append(rows.get(i).get("E_Amount") + " ,");
			sb.append(rows.get(i).get("E_Date") + "\n");
		}
		return sb;

	}

	/**
	 * Writes the report to an Expense folder on external storage, using a file name chosen by
	 * Config.unusedFile, then shows the path in a toast. Any exception during these steps is
	 * caught and its message is shown instead.
	 */
	public void storeReportFile() {
		StringBuilder sb = createReportFile();

		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					"Expense");

			if (!root.exists()) {
				root.mkdirs();
			}
			File file = Config.unusedFile(root, "expense", ".csv");
			// try-with-resources closes the writer even if append or flush throws.
			try (FileWriter writer = new FileWriter(file)) {
				writer.append(sb);
				writer.flush();
			}
			Toast.makeText(this,
					"Excel Sheet Saved In" + file, Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			Log.e("Exception", e.getLocalizedMessage());
			Toast.makeText(this, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Puts the CSV text in the email body rather than attaching it. The chooser offers apps that
	 * handle the message/rfc822 type.
	 */
	private void sendMail() {
		StringBuilder sb = createReportFile();
		String emailID = "";
		String sub = "Expense Logger";
		final Intent email = new Intent(Intent.ACTION_SEND);

		email.putExtra(Intent.EXTRA_EMAIL, new String[] { emailID });

		/* Putting the Subject in the email. */
		email.putExtra(Intent.EXTRA_SUBJECT, sub);

		/* Putting the Message in the email. */
		email.putExtra(Intent.EXTRA_TEXT, sb.toString());
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));
	}

	@Override
	public void onClick(View v) {
		Config.counter(this, revmob);
		switch (v.getId()) {
		case R.id.btnShow:
			Log.e("click counter", "+++++++ShowMonthlyActivity++++++++"
					+ Config.click_counter);
			storeReportFile();
			break;
		case R.id.btnEmail:
			Log.e("click counter", "+++++++ShowMonthlyActivity++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Send Email ",
					Toast.LENGTH_LONG).show();

			sendMail();
			break;
		case R.id.btnChart:
			Log.e("click counter", "+++++++ShowMonthlyActivity++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Pie Chart",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, PieChartActivity.class);
			intent.putStringArrayListExtra("nm",names);
			// distribution is sent as a Serializable ArrayList<Double>. PieChartActivity reads it
			// back with getSerializableExtra under the key "val".
			intent.putExtra("val",distribution);
			startActivity(intent);
			break;
		case R.id.BarGraph:
			Log.e("click counter", "+++++++ShowMonthlyActivity++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Bar Graph",
					Toast.LENGTH_LONG).show();
			// The bar graph gets the raw amount strings rather than the percentages, paired with
			// the same names list.
			Intent bargraph = new Intent(this, BarGraph.class);
			bargraph.putStringArrayListExtra("value",values);
			bargraph.putStringArrayListExtra("nm",names);
			startActivity(bargraph);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
	                TextView txtid=(TextView) v.findViewById(R.id.txtid);
			   	      id=txtid.getText().toString();
			   	      pos=position;
			   	 showDelete();
			   	dialogOption.show();
		
	}


/**
 * Builds, but does not show, a title-less dialog with a transparent background and delete and edit
 * buttons; the caller shows it. Delete first closes this dialog, then runs the same confirmation
 * flow as the menu's delete item.
 */
public void showDelete(){
	
	dialogOption = new Dialog(context);
	dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	dialogOption.setContentView(R.layout.optiondialog);
	Button delete=(Button) dialogOption.findViewById(R.id.btnDelete);
	Button edit=(Button) dialogOption.findViewById(R.id.btnEdit);

	delete.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			dialogOption.dismiss();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			
			// set title
			alertDialogBuilder.setTitle("Are You Sure");
			
			// set dialog message
			alertDialogBuilder
				.setMessage("You Want to Delete!")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						db.delete_Expense(id);
						launchIntent();
						
					dialog.cancel();

					}
				  })
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
 
				// show it
				alertDialog.show();
			
			
		}
	
	});
	edit.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			editIntent();
			dialogOption.dismiss();
			
		}
		
	});
	
}



/**
 * Opens the add screen in edit mode with the stored id and the tapped row's fields as extras, then
 * finishes this screen. pos must index the tapped row, as onItemClick sets it.
 */
public void editIntent(){
	Intent intent = new Intent(this, AddCategoryActivity.class);
	intent.putExtra("ID",id);
	intent.putExtra("meditMode",true);
	intent.putExtra("category", monthlyData.get(pos).get("E_CategoryName"));
	intent.putExtra("desc", monthlyData.get(pos).get("E_Description"));
	intent.putExtra("amt", monthlyData.get(pos).get("E_Amount"));
	intent.putExtra("date", monthlyData.get(pos).get("E_Date"));
	startActivity(intent);
	finish();
}
}
