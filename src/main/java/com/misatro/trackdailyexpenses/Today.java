/*
 * Shows the expenses recorded for one day, whose date arrives as the long extra "date" and is used
 * to query DbAdapter. onCreate loads the rows once and sums their amounts into the total. It also
 * fills parallel category and amount lists and each amount's percentage share, which the chart
 * buttons pass on. Tapping or long-pressing a row stores that row's E_Id in the id field for the
 * delete and edit handlers. A confirmed delete restarts this activity with the same date so the
 * list and total are reloaded. The remaining buttons export the day's rows as CSV to external
 * storage or send them by email, each click first going through Config.counter.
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
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.revmob.RevMob;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

/**
 * Serves as the click listener for the four buttons and as the item click listener for the list
 * rows.
 */
public class Today extends ListActivity implements OnClickListener, OnItemClickListener {

    /**
     * Kept as a field so the anonymous listeners can build dialogs with the activity, since inside
     * them "this" is the listener.
     */
    final Context context = this;

    private EditText etEdit;
    TextView textCategory, textDesc, textAmount, textTotal, textDate;

    ListView list;

    String m_sDate, data, curren;
    int day, month, year, dtformat;
    DbAdapter db;
    private Button btnShow, btnChart, btnEmail, BarGraph;
    Dialog dialog1, dialogOption;
    double total, result;
    TextView txtid;
    /**
     * E_Id text of the row last tapped or long-pressed, read back from the row's hidden txtid
     * view; the delete handlers and editIntent use it, and it is null until a row is chosen.
     */
    private String id;
    RevMob revmob;

    /**
     * Date key of the shown day, 0 when the intent has no "date" extra; launchIntent and
     * createReportFile reuse it.
     */
    long dates;
    ArrayList<HashMap<String, String>> todayList;

