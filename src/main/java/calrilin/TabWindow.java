/*
 * A report window: a JFrame holding a JTabbedPane with six tabs for text output, a line chart, a
 * bar chart, an alignment table, a pie chart and a single text area. The constructors add
 * placeholder tabs in a fixed order. The update methods later build a fresh chart or table with a
 * read-only description area and put it in place of the tab at index 1, 2, 3 or 4. The description
 * areas for the line, bar, pie and table tabs exist only after the matching update method has run,
 * so their setters must be called after it. The static Threshold is drawn as a red target line
 * whenever a bar or line chart is built.
 */
package calrilin;

import auxiliaries.OpenSaveFile;

import com.objectplanet.chart.BarChart;
import com.objectplanet.chart.LineChart;
import com.objectplanet.chart.PieChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TabWindow extends JFrame {
  	/**
  	 * While true, closing the window only disposes it; main sets it to false so that closing exits
  	 * the JVM instead.
  	 */
  	boolean inAnApplet = true;
	// tab titles for the different aspects
    final static String DOUBLEWINDOW = "Text Output";
    final static String LINECHART = "Scores Analysis";
    final static String BARCHART = "Weighted Score";
    final static String PIECHART = "Summary Report";
    final static String SINGLEWINDOW = "Text Analysis";
    final static String TABLE = "Alignment Table";

    private Container contentPane;
    private JTabbedPane tabbedPane;
    // text control
    private JTextField jtf;
    private Box bx;
    private JTextArea jt1;
    private JTextArea jt2;
    /**
     * Belongs to the Text Analysis tab, which is never replaced by the update methods.
     */
    private JTextArea jt3; // a single text area.

    // fonts of the text output tab
    private Font left_font = new Font("Arial Unicode MS", Font.PLAIN, 16);
    private Font right_font = new Font("Arial Unicode MS", Font.PLAIN, 16);
    
    // charts
    private LineChart linechart;
    private BarChart barchart;
    private PieChart piechart;
	//  parameters 
	private static double Threshold = 0.65;
    
// text description of charts
    private JTextArea bar_ta, line_ta, pie_ta, table_ta, text_ta;
    private JTable table1;
    
    /**
     * A plain JPanel that holds the two save buttons in a left-aligned row above the text output
     * areas.
     */
    private JPanel menuBar = new JPanel();
    private OpenSaveFile osf = new OpenSaveFile();

    /**
     * Adds six tabs in the order text, line, bar, table, pie, single text, so the table is at
     * index 3 and the pie chart at index 4, where updateTable and updatePieChart put them.
     */
    public TabWindow() {
	setTitle("TESAS Report Package");
	contentPane = getContentPane();
	tabbedPane = new JTabbedPane();
	addTextTabToWindow();
	addLineChartToWindow();
	addBarChartToWindow();
	addTableToWindow();
	addPieChartToWindow();
	addSingleTextAreaToWindow();
	// The constructor does not show the window; the caller must size it and make it visible, as
	// main does with pack and setVisible.
	contentPane.add(tabbedPane, BorderLayout.CENTER);	
	// add WindowListener	
	addWindowListener(new WindowAdapter() {
             public void windowClosing(WindowEvent ev) {
           	  if(inAnApplet) {dispose();} else {System.exit(0);}}});
    }
    // the constructor with a given threshold;
    public TabWindow(double threshold) {
	setTitle("TESAS Report Package");
	contentPane = getContentPane();
	tabbedPane = new JTabbedPane();
	// Stored before the tabs are built, so the placeholder bar chart already draws its line at the
	// given value.
	Threshold = threshold;
	addTextTabToWindow();
	addLineChartToWindow();
	addBarChartToWindow();
	addTableToWindow();
	addPieChartToWindow();
	addSingleTextAreaToWindow();
	contentPane.add(tabbedPane, BorderLayout.CENTER);	
	// add WindowListener	
	addWindowListener(new WindowAdapter() {
             public void windowClosing(WindowEvent ev) {
           	  if(inAnApplet) {dispose();} else {System.exit(0);}}});
    }
    // text added by updates
     public void updateTitle(String title) {
  	 this.setTitle(title);
    }
     
    /**
     * jt1 is the left area and jt2 the right area of the Text Output tab.
     */
    public void writeLeftText(String inStr){
	jt1.setText(inStr);
     }
     
    public void writeRightText(String inStr){
	jt2.setText(inStr);
     }
    
    public void writeSingleTextArea(String inStr) {
    	jt3.setText(inStr);
    }
    /////////// update description of charts  ///////////////
    public void updateLineDescript(String des) {
    	line_ta.setText(des);
    }
    public void updateBarDescript(String des){
    	bar_ta.setText(des);
    }
    public void updatePieDescript(String des) {
    	pie_ta.setText(des);
    }
    public void updateTableDescript(String des) {
    	table_ta.setText(des);
    }
    public void updateTextDescript(String des) {
    	text_ta.setText(des);
    }
    /**
     * Changes only the stored value; charts already on screen keep their old line until
     * updateLineChart or updateBarChart rebuilds them.
     */
    public void updateThreshold(double threshold) {
    	Threshold = threshold;
    }
    
    ////// update text colours ///////////////////
    public void setTextForeground(int r, int g, int b) {
    	this.jt1.setForeground(new Color(r,g,b));
    	this.jt2.setForeground(new Color(r,g,b));
    }
    public void setTextBackground(int r, int g, int b) {
    	this.jt1.setBackground(new Color(r,g,b));
    	this.jt2.setBackground(new Color(r,g,b));
    }
   
    /**
     * Builds a new chart and panel on each call. The four arrays go to series 0 to 3, named in
     * legend order WS, PSD, PS and PSNG, so the chart must be created with room for four; the
     * sample labels are fixed at st1 to st5.
     */
    public void updateLineChart(boolean d3, int sampleCount, int valuesPerSample, int stepSize, double[] p0, double[] p1, double[] p2, double[] p3) {
    	JPanel p = new JPanel();
    	p.setLayout(new BorderLayout());
    	linechart = new LineChart(sampleCount, valuesPerSample, stepSize); 
        linechart.setTitleOn(true);
    	linechart.setTitle("Plot of Statistical Scores for Sentences");
    	linechart.setGraphInsets(40, -1, -1, -1);
    	linechart.setLineWidth(-1, 3);
    	linechart.setSampleValues(0, p0);
    	linechart.setSampleValues(1, p1);
    	linechart.setSampleValues(2, p2);
    	linechart.setSampleValues(3, p3);
    	// Reads Threshold at call time, so with the default the red line of width 3 sits at 0.65.
    	linechart.setTargetValueLine("threshold", Threshold,
    Color.red, 3);
    	linechart.setLegendOn(true);
    	String[] legendLabels0 = { "WS-score",
    "PSD-score","PS-score", "PSNG-score" };
    	linechart.setLegendLabels(legendLabels0);
    	String[] sampleLabels = {"st1", "st2","st3", "st4", "st5"};
    	linechart.setSampleLabels(sampleLabels);
    	
    	linechart.set3DModeOn(d3);
    	linechart.setValueLinesOn(true);
    	linechart.setSampleDecimalCount(2);
    	linechart.setValueLabelsOn(true);
    	linechart.setRangeDecimalCount(3);
    	// to not shown sample because this is line chart;
    	linechart.setSampleHighlightOn(3, false);
    	// Colours are set for series 0, 1 and 3 only; series 2 keeps the chart's own colour.
    	linechart.setSampleColor(0,new Color(13,95,40));
    	linechart.setSampleColor(1, new Color(255,255,0));
    	linechart.setSampleColor(3, new Color(105,10,51));
    	p.add("Center",linechart);
    	// text area
    	Box bx = Box.createHorizontalBox();
        // A fresh description area replaces the previous one, so any earlier description text is
        // dropped and updateLineDescript must follow this call.
        line_ta = new JTextArea(3,80);
        line_ta.setForeground(new Color(255, 255, 51));
		line_ta.setBackground(new Color(0,51,204));
		line_ta.setLineWrap(true);
		line_ta.setWrapStyleWord(true);
	 	line_ta.setEditable(false);  
	 	line_ta.setFont(new Font("TimesRoman", Font.PLAIN, 16));
		bx.add(new JScrollPane(line_ta));
		p.add("South", bx);
		////////////// add the panel to the window/////////////
        tabbedPane.setComponentAt(1, p);
    }	
    
    /**
     * Plots the single array p as series 0 with no legend and replaces tab index 2, the Weighted
     * Score tab.
     */
    public void updateBarChart(boolean d3, int sampleCount,int valuesPerSample, double[] p) {
   	JPanel panel = new JPanel();
    	panel.setLayout(new BorderLayout());
    	barchart = new BarChart(sampleCount, valuesPerSample);
    	barchart.setTitleOn(true);
    	barchart.setTitle("Probabilities of Derivation for Sentences");
    	barchart.setGraphInsets(40, -1, -1, -1);
    	barchart.setSampleValues(0, p);
    	barchart.setLegendOn(false);
    	barchart.set3DModeOn(d3);
    	barchart.setValueLabelsOn(true);
    	barchart.setSampleDecimalCount(2);  
         barchart.setValueLinesOn(true);
         barchart.setTargetValueLine("threshold",Threshold, Color.red, 3);
         barchart.setRangeDecimalCount(3);
         panel.add("Center",barchart);
         Box bx = Box.createHorizontalBox();
         bar_ta = new JTextArea(3,80);
         bar_ta.setForeground(new Color(255, 255, 51));
		 bar_ta.setBackground(new Color(0,51,204));
		 bar_ta.setLineWrap(true);
		 bar_ta.setWrapStyleWord(true);
	 	 bar_ta.setEditable(false);  
	 	 bar_ta.setFont(new Font("TimesRoman", Font.PLAIN, 16));
		 bx.add(new JScrollPane(bar_ta));
		 panel.add("South", bx);
         tabbedPane.setComponentAt(2, panel);
    }
    
//p[] is the counts of words retrieved;
    public void updatePieChart(boolean d3, int valuesPerSample, double[] p) {
    	JPanel pie = new JPanel();
    	pie.setLayout(new BorderLayout());
    	piechart = new PieChart(valuesPerSample);
        piechart.setTitleOn(true);
    	piechart.setTitle("Analysis on Matched Items in the Suggested Derived Text");
    	// The four legend labels name the values in p in order: matched n-grams, matched single
    	// words, matched substitutable terms and unmatched words.
    	piechart.setSampleValues(0, p);
    	piechart.setLegendOn(true);
    	String[] legendLabels = {"matched n-grams",
    "matched single words","matched substitutable terms", "unmatched words"};
    	piechart.setLegendLabels(legendLabels);
    	piechart.setLabel("valueLabelPrefix", "Size (number of words) : Percentage = ");
    	piechart.setGraphInsets(50, 20, 50, 20);
        piechart.set3DModeOn(d3);
        piechart.setValueLabelsOn(true);
        piechart.setPercentLabelsOn(true);
        piechart.setPercentDecimalCount(2);
        piechart.setBackground(new Color(214,214,214));
        pie.add("Center",piechart);
        
        Box bx = Box.createHorizontalBox();
        // Six rows high, with the default text colour and the same grey as the chart background.
        pie_ta = new JTextArea(6,80);
           pie_ta.setBackground(new Color(214,214,214));
		 pie_ta.setLineWrap(true);
		 pie_ta.setWrapStyleWord(true);
	 	 pie_ta.setEditable(false);  
	 	 pie_ta.setFont(new Font("TimesRoman", Font.PLAIN, 16));
		 bx.add(new JScrollPane(pie_ta));
		 pie.add("South", bx);
        // Index 4 is the Summary Report tab.
        tabbedPane.setComponentAt(4, pie);
    }

/**
 * Builds a JTable directly from rows and column, uses the custom renderer for every cell, and
 * makes each row 150 pixels high. The table goes in the centre of a panel, with a read-only
 * description area below it.
 */
public void updateTable(Vector rows,Vector column) {
	JPanel panel = new JPanel();
	panel.setLayout(new BorderLayout());
	table1 = new JTable(rows,column);
    table1.setCellSelectionEnabled(true);
     table1.setDefaultRenderer(Object.class, new MyCustomTableCellRenderer2());  
     table1.setRowHeight(150);
     table1.setGridColor(new Color(0,153,153));
     table1.setCellSelectionEnabled(false);
     panel.add("Center", new JScrollPane(table1));
    
     ////// text area to explain table
     Box bx = Box.createHorizontalBox();
     table_ta = new JTextArea(3,50);    
     table_ta.setForeground(new Color(255, 255, 51));
	 table_ta.setBackground(new Color(0,51,204));
	 table_ta.setLineWrap(true);
  	 table_ta.setWrapStyleWord(true);
	 table_ta.setEditable(false);  
	 table_ta.setFont(new Font("TimesRoman", Font.PLAIN, 16));
     
	 // table1 feature for resizing
	 table1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
     table1.getColumnModel();
    
     // TextArea
	 bx.add(new JScrollPane(table_ta));
	 panel.add("South", bx);
    // Replaces the bare 20-by-3 placeholder that sits at index 3.
    tabbedPane.setComponentAt(3, panel);

  }
 
    /////////////////// ADD TABS to the WINDOW///////////////
    private void addBarChartToWindow() {
    	JPanel p = new JPanel();
    	p.setLayout(new BorderLayout());
    	double[] sampleValues = { 0.2, 0.53, 0.34, 0.93, 0.18};
    	barchart = new BarChart(5, 1.0);
    	barchart.setSampleValues(0, sampleValues);
        barchart.setLegendOn(true);
    	barchart.set3DModeOn(false);
        barchart.setValueLinesOn(true);
        barchart.setValueLabelsOn(true);
        barchart.setSampleDecimalCount(2);
        barchart.setTargetValueLine("threshold",Threshold, Color.red, 3);
        barchart.setRangeDecimalCount(3);    
        p.add(barchart);
    	tabbedPane.addTab(BARCHART, p);
    }

    private void addLineChartToWindow() {
    	// The chart itself is the tab component, with no surrounding panel.
    	linechart = new LineChart(1,5,1.0);
    	linechart.setTitle("Sample Line Chart");
    	
        double[] sampleValues = { 0.2, 0.5, 0.4, 0.9, 0.3};
        linechart.setSampleValues(0, sampleValues);
    	linechart.setLegendOn(true);
    	linechart.set3DModeOn(true);
    	linechart.setRangeDecimalCount(3);
    	tabbedPane.addTab(LINECHART, linechart);
    }
    
    /**
     * Placeholder pie chart with five demonstration slices, shown until updatePieChart replaces
     * tab index 4.
     */
    private void addPieChartToWindow() {
    	double[] pies =  { 0.54, 0.05, 0.12, 0.21, 0.08};
    	piechart = new PieChart(5);
        piechart.setSampleValues(0,pies);
    	piechart.setLegendOn(true);
    	piechart.set3DModeOn(true);
    	piechart.setValueLabelsOn(true);
    	piechart.setSampleDecimalCount(2);
    	tabbedPane.addTab(PIECHART, piechart);
    }

    private void addSingleTextAreaToWindow() {
        // Reuses the bx field, which last held the text tab's box, so afterwards bx refers to this
        // one.
        bx = Box.createHorizontalBox();
        // Asks for 160 rows by 105 columns; pack uses this preferred size when it sizes the
        // window.
        jt3 = new JTextArea(160,105);
        jt3.setFont(left_font);
    	jt3.setLineWrap(true);
    	jt3.setWrapStyleWord(true);
        jt3.setForeground(new Color(0, 0, 153));
        bx.add(new JScrollPane(jt3));
        tabbedPane.addTab(SINGLEWINDOW, bx);

    }

    /**
     * Builds the Text Output tab: the save-button row at the top, jt1 and jt2 side by side in the
     * centre, and text_ta at the bottom.
     */
    private void addTextTabToWindow() {
       JPanel p = new JPanel();
       p.setLayout(new BorderLayout()); 
       menuBar.setLayout(new FlowLayout(FlowLayout.LEFT)); //Align left
       JButton saveJt1 = new JButton("Save Left Window");
       saveJt1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// Each button asks for a target file in a dialog that starts at "c:/", then passes
				// that area's text to osf.
				java.io.File file = TabWindow.this.getFileFromChooser("Save As", "c:/");
	            osf.saveTextToFile(jt1.getText(),file);
				}});
        JButton saveJt2 = new JButton("Save Right Window");
        saveJt2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				java.io.File file = TabWindow.this.getFileFromChooser("Save As", "c:/");
				osf.saveTextToFile(jt2.getText(),file);	
				}});
		 menuBar.add(saveJt1); 
		 menuBar.add(saveJt2);
		 p.add(menuBar,BorderLayout.NORTH); 
       
       bx = Box.createHorizontalBox(); //horizontal box
        jt1 = new JTextArea(83,105);
        jt1.setFont(left_font);
    	jt1.setLineWrap(true);
    	jt1.setWrapStyleWord(true);
        
        bx.add(new JScrollPane(jt1));
        jt2 = new JTextArea(83,105);
        jt2.setFont(right_font);
    	jt2.setLineWrap(true);
    	jt2.setWrapStyleWord(true);
        
        bx.add(new JScrollPane(jt2));
    
         p.add("Center", bx); 
        ////// text area to explain the text output
        Box bk = Box.createHorizontalBox();
         text_ta = new JTextArea(3,80);    
         text_ta.setForeground(new Color(255, 255, 51));
		 text_ta.setBackground(new Color(0,51,204));
		 text_ta.setLineWrap(true);
		 text_ta.setWrapStyleWord(true);
	 	 text_ta.setEditable(false);  
	 	 text_ta.setFont(new Font("Arial Unicode MS", Font.PLAIN, 16));
		 bk.add(new JScrollPane(text_ta));
		 p.add("South", bk);
        ///////////////////////////////////
       tabbedPane.addTab(DOUBLEWINDOW, p);
    }

    /**
     * An empty table of 20 rows and 3 columns that stands in until updateTable runs.
     */
    private void addTableToWindow() {
        table1 = new JTable(20,3);
        tabbedPane.addTab(TABLE, table1);
    }

    /**
     * Returns null when the dialog is cancelled. It always uses a save dialog, and because
     * directories can be chosen too, the result may be a directory. An empty name shows an error,
     * but the selection is still returned.
     */
    private File getFileFromChooser(String dialogTitle, String directory) {
      	 File file = null;
    	 JFileChooser dialog = new JFileChooser(directory);
         dialog.setDialogTitle(dialogTitle);
        dialog.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    	 int returnVal = dialog.showSaveDialog(this);
    	 if(returnVal == JFileChooser.CANCEL_OPTION) return file;
    	 file = dialog.getSelectedFile();
    	 if(file == null || file.getName().equals("")) {
          JOptionPane.showMessageDialog(this, "Invalid Filename","Error", JOptionPane.ERROR_MESSAGE);
    	  return file;
          }
    	 return file;
    }
 
    // this is just for us to run this class independently;
    public static void main(String[] args) {
	TabWindow tab = new TabWindow();
	// Set after construction so that closing this standalone window exits the JVM.
	tab.inAnApplet=false;
	// pack sizes the frame from its children's preferred sizes, which here are driven by the large
	// row and column counts of the text areas.
	tab.pack();
    tab.setVisible(true);
    }

}//end of class
