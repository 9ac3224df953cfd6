/*
 * Draws a pie chart of expense shares with AChartEngine. onCreate reads the percentages and
 * category names from the launching intent. CreatePieChart() then adds one slice per percentage,
 * labelled with the name at the same index. It colours each slice by the percentage band it falls
 * in and adds the resulting chart view to the chart layout.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 
 * 	This Class show PieChart Of Expenses
 *
 */

public class PieChartActivity extends Activity {
	LinearLayout chart;
	/**
	 * Both starting lists are replaced by the intent's extras in onCreate.
	 */
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<Double> distribution = new ArrayList<Double>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.piechart);
		chart = (LinearLayout) findViewById(R.id.chart);
		
		Intent intent = getIntent();
		// The keys "val" and "nm" must match the ones the report screens send. names must be at
		// least as long as distribution, or names.get(i) below throws.
		distribution =(ArrayList<Double>) intent.getSerializableExtra("val");
		names = intent.getStringArrayListExtra("nm");
	
		CreatePieChart();
	}

	private void CreatePieChart() {
		 CategorySeries distributionSeries = new CategorySeries("Today Expenses");
		for (int i = 0; i < distribution.size(); i++) {
			distributionSeries.add(names.get(i), distribution.get(i));
		}
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		
		// slice colour depends on the slice's percentage range
		for (int i = 0; i< distribution.size(); i++) {
			// Renderers are added in slice order, so renderer i colours slice i.
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			// Bands are checked from low to high, and a shared bound goes to the first match: 5.0
			// is BLUE, 10.0 is RED and 40.0 is DKGRAY. A share of exactly 0, NaN or above 100
			// matches no band and keeps the renderer's default colour.
			if(distribution.get(i)<=5&&distribution.get(i)>0)
				seriesRenderer.setColor(Color.BLUE);
			
			else if (distribution.get(i)<=10&&distribution.get(i)>=5)
			
			seriesRenderer.setColor(Color.RED);
			
			else if (distribution.get(i)<=15&&distribution.get(i)>=10)
				
				seriesRenderer.setColor(Color.CYAN);
			
			else if (distribution.get(i)<=20&&distribution.get(i)>=15)
				
				seriesRenderer.setColor(Color.GRAY);
			else if (distribution.get(i)<=25&&distribution.get(i)>=20)
				
				seriesRenderer.setColor(Color.GREEN);
			else if (distribution.get(i)<=30&&distribution.get(i)>=25)
				
				seriesRenderer.setColor(Color.MAGENTA);
			else if (distribution.get(i)<=40&&distribution.get(i)>=30)
				
				seriesRenderer.setColor(Color.DKGRAY);
			else if (distribution.get(i)<=45&&distribution.get(i)>=40)
				
				seriesRenderer.setColor(Color.YELLOW);
			else if (distribution.get(i)<=50&&distribution.get(i)>=45)
				
				seriesRenderer.setColor(Color.LTGRAY);
			else if (distribution.get(i)<=55&&distribution.get(i)>=50)
				
				seriesRenderer.setColor(Color.BLACK);
			
			else if (distribution.get(i)<=60&&distribution.get(i)>=55)
				
				seriesRenderer.setColor(Color.parseColor("#25383C"));
			else if (distribution.get(i)<=70&&distribution.get(i)>=60)
				
				seriesRenderer.setColor(Color.parseColor("#6960ec"));
			else if (distribution.get(i)<=75&&distribution.get(i)>=70)
				
				seriesRenderer.setColor(Color.parseColor("#93ffe8"));

			else if (distribution.get(i)<=80&&distribution.get(i)>=75)
				
				seriesRenderer.setColor(Color.parseColor("#5e7d7e"));
			else if (distribution.get(i)<=85&&distribution.get(i)>=80)
				
				seriesRenderer.setColor(Color.parseColor("#ffcba4"));

			else if (distribution.get(i)<=90&&distribution.get(i)>=85)
				
				seriesRenderer.setColor(Color.parseColor("#f660ab"));

			else if (distribution.get(i)<=95&&distribution.get(i)>=90)
				
				seriesRenderer.setColor(Color.parseColor("#7e3817"));

			else if (distribution.get(i)<=100&&distribution.get(i)>=95)
				
				seriesRenderer.setColor(Color.parseColor("#ff8040"));

			// Draws each slice's value on the chart.
			seriesRenderer.setDisplayChartValues(true);
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		defaultRenderer.setLabelsColor(Color.BLACK);

		defaultRenderer.setChartTitle("Expense Pie Chart");
		defaultRenderer.setChartTitleTextSize(20);
		defaultRenderer.setZoomButtonsVisible(true);

		@SuppressWarnings("deprecation")
		GraphicalView mChart = ChartFactory.getPieChartView(getApplicationContext(),
				distributionSeries, defaultRenderer);

		// Each call adds another chart view to the layout, so CreatePieChart() runs once per
		// onCreate.
		chart.addView(mChart);

	}
}
