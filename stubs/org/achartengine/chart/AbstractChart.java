/*
 * Part of a small replacement for the AChartEngine chart library: what the pie and the bar chart
 * share.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.renderer.DefaultRenderer;

public abstract class AbstractChart {

	public abstract void draw(Canvas canvas, int width, int height, Paint paint);

	/** Draws the chart title centred at the top and returns the height it takes. */
	protected float drawTitle(Canvas canvas, DefaultRenderer renderer, int width, Paint paint) {
		float size = renderer.getChartTitleTextSize();
		paint.setColor(renderer.getLabelsColor());
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(renderer.getChartTitle(), width / 2f, size * 1.5f, paint);
		return size * 2.5f;
	}

	/** A chart value as text: 12.0 shows as 12, 33.3333 as 33.33. */
	protected static String format(double value) {
		if (value == Math.rint(value)) {
			return String.valueOf((long) value);
		}
		return String.valueOf(Math.round(value * 100) / 100.0);
	}
}
