/*
 * Shows expense records in list rows: SimpleAdapter binds the fields, then getView overwrites each
 * row with a 1-based row number, the amount plus currency, and the date parsed from epoch
 * milliseconds in one of three patterns. Rows alternate white and grey.
 */
package com.misatro.trackdailyexpenses;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class RecordListAdapter extends SimpleAdapter {
	Context context;
	/**
	 * The same list is passed to super, so positions here match the rows SimpleAdapter binds.
	 */
	private ArrayList<HashMap<String, String>> data;
	String currency;
	/**
	 * 1 gives dd-MM-yyyy, 2 gives yyyy-MM-dd and 3 gives MM-dd-yyyy; any other value leaves the
	 * date text as SimpleAdapter bound it.
	 */
	int dateFormat;

	public RecordListAdapter(Context context,
			ArrayList<HashMap<String, String>> data, String currency,
			int dateFormat, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
		this.currency = currency;
		this.data = data;
		this.dateFormat = dateFormat;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textId = (TextView) view.findViewById(R.id.textid);
		textId.setText("" + (position + 1));

		TextView textAmount = (TextView) view.findViewById(R.id.textAmount);
		textAmount.setText(data.get(position).get("E_Amount") + " " + currency);

		TextView textDate = (TextView) view.findViewById(R.id.textDate);
		if (dateFormat == 1) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			String dateText = data.get(position).get("E_Date").trim();
			// E_Date must hold milliseconds as digits; other text throws NumberFormatException.
			long dd = Long.parseLong(dateText);
			Date date = new Date(dd);
			textDate.setText("" + sdf.format(date));
		}
		if (dateFormat == 2) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateText = data.get(position).get("E_Date").trim();
			long dd = Long.parseLong(dateText);
			Date date = new Date(dd);
			textDate.setText("" + sdf.format(date));
			Log.v("format", "=++++++++++++++++++++++++++=" + dd);
		}
		if (dateFormat == 3) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			String dateText = data.get(position).get("E_Date").trim();
			long dd = Long.parseLong(dateText);
			Date date = new Date(dd);
			textDate.setText("" + sdf.format(date));
			Log.v("format", "==================" + sdf.format(date));
		}

		// Alternate row backgrounds
		if (position % 2 == 0) {
			view.setBackgroundColor(Color.rgb(255, 255, 255));

		} else {
			view.setBackgroundColor(Color.rgb(204, 204, 204));
		}

		return view;
	}

}
