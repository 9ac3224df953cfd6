/*
 * Shows the expenses whose dates fall between the FROM and TO values the starting intent carries,
 * with their rounded sum, and acts on them. onCreate loads the rows once from DbAdapter, fills
 * parallel lists of amounts, category names and percentage shares, and binds the rows to the list
 * view. A tap or long press stores the row's E_Id in id (a tap also stores its position in pos),
 * which the delete confirmation and the edit screen then read. A delete restarts the screen with
 * the same range so the list and totals are rebuilt, and an edit finishes it. The buttons export
 * the range as CSV, to a file or an email, or pass the lists to the chart screens.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.revmob.RevMob;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ByDate extends ListActivity implements OnClickListener,
		OnItemClickListener {
	/**
	 * Rows for the range as maps keyed by column name such as E_Amount; positions match the list
	 * view, so editIntent indexes it with pos.
	 */
	ArrayList<HashMap<String, String>> dateList;
	DbAdapter db;
	private ListView list;
	private Button btnChart;
	private TextView txtid;
	private TextView textCategory;
	private TextView textDesc;
	private TextView textAmount;
	private TextView textDate;
	private TextView textTotal;
	/**
	 * Range bounds from the starting intent, 0 when an extra is missing; passed on unchanged to
	 * the reload, edit and export paths.
	 */
	private long fromdate, todate;
	/**
	 * E_Id text of the last tapped or long-pressed row; the delete and edit handlers act on
	 * whatever it holds.
	 */
	private String id;
	Button btnShow;
	Button btnEmail;
	Dialog dialogOption;
	int year;
	int month;
	int day;
	RevMob revmob;
	/**
	 * Sum of all E_Amount values, added up once in onCreate and used as the divisor for the
	 * shares.
	 */
	double total;
	private Button BarGraph;
	final Context context = this;
	/**
	 * Amounts as their stored strings, in row order; the bar graph gets these, while the pie chart
	 * gets distribution.
	 */
	ArrayList<String> values = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<Double> distribution = new ArrayList<Double>();
	double result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		db = new DbAdapter(this);

		textTotal = (TextView) findViewById(R.id.textTotal);
		btnShow = (Button) findViewById(R.id.btnShow);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnChart = (Button) findViewById(R.id.btnChart);
		BarGraph = (Button) findViewById(R.id.BarGraph);
		Intent intent = getIntent();
		// The range is read here, before the query below uses it.
		fromdate = intent.getLongExtra("FROM", 0);
		todate = intent.getLongExtra("TO", 0);

		btnEmail.setOnClickListener(this);
		btnShow.setOnClickListener(this);
		btnChart.setOnClickListener(this);
		BarGraph.setOnClickListener(this);

		TextView textCur = (TextView) findViewById(R.id.textCur);
		// Prefs is set up before getCurrency is read here and for the adapter.
		Prefs.initPrefs(this);
		// The RevMob session kept here is what Config.counter uses to show a fullscreen ad from
		// the buttons.
		revmob = RevMob.start(this);
		textCur.setText(Prefs.getCurrency());
		dateList = db.getAllExpenseByDate(fromdate, todate);

		// Each row adds one entry to values and one to names, so index i in both lists refers to
		// the same expense.
		for (HashMap<String, String> map : dateList) {
			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				if (mapEntry.getKey().equals("E_Amount")) {
					String value = mapEntry.getValue();
					total = total + Double.parseDouble(value);
					values.add(value);
				}
				if (mapEntry.getKey().equals("E_CategoryName")) {
					String name = mapEntry.getValue();
					names.add("" + name);
				}
			}
		}
		// percentage share of each expense in the total
		for (int j = 0; j < values.size(); j++) {
			double amount = Double.parseDouble(values.get(j));
			// For amounts 20 and 80, total is 100, so the shares are 20.0 and 80.0. An empty range
			// never enters this loop. If every amount is zero, the share is 0/0, which is NaN.
			result = (100 * amount) / total;
			distribution.add(result);

		}
		// Rounds to two decimals: a total of 12.3456 becomes 1234.56, rounds to 1235 and shows as
		// 12.35.
		textTotal.setText("" + Math.round(total * 100.0) / 100.0);

		// Each key in the string array fills the view at the same index of the id array, so
		// E_Amount goes to textAmount.
		ListAdapter adapter = new RecordListAdapter(this, dateList,
				Prefs.getCurrency(), PrefsDateFormat.getDate(),
				R.layout.bydate, new String[] { "E_Id",
						"E_CategoryName", "E_Description",
						"E_Amount", "E_Date" }, new int[] {
						R.id.txtid, R.id.textCategory, R.id.textDesc,
						R.id.textAmount, R.id.textDate });

		setListAdapter(adapter);
		list = getListView();

		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int index, long rowId) {
				// The row's E_Id comes from its txtid view, not from rowId.
				TextView txtid = (TextView) v.findViewById(R.id.txtid);
				id = txtid.getText().toString();
				// The options menu then offers delete, which acts on this id.
				openOptionsMenu();
				// Returning true consumes the long press, so onItemClick does not also fire for
				// it.
				return true;
			}

		});

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflated = getMenuInflater();
		menuInflated.inflate(R.menu.main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Only the delete item is handled; any other item falls through and still returns true.
		case R.id.delete:

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle("Are You Sure");
			alertDialogBuilder.setMessage("You Want to Delete!")
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which){
							// Deletes by the id stored at the last click, then reloads the screen.
							db.delete_Expense(id);
							launchIntent();
							dialog.cancel();
						}})
							.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();


			break;
		}

		return true;
	}

	
	
	/**
	 * Restarts this screen with the same range and finishes the current one, since the list, total
	 * and shares are computed only in onCreate.
	 */
	public void launchIntent() {
		Intent it = new Intent(this, ByDate.class);
		it.putExtra("FROM", fromdate);
		it.putExtra("TO", todate);
		startActivity(it);
		finish();
	}

	/**
	 * Builds the CSV text from a fresh query of the range, so a delete made since onCreate shows
	 * in it. Rows are numbered from 1; category and description pass through Config.csv, so Food,
	 * drinks becomes one quoted field, while amount and date go in as stored.
	 */
	public StringBuilder createReportFile() {
		StringBuilder sb = new StringBuilder();

		ArrayList<HashMap<String, String>> rows = db.getAllExpenseByDate(
				fromdate, todate);
		sb.append("#,Category,Description,Amount,Date\n");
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
	 * Writes the CSV under an Expense folder on external storage, creating it if absent, in a file
	 * named expense plus a number from 0 to 9999 that no file there uses yet. Any exception from
	 * the folder, the name search or the write is logged and its message toasted.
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
			// try-with-resources closes the writer even if append fails.
			try (FileWriter writer = new FileWriter(file)) {
				writer.append(sb);
				writer.flush();
			}
			Toast.makeText(this, "Excel Sheet Saved In" + file,
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			Log.e("Exception", e.getLocalizedMessage());

			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Sends the same CSV text as the mail body rather than as an attachment; the chooser lets the
	 * user pick the mail app.
	 */
	private void sendMail() {
		// variable declaration
		StringBuilder sb = createReportFile();
		String emailID = "";

		String sub = "Expense Logger";

		Intent email = new Intent(Intent.ACTION_SEND);

		email.putExtra(Intent.EXTRA_EMAIL, new String[] { emailID });// send mail message to this id
		email.putExtra(Intent.EXTRA_SUBJECT, sub);
		email.putExtra(Intent.EXTRA_TEXT, sb.toString());

		// The message/rfc822 type limits the chooser to apps that handle mail.
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email,
				"Choose an Email client :"));

	}

	@Override
	public void onClick(View v) {
		// Counts every button click in a static counter shared across screens and shows a
		// fullscreen ad on each seventh click; this runs before the button's own action.
		Config.counter(this,revmob);
		
		switch (v.getId()) {
		case R.id.btnShow:
			Log.e("click counter", "+++++++ShowByDate++++++++"+Config.click_counter);
			storeReportFile();
			break;
		case R.id.btnEmail:
			Log.e("click counter", "+++++++ShowByDate++++++++"+Config.click_counter);
			Toast.makeText(getApplicationContext(), "Send Email",
					Toast.LENGTH_LONG).show();
			sendMail();
			break;
		case R.id.btnChart:
			Log.e("click counter", "+++++++ShowByDate++++++++"+Config.click_counter);
			Toast.makeText(getApplicationContext(), "Pie Chart",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, PieChartActivity.class);
			// names and distribution have equal length and order, so the chart pairs each category
			// with its share.
			intent.putStringArrayListExtra("nm", names);
			intent.putExtra("val", distribution);
			startActivity(intent);

			break;
		case R.id.BarGraph:
			Log.e("click counter", "+++++++ShowByDate++++++++"+Config.click_counter);
			Toast.makeText(getApplicationContext(), "Bar Graph",
					Toast.LENGTH_LONG).show();
			Intent bargraph = new Intent(this, BarGraph.class);
			// The bar graph gets the raw amount strings, not percentages.
			bargraph.putStringArrayListExtra("value", values);
			bargraph.putStringArrayListExtra("nm", names);
			startActivity(bargraph);
			break;
		}

	}

	/**
	 * List position of the last tapped row, set before the option dialog opens and read by
	 * editIntent.
	 */
	int pos;

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
						    long rowId) {
		TextView txtid = (TextView) v.findViewById(R.id.txtid);
		id = txtid.getText().toString();
		pos = position;
		// A fresh dialog is built on each tap, so its buttons act on the id just stored.
		showDelete();
		dialogOption.show();

	}

	public void showDelete() {
		dialogOption = new Dialog(context);
		dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent background leaves only the layout's own look.
		dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialogOption.setContentView(R.layout.optiondialog);

		Button delete = (Button) dialogOption.findViewById(R.id.btnDelete);
		Button edit = (Button) dialogOption.findViewById(R.id.btnEdit);

		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The option dialog closes before the confirmation opens; No leaves the list as it
				// is.
				dialogOption.dismiss();

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle("Are You Sure");
				alertDialogBuilder.setMessage("You Want to Delete!")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										db.delete_Expense(id);
										launchIntent();
										dialog.cancel();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder
						.create();
				alertDialog.show();

			}
		});
		edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the edit screen for the tapped row and finishes this one.
				editIntent();
				dialogOption.dismiss();

			}
		});

	}

	/**
	 * Opens AddCategoryActivity in edit mode with the row's id, its current fields taken from
	 * dateList at pos, and the range as from and to.
	 */
	public void editIntent() {
		Intent intent = new Intent(this, AddCategoryActivity.class);

		intent.putExtra("ID", id);
		intent.putExtra("deditMode", true);
		intent.putExtra("from", fromdate);
		intent.putExtra("to", todate);
		intent.putExtra("category", dateList.get(pos).get("E_CategoryName"));
		intent.putExtra("desc", dateList.get(pos).get("E_Description"));
		intent.putExtra("amt", dateList.get(pos).get("E_Amount"));
		intent.putExtra("date", dateList.get(pos).get("E_Date"));
		startActivity(intent);
		finish();
	}

}
