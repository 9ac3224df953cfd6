/*
 * Part of a small replacement for the AChartEngine chart library: how an x, y series is drawn.
 */
package org.achartengine.renderer;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

	/** Bars are filled shapes; this replacement draws no line charts, so the width is not used. */
	public void setLineWidth(float lineWidth) {
	}
}