    /**
     * values, names and distribution are parallel lists, filled once in onCreate, and they feed
     * the bar and pie chart activities.
     */
    ArrayList<String> values = new ArrayList<String>();
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<Double> distribution = new ArrayList<Double>();
    /**
     * List position of the row last tapped, used by editIntent to index todayList; a long press
     * does not update it.
     */
    int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.details);

        db = new DbAdapter(this);

        textTotal = (TextView) findViewById(R.id.textTotal);
        txtid = (TextView) findViewById(R.id.txtid);

        btnShow = (Button) findViewById(R.id.btnShow);
        btnEmail = (Button) findViewById(R.id.btnEmail);
        btnChart = (Button) findViewById(R.id.btnChart);
        BarGraph = (Button) findViewById(R.id.BarGraph);

        btnShow.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        btnChart.setOnClickListener(this);
        BarGraph.setOnClickListener(this);

        revmob = RevMob.start(this);

        Intent intent = getIntent();
        dates = intent.getLongExtra("date", 0);
        Log.v("intent", ">>>>>>>>>" + dates);

        TextView textCur = (TextView) findViewById(R.id.textCur);
        Prefs.initPrefs(this);
        textCur.setText(Prefs.getCurrency());

        // Queried only once here, so any change to the data is shown only after the activity is
        // restarted.
        todayList = db.getAllExpenseToday(dates);
        Log.v("list", "=================" + todayList);

        // Both lists are filled row by row, so index j in values and names refers to the same
        // expense only while every row carries both keys.
        for (HashMap<String, String> map : todayList) {

            // HashMap iteration order is not fixed, but each key is tested on its own, so order
            // inside a row does not matter.
            for (Entry<String, String> mapEntry : map.entrySet()) {

                if (mapEntry.getKey().equals("E_Amount")) {
                    String value = mapEntry.getValue();
                    // total starts at the field default of 0 and sums the day's amounts; the
                    // percentages below depend on it being complete first.
                    total = total + Double.parseDouble(value);
                    // The raw string is kept, so the bar graph receives the amount exactly as
                    // stored.
                    values.add(value);

                }
                if (mapEntry.getKey().equals("E_CategoryName")) {
                    String name = mapEntry.getValue();
                    // Concatenating with "" turns a null category into the text "null" rather than
                    // storing null.
                    names.add("" + name);
                }
            }
        }

        // Each share is its amount over the day's total, e.g. amounts 30 and 70 give total 100 and
        // shares 30.0 and 70.0; if every amount is 0 the division gives NaN.
        for (int j = 0; j < values.size(); j++) {
            double amount = Double.parseDouble(values.get(j));
            result = 100.0 * amount / total;
            distribution.add(result);
        }

        // Rounds to two decimals: a total of 12.346 becomes 1234.6, which rounds to 1235 and
        // divides back to 12.35.
        textTotal.setText("" + Math.round(total * 100) / 100.0);

        // ADAPTER SETTING
        ListAdapter adapter = new RecordListAdapter(this, todayList, Prefs.getCurrency(), PrefsDateFormat.getDate(), R.layout.bydate, new String[]{"E_Id", "E_CategoryName", "E_Description", "E_Amount",
                "E_Date"}, new int[]{R.id.txtid, R.id.textCategory, R.id.textDesc, R.id.textAmount,
                R.id.textDate});
        // The key and view-id arrays match by position, so E_Id lands in txtid, where the click
        // handlers read it back.
        setListAdapter(adapter);
        list = getListView();
        list.setOnItemClickListener(this);

        list.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v,
                                           int index, long rowId) {

                // The id comes from the row's view, not from todayList, so it matches whatever the
                // adapter rendered.
                TextView txtid = (TextView) v.findViewById(R.id.txtid);
                id = txtid.getText().toString();
                // Opens the menu built in onCreateOptionsMenu, whose delete item acts on the id
                // just stored.
                openOptionsMenu();

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; the adapter received the date format once, when it was created.
        dtformat = PrefsDateFormat.getDate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    // IMPLEMENTING delete ALERT
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled; any other item does nothing but still returns true.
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
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Qualified with Today.this because the listener's int
                                        // parameter is also named id.
                                        db.delete_Expense(Today.this.id);

                                        // CALLING SAME ACTIVITY ON DELETE
                                        launchIntent();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
                break;
        }
        return true;

    }

    // METHOD TO CALL INTENT OF SAME ACTIVITY ON DELETE
    public void launchIntent() {
        // Passes the same date so the new instance queries the same day again.
        Intent intent = new Intent(this, Today.class);
        intent.putExtra("date", dates);
        startActivity(intent);
        // Finishing removes the old instance, so going back does not show the list from before the
        // delete.
        finish();
    }

    public StringBuilder createReportFile() {

        StringBuilder bufData = new StringBuilder();
        // Reads the rows again from the database rather than using todayList, so the report
        // reflects the current data.
        ArrayList<HashMap<String, String>> rows = db.getAllExpenseToday(dates);

        // Rows are numbered from 1; category and description go through Config.csv, while amount
        // and date are written as stored, with a space after the amount.
        bufData.append("#,Category,Description,Amount,Date\n");
        for (int i = 0; i < rows.size(); i++) // writing category name and details
        // in csv file
        {
            bufData.append(((i + 1) + "," + Config.csv(rows.get(i).get("E_CategoryName"))
                    + "," + Config.csv(rows.get(i).get("E_Description")) + ","
                    + rows.get(i).get("E_Amount") + " ," + rows.get(i)
                    .get("E_Date")) + "\n");

        }

        return bufData;
    }

    // creating report file
    public void storeReportFile() {

        StringBuilder bufData = createReportFile();

        try {
            // Reports go to an "Expense" folder under external storage, which is created if
            // absent.
            File root = new File(Environment.getExternalStorageDirectory(),
                    "Expense");

            if (!root.exists()) {
                root.mkdirs();
            }

            // Config.unusedFile picks the output file from the folder, the base name and the
            // extension.
            File file = Config.unusedFile(root, "expenseToday", ".csv");
            // try-with-resources closes the writer even if append or flush throws.
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(bufData);
                writer.flush();
            }
            Toast.makeText(this, "Excel Sheet Saved In " + file,
                    Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any failure while creating or writing the file ends here, and its message is logged
            // and shown in a toast.
            Log.e("Exception", e.getLocalizedMessage());
            Toast.makeText(this, e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMail() 
            
    {
    	StringBuilder bufData = createReportFile();
        String emailID = "";
        String sub = "Expense Logger";

        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
        i.putExtra(Intent.EXTRA_SUBJECT, sub);
        // The CSV goes as the body text of the message, not as an attachment.
        i.putExtra(Intent.EXTRA_TEXT, bufData.toString());
        // The message/rfc822 type steers the chooser toward email apps.
        i.setType("message/rfc822");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));

    }

    @Override
    public void onClick(View v) {

        // Revmob
        Config.counter(this, revmob);

        switch (v.getId()) {
            case R.id.btnShow:
                Log.e("click counter", "+++++++ShowToday++++++++"
                        + Config.click_counter);
                storeReportFile();
                break;
            case R.id.btnEmail:
                Log.e("click counter", "+++++++EmailToday++++++++"
                        + Config.click_counter);
                Toast.makeText(getApplicationContext(), "Send Email",
                        Toast.LENGTH_LONG).show();
                sendMail();
                break;
            case R.id.btnChart:
                Log.e("click counter", "+++++++ChartToday++++++++"
                        + Config.click_counter);
                Toast.makeText(getApplicationContext(), "Pie Chart",
                        Toast.LENGTH_LONG).show();
                Intent in = new Intent(this, PieChartActivity.class);

                // Category names and percentage shares are sent as parallel lists under "nm" and
                // "val"; the ArrayList<Double> travels as a Serializable extra.
                in.putStringArrayListExtra("nm", names);
                in.putExtra("val", distribution);
                startActivity(in);

                break;

            case R.id.BarGraph:
                Log.e("click counter", "+++++++GraphToday++++++++"
                        + Config.click_counter);
                Toast.makeText(getApplicationContext(), "Bar Graph",
                        Toast.LENGTH_LONG).show();
                Intent bargraph = new Intent(this, BarGraph.class);
                // The bar graph gets the raw amount strings instead of percentages, together with
                // the same names.
                bargraph.putStringArrayListExtra("value", values);
                bargraph.putStringArrayListExtra("nm", names);
                startActivity(bargraph);

                break;
        }

    }

    /**
     * Inflates the deletetoast layout into a short toast centred on screen.
     */
    public void showCustomAlert() {
        Context context = getApplicationContext();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.deletetoast, null);

        Toast t = new Toast(context);
        t.setView(layout);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.show();
    }

    // list item click CALLING ALERT
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        TextView txtid = (TextView) v.findViewById(R.id.txtid);
        // Sets the id first, then shows the dialog, then records pos; all of this happens before
        // any dialog button can be tapped, so editIntent sees both values.
        this.id = txtid.getText().toString();
        showDelete();
        dialogOption.show();
        pos = position;

    }

    public void showDelete() {
        // Built again on each tap, and given a transparent background so only the optiondialog
        // layout is visible.
        dialogOption = new Dialog(context);
        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOption.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogOption.setContentView(R.layout.optiondialog);
        Button delete = (Button) dialogOption.findViewById(R.id.btnDelete);
        Button edit = (Button) dialogOption.findViewById(R.id.btnEdit);


// IMPLEMENTING LOGIC FOR DELETE BUTTON IN DIALOG
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option dialog closes before the confirmation dialog opens, so the two never
                // stack.
                dialogOption.dismiss();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);

                alertDialogBuilder.setTitle("Are You Sure");

                alertDialogBuilder
                        .setMessage("You Want to Delete!")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Same confirmed delete as the menu path, using the stored
                                        // row id and then restarting the activity.
                                        db.delete_Expense(Today.this.id);

                                        // CALLING SAME ACTIVITY ON DELETE
                                        launchIntent();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

            }
        });
// IMPLEMENTING LOGIC FOR EDIT BUTTON IN DIALOG
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // editIntent finishes this activity; the dialog is then dismissed so it is not
                // left attached to it.
                editIntent();
                dialogOption.dismiss();
            }
        });
    }

    // METHOD TO OPEN AddCategoryActivity IN EDIT MODE
    public void editIntent() {
        // Prefills the editor from todayList at pos and sets editMode; the date goes as the row's
        // stored E_Date string, not the long key.
        Intent intent = new Intent(this, AddCategoryActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("category", todayList.get(pos).get("E_CategoryName"));
        intent.putExtra("desc", todayList.get(pos).get("E_Description"));
        intent.putExtra("amt", todayList.get(pos).get("E_Amount"));
        intent.putExtra("date", todayList.get(pos).get("E_Date"));
        intent.putExtra("editMode", true);

        startActivity(intent);
        // Finishing means this list is rebuilt from scratch when the user next opens it, rather
        // than showing the pre-edit values.
        finish();
    }

}
