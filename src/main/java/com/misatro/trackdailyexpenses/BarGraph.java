/*
 * Draws a bar chart of the expense amounts passed in the launching intent, one bar per amount,
 * with category names as x-axis labels. onCreate reads the value and nm lists and measures the
 * screen with resolution. It then builds an AChartEngine series and renderer and adds the chart
 * view to the chart layout. The screen dimensions only decide whether a tighter bar spacing is
 * set.
 */
package com.misatro.trackdailyexpenses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BarGraph extends Activity {
	LinearLayout chart;
	ArrayList<String> values = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	int x, width, height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.piechart);
		chart = (LinearLayout) findViewById(R.id.chart);
		Intent intent = getIntent();
		// Both extras are expected; if one is missing, getStringArrayListExtra returns null and
		// the loops below throw NullPointerException.
		values = intent.getStringArrayListExtra("value");
		names = intent.getStringArrayListExtra("nm");
		// Must run before the bar-spacing checks below, which read width and height.
		resolution();
		Prefs.initPrefs(this);

		CategorySeries series = new CategorySeries("Expenses");

		for (int i = 0; i < values.size(); i++) {
			double amount = Double.parseDouble(values.get(i));
			// Bars are added in the order of the amounts; the x labels below are placed at
			// positions i + 1, one per name.
			series.add("Expense" + (i + 1), amount);
		}
		XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
		dataSet.addSeries(series.toXYSeries());
		XYSeriesRenderer renderer = new XYSeriesRenderer();
		renderer.setColor(Color.parseColor("#00b589"));
		renderer.setDisplayChartValues(true);
		renderer.setChartValuesSpacing(5.5f);
		renderer.setLineWidth(10.5f);

		XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
		mRenderer.addSeriesRenderer(renderer);
		mRenderer.setChartTitle("Expense Graph");
		mRenderer.setChartTitleTextSize(20);
		mRenderer.setYTitle("Amount In " + Prefs.getCurrency());
		mRenderer.setZoomButtonsVisible(true);
		mRenderer.setShowLegend(true);
		mRenderer.setShowGridX(true);
		mRenderer.setShowGridY(true);
		mRenderer.setMarginsColor(Color.parseColor("#eeeeee"));
		mRenderer.setLegendTextSize(20);
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.parseColor("#eeeeee"));
		mRenderer.setXAxisMin(0); 
		mRenderer.setYAxisMin(0);
		// Bar spacing 0.5 is set only for these four exact pixel sizes, each wider than tall; any
		// other size, for example 720 by 1280, keeps the renderer's default.
		if (width == 800 && height == 480) {
			mRenderer.setBarSpacing(0.5);
		}
		if (width == 854 && height == 480) {
			mRenderer.setBarSpacing(0.5);
		}
		if (width == 782 && height == 480) {
			mRenderer.setBarSpacing(0.5);
		}
		if (width == 1280 && height == 720) {
			mRenderer.setBarSpacing(0.5);
		}
		// The x axis starts out showing 0 to 10; bars past that are reached by panning, which is
		// enabled below.
		mRenderer.setXAxisMax(10);
		mRenderer.setBarWidth(25f);

		mRenderer.setChartValuesTextSize(20);
		// Zero numeric x labels, so only the category text labels added below appear.
		mRenderer.setXLabels(0);

		for (int i = 0; i < names.size(); i++) {
			mRenderer.addXTextLabel(i + 1, names.get(i));
			mRenderer.setXLabelsAngle(-18);
		}
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);
		mRenderer.setLabelsColor(Color.BLACK);
		mRenderer.setLabelsTextSize(12);

		mRenderer.setPanEnabled(true, true);

		GraphicalView mChart = ChartFactory.getBarChartView(getApplicationContext(),
				dataSet,
		mRenderer, BarChart.Type.DEFAULT);
		chart.addView(mChart);
	}

	/**
	 * Uses the display size in pixels for the current orientation, so rotating the device swaps
	 * width and height.
	 */
	public void resolution() {
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
	}
}
