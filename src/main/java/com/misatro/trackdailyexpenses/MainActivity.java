/*
 * Builds a three-tab home in which every tab shows an indicator inflated from one layout and
 * launches its own activity as content, and routes three menu entries to their screens or the rate
 * dialog. setContentView must run before the tabs are added, since TabActivity takes its tab host
 * and tab widget from that layout.
 */
package com.misatro.trackdailyexpenses;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Home screen started by ExpenseSplash: the Category, Expense and Report tabs, and a menu that opens
 * More, the rate dialog and Settings.
 */
public class MainActivity extends TabActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Each title is also the tab's tag, which the tests use to find the spec, so renaming a
		// tab changes its tag too.
		addTab("Category", R.drawable.tabcategory, ExpenseActivity.class);
		addTab("Expense", R.drawable.tabexpense, AddCategoryActivity.class);
		addTab("Report", R.drawable.tabreport, ReportActivity.class);
	}

	private void addTab(String title, int icon, Class<?> screen)
	{
		TabHost tabHost = getTabHost();
		// Inflated against the tab widget but not attached, so TabHost adds the view itself as the
		// indicator.
		View indicator = getLayoutInflater().inflate(R.layout.tabs_bg, getTabWidget(), false);
		((ImageView) indicator.findViewById(R.id.icon)).setImageResource(icon);
		((TextView) indicator.findViewById(R.id.title)).setText(title);
		tabHost.addTab(tabHost.newTabSpec(title).setIndicator(indicator)
				.setContent(new Intent(this, screen)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main1, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.More:
			startActivity(new Intent(this, More.class));
			return true;
		case R.id.Like:
			AppRater.showRateDialog(this, null);
			return true;
		case R.id.Settings:
			startActivity(new Intent(this, Settings.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
