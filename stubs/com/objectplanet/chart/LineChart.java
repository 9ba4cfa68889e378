/*
 * Stand-in for the commercial chart library com.objectplanet.chart, which no registry serves:
 * a plain line chart, a line per series over the samples.
 */
package com.objectplanet.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class LineChart extends PlainChart {

    private String[] sampleLabels = new String[0];
    /**
     * This one width is shared by every series, because setLineWidth ignores its series argument;
     * in the library a series index picks one line and -1 picks all of them.
     */
    private float lineWidth = 1;
    private boolean sampleHighlightOn = true;

    public LineChart(int seriesCount, int sampleCount, double range) {
        super(seriesCount, sampleCount, range);
    }

    public void setSampleLabels(String[] labels) { sampleLabels = labels; repaint(); }

    public void setSampleColor(int series, Color color) { sampleColors[series] = color; repaint(); }

    // series -1 sets every line
    public void setLineWidth(int series, int width) { lineWidth = width; repaint(); }

    // kept only: this plain stand-in marks no samples
    public void setSampleHighlightOn(int series, boolean on) { sampleHighlightOn = on; }

    protected void paintGraph(Graphics g, Rectangle area) {
        ((Graphics2D) g).setStroke(new BasicStroke(lineWidth));
        for (int s = 0; s < values.length; s++) {
            double[] v = values[s];
            g.setColor(sampleColor(s));
            for (int i = 0; i < v.length; i++) {
                int xi = x(area, i, v.length);
                if (i > 0) g.drawLine(x(area, i - 1, v.length), y(area, v[i - 1]), xi, y(area, v[i]));
                if (valueLabelsOn) g.drawString(format(v[i], sampleDecimalCount), xi + 3, y(area, v[i]) - 3);
            }
        }
        ((Graphics2D) g).setStroke(new BasicStroke(1));
        g.setColor(Color.black);
        int samples = values.length > 0 ? values[0].length : 0;
        for (int i = 0; i < sampleLabels.length && i < samples; i++) {
            g.drawString(sampleLabels[i], x(area, i, samples), area.y + area.height + 15);
        }
    }

    private int x(Rectangle area, int i, int count) {
        return area.x + (count > 1 ? area.width * i / (count - 1) : 0);
    }
}
