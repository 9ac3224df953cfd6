/*
 * Part of a small replacement for the AChartEngine chart library: axes, labels and colours of a bar
 * chart.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
	private String yTitle = "";
	private double xAxisMin;
	private double xAxisMax;
	private double yAxisMin;
	private float barWidth = 10;
	private float chartValuesTextSize = 10;
	private float labelsTextSize = 10;
	private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	private float xLabelsAngle;
	private int xLabelsColor = Color.DKGRAY;
	private int yLabelsColor = Color.DKGRAY;
	private boolean applyBackgroundColor;
	private int backgroundColor = Color.WHITE;
	private int marginsColor = Color.WHITE;

	public String getYTitle() {
		return yTitle;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public float getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(float width) {
		barWidth = width;
	}

	public float getChartValuesTextSize() {
		return chartValuesTextSize;
	}

	public void setChartValuesTextSize(float textSize) {
		chartValuesTextSize = textSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLabelsTextSize(float textSize) {
		labelsTextSize = textSize;
	}

	public Map<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public float getXLabelsAngle() {
		return xLabelsAngle;
	}

	public void setXLabelsAngle(float angle) {
		xLabelsAngle = angle;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	public int getYLabelsColor() {
		return yLabelsColor;
	}

	/** There is one y scale, so the scale index is not used. */
	public void setYLabelsColor(int scale, int color) {
		yLabelsColor = color;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	/** Only the x text labels are drawn, never numeric x labels. */
	public void setXLabels(int labels) {
	}

	/** No legend is drawn. */
	public void setShowLegend(boolean show) {
	}

	public void setLegendTextSize(float textSize) {
	}

	/** No grid is drawn. */
	public void setShowGridX(boolean show) {
	}

	public void setShowGridY(boolean show) {
	}

	/** Bars are drawn setBarWidth wide, centred on their x value; the spacing is not used. */
	public void setBarSpacing(double spacing) {
	}

	/** The chart shows every bar at once and does not pan. */
	public void setPanEnabled(boolean x, boolean y) {
	}
}
