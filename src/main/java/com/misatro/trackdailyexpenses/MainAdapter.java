/*
 * Presents two parallel arrays as list rows, reusing a recycled row when the list passes one and
 * setting its icon and title from the same index. The count is taken from names only, so icons
 * must be at least as long or getView throws for the later positions.
 */
package com.misatro.trackdailyexpenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the More screen: icon i beside name i, in the order of the two arrays.
 */
public class MainAdapter extends BaseAdapter
{
	private final Context context;
	private final int[] icons;
	private final String[] names;

	public MainAdapter(Context context, int[] icons, String[] names)
	{
		this.context = context;
		this.icons = icons;
		this.names = names;
	}

	@Override
	public int getCount()
	{
		return names.length;
	}

	@Override
	public Object getItem(int position)
	{
		return names[position];
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are just positions, so they change if the arrays are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null)
		{
			row = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
		}
		((ImageView) row.findViewById(R.id.icon)).setImageResource(icons[position]);
		((TextView) row.findViewById(R.id.title)).setText(names[position]);
		return row;
	}
}
