/*
 * Stand-in for the commercial chart library com.objectplanet.chart, which no registry serves:
 * a plain bar chart, a bar per sample.
 */
package com.objectplanet.chart;

import java.awt.Graphics;
import java.awt.Rectangle;

public class BarChart extends PlainChart {

    public BarChart(int sampleCount, double range) {
        super(1, sampleCount, range);
    }

    protected void paintGraph(Graphics g, Rectangle area) {
        double[] v = values[0];
        for (int i = 0; i < v.length; i++) {
            int width = area.width / v.length;
            int top = y(area, v[i]);
            g.setColor(sampleColor(i));
            g.fillRect(area.x + i * width + 2, top, width - 4, area.y + area.height - top);
            if (valueLabelsOn) g.drawString(format(v[i], sampleDecimalCount), area.x + i * width + 2, top - 3);
        }
    }
}
