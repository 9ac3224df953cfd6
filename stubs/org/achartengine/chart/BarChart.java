/*
 * Part of a small replacement for the AChartEngine chart library: one bar per value, its height in
 * proportion to the value from the y-axis minimum, with the x text labels under the bars.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart extends AbstractChart {
	public enum Type {
		DEFAULT
	}

	private static final int Y_LABELS = 5;
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;

	/**
	 * The type is not kept here, while the AChartEngine BarChart stores it to choose how bars are
	 * laid out; this stub offers only DEFAULT.
	 */
	public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	public void draw(Canvas canvas, int width, int height, Paint paint) {
		canvas.drawColor(renderer.getMarginsColor());
		float top = drawTitle(canvas, renderer, width, paint);
		float labelSize = renderer.getLabelsTextSize();
		float left = labelSize * 6;
		float right = width - labelSize * 2;
		float bottom = height - labelSize * 6;
		if (renderer.isApplyBackgroundColor()) {
			paint.setColor(renderer.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}

		// Panning is not provided, so the x range grows to show every bar.
		double xMin = renderer.getXAxisMin();
		double xMax = renderer.getXAxisMax();
		double yMin = renderer.getYAxisMin();
		double yMax = yMin;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				xMax = Math.max(xMax, series.getX(i) + 1);
				yMax = Math.max(yMax, series.getY(i) * 1.1);
			}
		}
		if (yMax == yMin) {
			yMax = yMin + 1;
		}
		float xScale = (float) ((right - left) / (xMax - xMin));
		float yScale = (float) ((bottom - top) / (yMax - yMin));

		paint.setColor(renderer.getLabelsColor());
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);

		paint.setTextSize(labelSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(renderer.getYLabelsColor());
		for (int i = 0; i <= Y_LABELS; i++) {
			double value = yMin + (yMax - yMin) * i / Y_LABELS;
			canvas.drawText(format(value), left - 4,
					bottom - (float) (value - yMin) * yScale, paint);
		}
		paint.setColor(renderer.getLabelsColor());
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.save();
		canvas.rotate(-90, labelSize, (top + bottom) / 2);
		canvas.drawText(renderer.getYTitle(), labelSize, (top + bottom) / 2, paint);
		canvas.restore();

		paint.setColor(renderer.getXLabelsColor());
		paint.setTextAlign(Paint.Align.RIGHT);
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			float x = left + (float) (label.getKey() - xMin) * xScale;
			canvas.save();
			canvas.rotate(renderer.getXLabelsAngle(), x, bottom + labelSize);
			canvas.drawText(label.getValue(), x, bottom + labelSize * 1.5f, paint);
			canvas.restore();
		}

		// Bars keep a gap between them on a narrow screen.
		float half = Math.min(renderer.getBarWidth(), xScale * 0.8f) / 2;
		paint.setTextAlign(Paint.Align.CENTER);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			SimpleSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				float x = left + (float) (series.getX(i) - xMin) * xScale;
				float y = bottom - (float) (series.getY(i) - yMin) * yScale;
				paint.setColor(seriesRenderer.getColor());
				canvas.drawRect(x - half, y, x + half, bottom, paint);
				if (seriesRenderer.isDisplayChartValues()) {
					paint.setColor(renderer.getLabelsColor());
					paint.setTextSize(renderer.getChartValuesTextSize());
					canvas.drawText(format(series.getY(i)), x, y - 4, paint);
				}
			}
		}
	}
}
