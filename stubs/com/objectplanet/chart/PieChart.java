/*
 * Stand-in for the commercial chart library com.objectplanet.chart, which no registry serves:
 * a plain pie chart, a slice per sample, with its percentage when percent labels are on.
 */
package com.objectplanet.chart;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Hashtable;

public class PieChart extends PlainChart {

    private boolean percentLabelsOn;
    private int percentDecimalCount;
    private Hashtable labels = new Hashtable();

    public PieChart(int sampleCount) {
        super(1, sampleCount, 1.0);
    }

    public void setPercentLabelsOn(boolean on) { percentLabelsOn = on; repaint(); }
    public void setPercentDecimalCount(int count) { percentDecimalCount = count; repaint(); }
    // kept only: this plain stand-in writes no label prefixes
    public void setLabel(String name, String value) { labels.put(name, value); }

    protected void paintGraph(Graphics g, Rectangle area) {
        double[] v = values[0];
        double total = 0;
        for (int i = 0; i < v.length; i++) total += v[i];
        int diameter = Math.min(area.width, area.height);
        int cx = area.x + diameter / 2, cy = area.y + diameter / 2;
        double start = 90;
        for (int i = 0; i < v.length && total > 0; i++) {
            double angle = 360 * v[i] / total;
            g.setColor(sampleColor(i));
            g.fillArc(area.x, area.y, diameter, diameter, (int) Math.round(start), (int) Math.round(angle));
            String label = (valueLabelsOn ? format(v[i], sampleDecimalCount) + " " : "")
                + (percentLabelsOn ? format(100 * v[i] / total, percentDecimalCount) + "%" : "");
            double middle = Math.toRadians(start + angle / 2);
            g.setColor(java.awt.Color.black);
            g.drawString(label, cx + (int) (diameter * 0.55 * Math.cos(middle)) - 15,
                         cy - (int) (diameter * 0.55 * Math.sin(middle)));
            start += angle;
        }
    }
}
