/*
 * Lists every stored expense, shows their sum rounded to two decimals, and lets the user save or
 * mail the list as CSV, open a pie or bar chart of it, or pick one record to edit or delete.
 * onCreate loads the rows once into data and derives values, names and distribution from them. The
 * chart buttons pass those lists on. createReportFile reads the rows from the database again for
 * both the saved file and the mail body. A tap or long press stores the row's E_Id in id, and a
 * tap also stores its position in pos; the delete confirmations and editIntent read these later.
 */
package com.misatro.trackdailyexpenses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

public class AllExpense extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Button btnShow, btnEmail, btnChart, BarGraph;
	DbAdapter db;
	Dialog dialogOption;
	/**
	 * Text of the E_Id column for the row last tapped or long-pressed, copied from that row's
	 * txtid view; both delete confirmations and editIntent read it.
	 */
	private String id;
	TextView textCategory, textDesc, textAmount, textDate, txtid, txtImg,
			textTotal;
	/**
	 * Index into data of the row last tapped; only onItemClick sets it, and editIntent reads that
	 * row's fields through it.
	 */
	int pos;
	RevMob revmob;
	ListView list;
	/**
	 * Amount strings in record order; the bar graph receives them as they are and parses them
	 * again.
	 */
	ArrayList<String> values = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	/**
	 * Percentage share of each amount, in the same order as values; the pie chart receives it
	 * together with names.
	 */
	ArrayList<Double> distribution = new ArrayList<Double>();
	ArrayList<HashMap<String, String>> data;
	/**
	 * Lets the anonymous listeners below build dialogs, since this inside them is the listener,
	 * not the activity.
	 */
	final Context context = this;
	/**
	 * total starts at 0 and is only added to in onCreate; result holds the share last computed.
	 */
	double result, total;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		revmob = RevMob.start(this);
		db = new DbAdapter(this);
		btnShow = (Button) findViewById(R.id.btnShow);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		btnChart = (Button) findViewById(R.id.btnChart);
		BarGraph = (Button) findViewById(R.id.BarGraph);
		textTotal = (TextView) findViewById(R.id.textTotal);
		btnShow.setOnClickListener(this);
		btnEmail.setOnClickListener(this);
		btnChart.setOnClickListener(this);
		BarGraph.setOnClickListener(this);
		TextView textCur = (TextView) findViewById(R.id.textCur);
		// Runs before Prefs.getCurrency is read here and when the adapter is built.
		Prefs.initPrefs(this);
		textCur.setText(Prefs.getCurrency());
		data = db.getDataExpense();

		// Each record adds one entry to values when it has E_Amount and one to names when it has
		// E_CategoryName, so index i of the two lists refers to the same record only if every
		// record has both keys.
		for (HashMap<String, String> map : data) {
			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				if (mapEntry.getKey().equals("E_Amount")) {
					String value = mapEntry.getValue();
					// Double.parseDouble throws NumberFormatException on a blank or non-numeric
					// amount, which would end onCreate.
					total += Double.parseDouble(value);
					values.add(value);
				}
				if (mapEntry.getKey().equals("E_CategoryName")) {
					String name = mapEntry.getValue();
					names.add("" + name);
				}
			}
		}
		// Must run after the totalling loop, because each share divides by the full total.
		for (int j = 0; j < values.size(); j++) {
			double amount = Double.parseDouble(values.get(j));
			// Share is a percentage of the total: amounts 30 and 70 give total 100, so 30.0 and
			// 70.0. If the total is 0, every share is NaN.
			result = (amount * 100) / total;
			distribution.add(result);
		}

		// Rounds to two decimals: a total of 12.3456 gives Math.round(1234.56) = 1235, then 12.35;
		// a total of 12.5 shows as 12.5, without padding.
		textTotal.setText(""
				+ (double) (Math.round((total) * 100d)) / 100);
		// Each key in the string array fills the view id at the same index, so E_Id lands in the
		// txtid view, where the click handlers read it back.
		ListAdapter adapter = new RecordListAdapter(this, data,
				Prefs.getCurrency(), PrefsDateFormat.getDate(),
				R.layout.bydate,
				new String[] { "E_Id", "E_CategoryName",
						"E_Description", "E_Amount",
						"E_Date" }, new int[] { R.id.txtid,
						R.id.textCategory, R.id.textDesc, R.id.textAmount,
						R.id.textDate });
		setListAdapter(adapter);
		// With no rows, neither click listener is attached, so a record can't be selected for edit
		// or delete.
		if (data.size() != 0) {
			list = getListView();
			list.setOnItemClickListener(this);
			list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> a, View v,
						int position, long id) {
					// The id comes from the pressed row's view rather than from data; pos is left
					// unchanged.
					txtid = (TextView) v.findViewById(R.id.txtid);
					AllExpense.this.id = txtid.getText().toString();
					// The menu's delete item is handled in onOptionsItemSelected, which deletes
					// the record whose id was just stored.
					openOptionsMenu();
					// Returning true consumes the long press, so onItemClick does not also fire
					// for it.
					return true;
				}
			});
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Only the delete item has an action; true is returned for any item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.delete:
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			alertDialogBuilder.setTitle("Are You Sure");
			alertDialogBuilder
					.setMessage("You Want to Delete!")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// After the row is removed, launchIntent restarts the screen
									// so the list, total and shares are rebuilt from the database.
									db.delete_Expense(AllExpense.this.id);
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
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
			break;
		}
		return true;
	}

	/**
	 * Starts a new AllExpense and finishes this one, so onCreate runs again on current data.
	 */
	public void launchIntent() {
		Intent it = new Intent(this, AllExpense.class);
		startActivity(it);
		finish();
	}

	/**
	 * Builds CSV text: a header line, then one line per stored row, numbered from 1, with amount
	 * and date written as stored.
	 */
	public StringBuilder createReportFile() {
		StringBuilder sb = new StringBuilder();

		ArrayList<HashMap<String, String>> rows = db.getDataExpense();

		sb.append("#" + "," + "Category" + "," + "Description" + ","
				+ "Amount" + "," + "Date" + "\n");
		// Rows are numbered from 1. Fields are joined with commas; Config.csv quotes a category or
		// description that holds a comma, a quote or a line break.
		for (int i = 0; i < rows.size(); i++) {
			sb.append((i + 1) + "," + Config.csv(rows.get(i).get("E_CategoryName"))
					+ "," + Config.csv(rows.get(i).get("E_Description")) + ","
					+ rows.get(i).get("E_Amount") + " ,"
					+ rows.get(i).get("E_Date") + "\n");
		}

		return sb;
	}

	/**
	 * Saves the report in an Expense folder under external storage, creating the folder first if
	 * needed; Config.unusedFile picks the file inside it.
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
			// Try-with-resources closes the writer even when append or flush throws; the outer
			// catch then logs the error and shows it in a toast.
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
	 * Puts the report in the body of an ACTION_SEND intent; the message/rfc822 type limits the
	 * chooser to apps that handle mail.
	 */
	private void sendMail() {
		StringBuilder sb = createReportFile();
		String emailID = "";
		String sub = "Expense Logger";
		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, new String[] { emailID });
		email.putExtra(Intent.EXTRA_SUBJECT, sub);
		email.putExtra(Intent.EXTRA_TEXT, sb.toString());
		email.setType("message/rfc822");

		startActivity(Intent.createChooser(email,
				"Choose an Email client :"));
	}

	public void onClick(View v) {
		// Runs on every button press, before the chosen action.
		Config.counter(this, revmob);
		switch (v.getId()) {
		case R.id.btnShow:
			Log.e("click counter", "+++++++ShowAllExpense++++++++"
					+ Config.click_counter);
			storeReportFile();
			break;
		case R.id.btnEmail:
			Log.e("click counter", "+++++++EmailAllExpense++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Send Email",
					Toast.LENGTH_LONG).show();
			sendMail();
			break;
		case R.id.btnChart:
			Log.e("click counter", "+++++++ChartAllExpense++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Pie Chart",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, PieChartActivity.class);
			// The pie chart gets category names and percentage shares.
			intent.putStringArrayListExtra("nm", names);
			intent.putExtra("val", distribution);
			startActivity(intent);
			break;
		case R.id.BarGraph:
			Log.e("click counter", "+++++++GraphAllExpense++++++++"
					+ Config.click_counter);
			Toast.makeText(getApplicationContext(), "Bar Graph",
					Toast.LENGTH_LONG).show();
			Intent bargraph = new Intent(this, BarGraph.class);
			// The bar graph gets the raw amount strings instead of the shares.
			bargraph.putStringArrayListExtra("value", values);
			bargraph.putStringArrayListExtra("nm", names);
			startActivity(bargraph);
			break;
		}
	}

	/**
	 * Stores the tapped row's id and position, then builds a fresh option dialog before showing
	 * it.
	 */
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		TextView txtid = (TextView) v.findViewById(R.id.txtid);
		this.id = txtid.getText().toString();
		pos = position;
		showDelete();
		dialogOption.show();
	}

	/**
	 * Builds a dialog with delete and edit buttons. Delete closes it and asks for the same
	 * confirmation as the menu's delete item, using the stored id.
	 */
	public void showDelete() {
		dialogOption = new Dialog(context);
		dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOption.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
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
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										db.delete_Expense(AllExpense.this.id);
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
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// editIntent reads data at pos and finishes the activity; the option dialog is
				// dismissed afterwards.
				editIntent();
				dialogOption.dismiss();
			}
		});
	}

	/**
	 * Opens AddCategoryActivity with aeditMode true and the tapped row's id, category,
	 * description, amount and date, then finishes this screen so it leaves the back stack.
	 */
	public void editIntent() {
		Intent intent = new Intent(this, AddCategoryActivity.class);
		intent.putExtra("ID", id);
		intent.putExtra("category", data.get(pos).get("E_CategoryName"));
		intent.putExtra("desc", data.get(pos).get("E_Description"));
		intent.putExtra("amt", data.get(pos).get("E_Amount"));
		intent.putExtra("date", data.get(pos).get("E_Date"));
		intent.putExtra("aeditMode", true);
		startActivity(intent);
		finish();
	}
}
