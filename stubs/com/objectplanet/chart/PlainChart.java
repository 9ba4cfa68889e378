/*
 * Stand-in for the commercial chart library com.objectplanet.chart, which no registry serves.
 * A plain base of the stand-in's LineChart, BarChart and PieChart: it keeps the settings they
 * share and paints the title, the legend, the value lines and the target line.
 */
package com.objectplanet.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class PlainChart extends Component {

    private static final Color[] COLORS = { Color.blue, Color.orange, Color.green.darker(),
        Color.magenta, Color.cyan.darker(), Color.pink, Color.gray, Color.yellow.darker() };

    protected double[][] values;
    protected double range;
    protected Color[] sampleColors = new Color[COLORS.length];
    protected boolean valueLabelsOn;
    protected int sampleDecimalCount;
    private String title = "";
    private boolean titleOn;
    private boolean legendOn;
    private String[] legendLabels = new String[0];
    private boolean valueLinesOn;
    private int rangeDecimalCount;
    private boolean threeDModeOn;
    private int[] graphInsets = { -1, -1, -1, -1 };
    private String targetLabel;
    private double targetValue;
    private Color targetColor;

    protected PlainChart(int seriesCount, int sampleCount, double range) {
        values = new double[seriesCount][sampleCount];
        this.range = range;
        setPreferredSize(new Dimension(400, 300));
    }

    public void setSampleValues(int series, double[] sampleValues) {
        values[series] = (double[]) sampleValues.clone();
        repaint();
    }

    public void setTitle(String title) { this.title = title; repaint(); }
    public void setTitleOn(boolean on) { titleOn = on; repaint(); }
    public void setLegendOn(boolean on) { legendOn = on; repaint(); }
    public void setLegendLabels(String[] labels) { legendLabels = labels; repaint(); }
    public void setValueLabelsOn(boolean on) { valueLabelsOn = on; repaint(); }
    public void setValueLinesOn(boolean on) { valueLinesOn = on; repaint(); }
    public void setSampleDecimalCount(int count) { sampleDecimalCount = count; repaint(); }
    public void setRangeDecimalCount(int count) { rangeDecimalCount = count; repaint(); }
    // kept only: this plain stand-in draws flat
    public void set3DModeOn(boolean on) { threeDModeOn = on; }

    // top, left, bottom, right in pixels; -1 keeps the default
    public void setGraphInsets(int top, int left, int bottom, int right) {
        graphInsets = new int[] { top, left, bottom, right };
        repaint();
    }

    /**
     * The style argument is ignored here, so the label is always drawn at the line's right end,
     * while in the library the style chooses which label the line shows.
     */
    public void setTargetValueLine(String label, double value, Color color, int style) {
        targetLabel = label;
        targetValue = value;
        targetColor = color;
        repaint();
    }

    protected Color sampleColor(int i) {
        return sampleColors[i % COLORS.length] != null ? sampleColors[i % COLORS.length] : COLORS[i % COLORS.length];
    }

    protected static String format(double value, int decimals) {
        return String.format("%." + Math.max(decimals, 0) + "f", value);
    }

    // the y of a value on the range's scale
    protected int y(Rectangle area, double value) {
        return area.y + area.height - (int) Math.round(area.height * value / range);
    }

    protected abstract void paintGraph(Graphics g, Rectangle area);

    public void paint(Graphics g) {
        int top = inset(0, 30), left = inset(1, 50), bottom = inset(2, 30), right = inset(3, 20);
        if (legendOn) right += 130;
        Rectangle area = new Rectangle(left, top, getWidth() - left - right, getHeight() - top - bottom);
        g.setColor(getBackground() != null ? getBackground() : Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.black);
        if (titleOn) g.drawString(title, left, top / 2 + 5);
        if (valueLinesOn) {
            for (int i = 0; i <= 4; i++) {
                int yi = y(area, range * i / 4);
                g.setColor(Color.lightGray);
                g.drawLine(area.x, yi, area.x + area.width, yi);
                g.setColor(Color.black);
                g.drawString(format(range * i / 4, rangeDecimalCount), 2, yi + 5);
            }
        }
        paintGraph(g, area);
        if (targetColor != null) {
            int yt = y(area, targetValue);
            g.setColor(targetColor);
            g.drawLine(area.x, yt, area.x + area.width, yt);
            g.drawString(targetLabel, area.x + area.width - 60, yt - 3);
        }
        if (legendOn) {
            for (int i = 0; i < legendLabels.length; i++) {
                int yl = top + 20 * i;
                g.setColor(sampleColor(i));
                g.fillRect(getWidth() - 140, yl, 10, 10);
                g.setColor(Color.black);
                g.drawString(legendLabels[i], getWidth() - 125, yl + 10);
            }
        }
    }

    private int inset(int side, int otherwise) {
        return graphInsets[side] < 0 ? otherwise : graphInsets[side];
    }
}
