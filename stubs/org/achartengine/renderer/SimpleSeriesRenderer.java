/*
 * Part of a small replacement for the AChartEngine chart library: how one series or pie slice is
 * drawn.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
	private int color = Color.BLUE;
	private boolean displayChartValues;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public boolean isDisplayChartValues() {
		return displayChartValues;
	}

	public void setDisplayChartValues(boolean display) {
		displayChartValues = display;
	}

	/** Values are drawn just over their bar or beside their slice; the spacing is not used. */
	public void setChartValuesSpacing(float spacing) {
	}
}
