/*
 * Part of a small replacement for the AChartEngine chart library: a pie with one slice per value,
 * its angle in proportion to the value, in the colour of that value's series renderer.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Draws the title, then each slice with a label beside it, and no legend, unlike AChartEngine's
 * PieChart, which draws one by default; a total of zero or less leaves just the title.
 */
public class PieChart extends AbstractChart {
	private final CategorySeries dataset;
	private final DefaultRenderer renderer;

	public PieChart(CategorySeries dataset, DefaultRenderer renderer) {
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	public void draw(Canvas canvas, int width, int height, Paint paint) {
		float top = drawTitle(canvas, renderer, width, paint);
		double total = 0;
		for (int i = 0; i < dataset.getItemCount(); i++) {
			total += dataset.getValue(i);
		}
		if (!(total > 0)) {
			return;
		}
		float radius = Math.min(width, height - top) * 0.3f;
		float cx = width / 2f;
		float cy = top + (height - top) / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		paint.setTextSize(renderer.getChartTitleTextSize() * 0.7f);
		float start = 0;
		for (int i = 0; i < dataset.getItemCount(); i++) {
			SimpleSeriesRenderer series = renderer.getSeriesRendererAt(i);
			float sweep = (float) (360 * dataset.getValue(i) / total);
			paint.setColor(series.getColor());
			canvas.drawArc(oval, start, sweep, true, paint);

			double middle = Math.toRadians(start + sweep / 2);
			float x = cx + (float) Math.cos(middle) * (radius + 8);
			float y = cy + (float) Math.sin(middle) * (radius + 8);
			String label = dataset.getCategory(i);
			if (series.isDisplayChartValues()) {
				label += " " + format(dataset.getValue(i));
			}
			paint.setColor(renderer.getLabelsColor());
			paint.setTextAlign(Math.cos(middle) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
			canvas.drawText(label, x, y, paint);
			start += sweep;
		}
	}
}
