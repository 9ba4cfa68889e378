/*
 * Shows an analysis report in a tabbed window with text panes, a line chart, a bar chart, tables
 * and a pie chart. A constructor fills each tab with a placeholder component. Callers then push
 * results through the public update methods, each of which builds a fresh panel and swaps it into
 * a fixed tab index with setComponentAt, and through the write and descript methods, which set
 * text on areas the builders created. The static Threshold is shared by every instance and is read
 * only when a line or bar chart is built, so it must be set before the chart update it should
 * affect. Save buttons on the text tab send the left or right pane's text, with a file picked in a
 * chooser, to OpenSaveFile.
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

public class TabWindow2 extends JFrame {
    /**
     * Decides what closing the window does: true only disposes this frame, false ends the JVM. It
     * defaults to true, and main sets it to false.
     */
    boolean inAnApplet = true;
    /**
     * Tab titles used as labels by the add methods; the order of the add calls, not these names,
     * fixes each tab's index.
     */
    static final String DOUBLEWINDOW = "Text Output";
    static final String LINECHART = "Scores Analysis";
    static final String BARCHART = "Weighted Score";
    static final String PIECHART = "Summary Report";
    static final String SINGLEWINDOW = "Text Analysis";
    static final String TABLE = "Alignment Table";
    static final String TABLE2 = "Stem Matches";
    static final String TABLE3 = "Dice Matches";
    private Container contentPane;
    private JTabbedPane tabbedPane;
	  // input string field
    private JTextField jtf;
    private Box bx;
    // for text output
	private JTextArea jt1, jt2, jt3;
    /**
     * left_font is also given to the single text area jt3, so it sets the font of both the left
     * pane and the text analysis tab.
     */
    private Font left_font = new Font( "Arial Unicode MS", Font.PLAIN, 16 );
    private Font right_font = new Font( "Arial Unicode MS", Font.PLAIN, 16 );
    // text charts
	private LineChart linechart;
    private BarChart barchart;
    private PieChart piechart;
    // Threshold valuel for line and bar charts
	private static double Threshold = 0.65;
    
    /**
     * line_ta, bar_ta, pie_ta and table_ta are created only inside their update methods and stay
     * null until those have run; text_ta is created with the text tab.
     */
    private JTextArea bar_ta, line_ta, pie_ta, table_ta, text_ta;
    private JTable table1, subst_table ;

    /**
     * Panel holding the two save buttons; it is filled once, when the text tab is built.
     */
    private JPanel menuBar = new JPanel();
    /**
     * One helper shared by both save buttons to write a pane's text to the chosen file.
     */
    private OpenSaveFile osf = new OpenSaveFile();
    
    /**
     * Builds six tabs: 0 text, 1 line chart, 2 bar chart, 3 alignment table, 4 pie chart, 5 text
     * analysis. Tab 6 does not exist in this window.
     */
    public TabWindow2() {
		/*
		 * Constructs the main window for the tabbed pane.
		 */
		setTitle( "TESAS Report Package" );
		contentPane = getContentPane();
		
		tabbedPane = new JTabbedPane();
		
		// Each add call appends a tab, so the order of these calls is what gives each tab its
		// index.
		addTextTabToWindow(); // the text description area is also initialized here
		addLineChartToWindow();
		addBarChartToWindow();
		addTableToWindow();
		addPieChartToWindow();
		addSingleTextAreaToWindow();
		
		contentPane.add( tabbedPane, BorderLayout.CENTER );
		
		// inAnApplet is read when the window closes, not when the listener is attached, so setting
		// it after construction, as main does, still takes effect.
		addWindowListener(new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
				if ( inAnApplet )
					dispose();
				else
					System.exit( 0 );
			}
			});
    }
    
    
    /**
     * Builds eight tabs: 0 text, 1 line chart, 2 bar chart, 3 alignment table, 4 stem matches, 5
     * dice matches, 6 pie chart, 7 text analysis. These indices are the ones the update methods
     * use.
     */
    public TabWindow2(double t) {
		/*
		 * Constructs the main window for the tabbed pane.
         * The given value is used as the chart threshold.
		 */
		setTitle( "TESAS Report Package" );
		contentPane = getContentPane();
		
		tabbedPane = new JTabbedPane();
		// Set before the add calls so the placeholder bar chart already draws its threshold line
		// at t; because the field is static, this also changes the line drawn by any other
		// instance's next chart rebuild.
		Threshold = t;
		addTextTabToWindow(); // the text description area is also initialized here
		addLineChartToWindow();
		addBarChartToWindow();
		addTableToWindow();
        // These two empty tables take indices 4 and 5, which moves the pie chart to 6 and the text
        // analysis tab to 7.
        addSubstTermTableToWindow();
        addDiceMatchTableToWindow();
		addPieChartToWindow();
		addSingleTextAreaToWindow();
		
		contentPane.add( tabbedPane, BorderLayout.CENTER );
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {
				if ( inAnApplet )
					dispose();
				else
					System.exit( 0 );
			}
			});
    }
    
    
    public void updateTitle(String new_title) {
        setTitle(new_title);
    }

    
    /**
     * jt1 and jt2 exist from construction on, so the two write methods can be called at any time;
     * each call replaces the whole previous text.
     */
    public void writeLeftText(String to_jt1) {
        jt1.setText(to_jt1);
    }

    
    public void writeRightText(String to_jt2) {
        jt2.setText(to_jt2);
    }

    
    public void writeSingleTextArea(String to_jt3) {
        jt3.setText(to_jt3);
    }

    
    /**
     * line_ta is made only by updateLineChart, so this must follow a call to it; every rebuild
     * makes a new, empty area, so text set before a rebuild is lost and must be written again.
     */
    public void updateLineDescript(String new_text) {
        line_ta.setText(new_text);
    }

    
    /**
     * Same rule as the line description: bar_ta exists only after updateBarChart and is replaced
     * by each call to it.
     */
    public void updateBarDescript(String new_text) {
        bar_ta.setText(new_text);
    }

    
    /**
     * pie_ta exists only after updatePieChart and is replaced by each call to it.
     */
    public void updatePieDescript(String new_text) {
        pie_ta.setText(new_text);
    }

    
    /**
     * table_ta exists only after updateTable and is replaced by each call to it.
     */
    public void updateTableDescript(String new_symbols) {
        table_ta.setText(new_symbols);
    }


    /**
     * text_ta is built with the text tab, so this works right after construction.
     */
    public void updateTextDescript(String new_domains) {
        text_ta.setText(new_domains);
    }
    
    
    /**
     * Charts already on screen keep their old threshold line; the new value shows only at the next
     * updateLineChart or updateBarChart call.
     */
    public void updateThreshold(double new_t) {
		/*
         * Updates the static chart threshold used by the line and bar charts.
         */
        Threshold = new_t;
    }
    
    
    /**
     * Each of r, g and b must lie in 0 to 255, or the Color constructor throws
     * IllegalArgumentException; jt3 is not recoloured.
     */
    public void setTextForeground(int r, int g, int b) {
		/*
         * Sets the foreground colour of both text output areas.
         */
        jt1.setForeground(new Color(r, g, b));
        jt2.setForeground(new Color(r, g, b));
    }
    
    
    /**
     * The same 0 to 255 range applies here, and jt3 is again left unchanged.
     */
    public void setTextBackground(int r, int g, int b) {
		/*
         * Sets the background colour of both text output areas.
         */
        jt1.setBackground(new Color(r, g, b));
        jt2.setBackground(new Color(r, g, b));
    }
    
    
    /**
     * Each call replaces tab 1 with a new panel holding a new chart and a new, empty line_ta, so
     * descriptions must be written after this call.
     */
    public void updateLineChart(boolean threeD, int yes, int numSamples, int max,
                            double[] ws, double[] psd, double[] pstd, double[] psdng) {
		/*
         * The components of the line chart are rebuilt with the new values.
         * In the same way this applies to the rest of the update methods. 
         */
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
        
            linechart = new LineChart( yes, numSamples, max ); // see TChartLib Documentation 
                                                               // for argument help
            linechart.setTitleOn( true );
            linechart.setTitle( "Plot of Statistical Scores for Sentences" );
            linechart.setGraphInsets( 40, -1, -1, -1 );
            linechart.setLineWidth( -1, 3 );
            // Series 0 to 3 pair with the four legend labels below, in the same order: ws with
            // WS-score, psd with PSD-score, pstd with PS-score, psdng with PSNG-score.
            linechart.setSampleValues( 0, ws );
            linechart.setSampleValues( 1, psd );
            linechart.setSampleValues( 2, pstd );
            linechart.setSampleValues( 3, psdng );
            // Reads the static Threshold at this moment; a later change to it does not move this
            // line.
            linechart.setTargetValueLine( "threshold", Threshold, Color.red, 3 ); // updated here
            linechart.setLegendOn( true );
            String[] legend_text = new String[]{ "WS-score", "PSD-score" , "PS-score", "PSNG-score" };
            linechart.setLegendLabels( legend_text );
            // These five sample labels are fixed and do not depend on numSamples or the array
            // lengths.
            String[] labels = new String[]{ "st1","st2", "st3", "st4", "st5" };
            linechart.setSampleLabels( labels );
            linechart.set3DModeOn( threeD );
            linechart.setValueLinesOn( true );
            linechart.setSampleDecimalCount( 2 );
            linechart.setValueLabelsOn( true );
            linechart.setRangeDecimalCount( 3 );
            linechart.setSampleHighlightOn( 3, false );
            // Series 2 (PS) gets no colour here, so it keeps the chart's default colour.
            linechart.setSampleColor( 0, new Color( 13, 95, 40 )); // colour for line sample 0
                                                                    // (in this case WS)
            linechart.setSampleColor( 1, new Color( 255, 255, 0 )); // colour for line sample 1
                                                                    // (in this case PSD)
            linechart.setSampleColor( 3, new Color( 105, 10, 51 )  );// colour for line sample 3
                                                                    // (in this case PSNG)
            panel.add( "Center", linechart );
        
            Box bxx = Box.createHorizontalBox();
            // for descriptive text under line chart
		    line_ta = new JTextArea( 3, 80 );
		    line_ta.setForeground( new Color( 255, 255, 51 ) );
		    line_ta.setBackground( new Color( 0, 51, 204 ));
		    
		    line_ta.setLineWrap( true );
		    line_ta.setWrapStyleWord( true );
		    line_ta.setEditable( false );
		    line_ta.setFont( new Font( "TimesRoman", Font.PLAIN, 16 ) );
		    
            bxx.add( new JScrollPane( line_ta ));
            panel.add( BorderLayout.SOUTH , bxx );
            
            // Replaces whatever component is at index 1, which is the line chart tab in both
            // constructors.
            tabbedPane.setComponentAt( 1 , panel );
    }

    
    public void updateBarChart(boolean threeD, int yes, int max, double[] avg_probs) {

        String[] legend_text = new String[1]; //only one label for the bar chart since
                                              //there is only 1 sample.
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
		
            barchart = new BarChart( yes, max ); // see TChartLib Documentation 
                                                 // for argument help
            barchart.setTitleOn( true );
            barchart.setTitle( "Probabilities of Derivation for Sentences" );
            barchart.setGraphInsets( 40, -1, -1, -1 );
            // Only series 0 is filled, which is why the legend is switched off below.
            barchart.setSampleValues( 0, avg_probs );
            barchart.setLegendOn(false);
            barchart.set3DModeOn( threeD );
            barchart.setValueLabelsOn( true );
            barchart.setSampleDecimalCount( 2 );
            barchart.setValueLinesOn( true );
            // Like the line chart, the bar chart takes the threshold value current at this call.
            barchart.setTargetValueLine( "threshold", Threshold, Color.red, 3 ); // updated here 
                                                                  // for use in barchart
            barchart.setRangeDecimalCount( 3 );
            panel.add( "Center", barchart );
            Box bx2 = Box.createHorizontalBox();
            
            // creation of text area under the bar chart for summary
            bar_ta = new JTextArea( 3, 80 );
            
            bar_ta.setForeground( new Color( 255, 255, 51 ) );
		    bar_ta.setBackground( new Color( 0, 51, 204 ));
		    
		    bar_ta.setLineWrap( true );
		    bar_ta.setWrapStyleWord( true );
		    bar_ta.setEditable( false );
		    bar_ta.setFont( new Font( "TimesRoman", Font.PLAIN, 16 ) );
		        
		    bx2.add( new JScrollPane( bar_ta ));
            panel.add( BorderLayout.SOUTH , bx2 );
            
            // Index 2 is the bar chart tab in both constructors.
            tabbedPane.setComponentAt( 2 , panel );
    }
    
    
    /**
     * Writes tab 6, the pie chart tab in the threshold constructor's layout; the values in
     * alignment_scores pair in order with the four legend labels below.
     */
    public void updatePieChart( boolean threeD, int yes, double[] alignment_scores ) { 
		
		JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );	   	
		
            piechart = new PieChart( yes ); // see TChartLib Documentation 
                                            // for argument help
            piechart.setTitleOn( true );
            piechart.setTitle( "Analysis on Matched Items in the Suggested Derived Text" );
            piechart.setSampleValues( 0, alignment_scores );
            piechart.setLegendOn( true );
            String[] legend_text = new String[]{ "matched n-grams", "matched single words",
                                                "matched substitutable terms",
                                                                "unmatched words" };
            piechart.setLegendLabels( legend_text );
            // This text is drawn before each slice's value label, next to the percentage that
            // setPercentLabelsOn adds.
            piechart.setLabel( "valueLabelPrefix", "Size (number of words) : Percentage = " );
            piechart.setGraphInsets( 50, 20 , 50, 20 );
            piechart.set3DModeOn( threeD );
            piechart.setValueLabelsOn( true );
            piechart.setPercentLabelsOn( true );
            piechart.setPercentDecimalCount( 2 );
            piechart.setBackground( new Color( 214, 214, 214 ) );
                    
            panel.add( "Center", piechart );
                     
            Box bx6 = Box.createHorizontalBox();
            
            // creation of text area under the pie chart for summary
            pie_ta = new JTextArea( 6, 80 );
            pie_ta.setBackground( new Color( 214, 214, 214));
		    
		    pie_ta.setLineWrap( true );
		    pie_ta.setWrapStyleWord( true );
		    pie_ta.setEditable( false );
		    pie_ta.setFont( new Font( "TimesRoman", Font.PLAIN, 16 ) );
		    
            
            bx6.add( new JScrollPane( pie_ta ));
            
            panel.add( BorderLayout.SOUTH, bx6 );
            
            tabbedPane.setComponentAt( 6 , panel );
    }
    
    
    public void updateTable(Vector rowData, Vector columnNames) {
        		
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
		
            // rowData is a Vector of row Vectors, each holding one row's cells in column order,
            // and columnNames gives the headers.
            table1 = new JTable( rowData, columnNames );
            // the Object class is looked up once and cached
		    table1.setDefaultRenderer( class$java$lang$Object == null
                                ? class$java$lang$Object = loadClass( "java.lang.Object" )
                                : class$java$lang$Object, new MyCustomTableCellRenderer2() );
            // Every row is 150 pixels high, the same for all rows.
            table1.setRowHeight( 150 );
            table1.setGridColor( new Color( 0, 153, 153 ));
            table1.setCellSelectionEnabled( false );
            
            panel.add( "Center" , new JScrollPane( table1 ));
            
            Box bx3 = Box.createHorizontalBox();
            table_ta = new JTextArea( 3, 50 );

		    table_ta.setForeground( new Color( 255, 255, 51 ) );
		    table_ta.setBackground( new Color( 0, 51, 204 ));
		    
		    table_ta.setLineWrap( true );
		    table_ta.setWrapStyleWord( true );
		    table_ta.setEditable( false );
		    table_ta.setFont( new Font( "TimesRoman", Font.PLAIN, 16 ) );
	        // When the table width changes, only the last column grows or shrinks.
	        table1.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
	        table1.getColumnModel();
            bx3.add( new JScrollPane( table_ta ));
            panel.add( BorderLayout.SOUTH , bx3 );
            
            // Index 3 is the alignment table tab in both constructors.
            tabbedPane.setComponentAt( 3 , panel );
    }
    
    
    /**
     * Builds tab 4 from the given rows and column names with default cell rendering and no
     * description area.
     */
    public void updateSubstTermTable(Vector table_rows, Vector table_cols) {
        		
        subst_table = new JTable( table_rows, table_cols );
		subst_table.setGridColor( new Color( 0, 153, 153 ));
            
        // these two lines below to have scrollbar appear
		Box bx4 = Box.createHorizontalBox();
        bx4.add( new JScrollPane( subst_table ));

        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
        
        panel.add( "Center", bx4 );
        
        tabbedPane.setComponentAt( 4 , panel );
    }
    
    
    /**
     * Same layout as updateSubstTermTable, but the result goes to tab 5.
     */
    public void updateDiceMatchTable(Vector table_rows, Vector table_cols) {
        
        subst_table = new JTable( table_rows, table_cols );
		subst_table.setGridColor( new Color( 0, 153, 153 ));
            
        // these two lines below to have scrollbar appear
		Box bx5 = Box.createHorizontalBox();
        bx5.add( new JScrollPane( subst_table ));
        
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
        
        panel.add( "Center", bx5 );
        
        // Tab 5 holds the dice matches only in the threshold-constructor window.
        tabbedPane.setComponentAt( 5 , panel );
    }


    /**
     * Placeholder bar chart with five sample values, shown until updateBarChart replaces tab 2;
     * its red line uses the static Threshold as it stands at construction.
     */
    private void addBarChartToWindow() {
                    
		JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
		
		// For now, the bar chart contains some sample data
		
		double [] values1 = new double[] {
			0.2, 0.53, 0.34, 0.93, 0.18
		};
	
		barchart = new BarChart( 5, 1.0 ); 
		barchart.setSampleValues( 0, values1 );
		barchart.setLegendOn( true );
		barchart.set3DModeOn( false );
		barchart.setValueLinesOn( true );
		barchart.setValueLabelsOn( true );
        barchart.setSampleDecimalCount( 2 );
        barchart.setTargetValueLine( "threshold", Threshold, Color.red, 3 ); // updated here 
        barchart.setRangeDecimalCount( 3 );
        panel.add( barchart );

        
        tabbedPane.addTab( BARCHART, panel );
    }
    
    
    /**
     * Placeholder line chart added directly as tab 1, without the description area that
     * updateLineChart adds.
     */
    private void addLineChartToWindow() {
		
		linechart = new LineChart( 1, 5, 1.0 );
		
		linechart.setTitle( "Sample Line Chart" );
		
		double [] values1 = new double[] 
    		{ 0.2, 0.5, 0.4, 0.9, 0.3 };
    	linechart.setSampleValues( 0, values1 );
    	linechart.setLegendOn( true );
    	linechart.set3DModeOn( true );
    	linechart.setRangeDecimalCount( 3 );
		
		tabbedPane.addTab( LINECHART, linechart );
    }
    
    
    /**
     * Placeholder pie chart with five sample slices, added directly as a tab; it has no
     * description area until updatePieChart builds one.
     */
    private void addPieChartToWindow() {
		
		double [] values1 = new double[] 
    		{ 0.54, 0.05, 0.12, 0.21, 0.08 };	
		
		
		piechart = new PieChart( 5 );
				
		piechart.setSampleValues( 0, values1 );
		piechart.setLegendOn( true );
		piechart.set3DModeOn( true );
		piechart.setValueLabelsOn( true );
		piechart.setSampleDecimalCount( 2 );
    	
		tabbedPane.addTab( PIECHART, piechart );
    }

    
    /**
     * Builds tab 0: a row of save buttons on top, two side-by-side editable panes (jt1 left, jt2
     * right), and the read-only text_ta below them.
     */
    private void addTextTabToWindow() {
		
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
		
        menuBar.setLayout( new FlowLayout( FlowLayout.LEFT ));
        
        JButton b1 = new JButton( "Save Left Window" );
        // Each button asks for a target through getFileFromChooser, then passes the pane's current
        // text and that file to OpenSaveFile; the file is null when the dialog is cancelled.
        b1.addActionListener( new ActionListener() {
		    		public void actionPerformed(ActionEvent ae) {
                    File file = getFileFromChooser( "Save As", "c:/" );
                    osf.saveTextToFile( jt1.getText(), file );
                    }
                } );

        JButton b2 = new JButton( "Save Right Window" );
        b2.addActionListener( new ActionListener() {
		    		public void actionPerformed(ActionEvent ae) {
                    File file = getFileFromChooser( "Save As", "c:/" );
                    osf.saveTextToFile( jt2.getText(), file );
                    }
                } );
        

        menuBar.add( b1 );
        menuBar.add( b2 );
        
        panel.add( menuBar, BorderLayout.NORTH ); // use menuBar to add it to the panel
        
        
        // bx first holds the two panes, but addSingleTextAreaToWindow later points the field at
        // its own box, so after construction bx refers to the text analysis box.
        bx = Box.createHorizontalBox();
        jt1 = new JTextArea( 83, 105 );
		jt1.setFont( left_font );
		jt1.setLineWrap( true );
		jt1.setWrapStyleWord( true );
		bx.add( new JScrollPane( jt1 ) );
		jt2 = new JTextArea( 83, 105 );
		jt2.setFont( right_font );
		jt2.setLineWrap( true );
		jt2.setWrapStyleWord( true );
		bx.add( new JScrollPane( jt2 ));
		panel.add( BorderLayout.CENTER, bx );
		
        Box bxx = Box.createHorizontalBox();
        // for descriptive text under the text output
		text_ta = new JTextArea( 3, 80 );
		text_ta.setForeground( new Color( 255, 255, 51 ) );
		text_ta.setBackground( new Color( 0, 51, 204 ));
		    
		text_ta.setLineWrap( true );
		text_ta.setWrapStyleWord( true );
		text_ta.setEditable( false );
		text_ta.setFont( new Font( "Arial Unicode MS", Font.PLAIN, 16 ) );
		    
        bxx.add( new JScrollPane( text_ta ));
        panel.add( BorderLayout.SOUTH , bxx );
		
		tabbedPane.addTab( DOUBLEWINDOW, panel );
    }

    
    /**
     * Placeholder 20 by 3 table of empty cells added bare as tab 3; updateTable swaps in a panel
     * with a scroll pane and a description area.
     */
    private void addTableToWindow() {
		
		table1 = new JTable( 20, 3 );
    	tabbedPane.addTab( TABLE, table1 );
    }
    
    
    /**
     * Builds the text analysis tab, the last one in both layouts; jt3 uses left_font and dark blue
     * text and stays editable.
     */
    private void addSingleTextAreaToWindow() {
        bx = Box.createHorizontalBox();
        jt3 = new JTextArea( 160, 105 );
        jt3.setFont( left_font );
        jt3.setLineWrap( true );
        jt3.setWrapStyleWord( true );
        jt3.setForeground( new Color( 0, 0, 153 ));
        bx.add( new JScrollPane( jt3 ));
        tabbedPane.addTab( SINGLEWINDOW, bx );
    }
    
    
    /**
     * These empty tables hold tabs 4 and 5 until updateSubstTermTable and updateDiceMatchTable
     * swap in scrollable ones.
     */
    private void addSubstTermTableToWindow() {
		
    	tabbedPane.addTab( TABLE2, new JTable() );
    }
    
    private void addDiceMatchTableToWindow() {
		
    	tabbedPane.addTab( TABLE3, new JTable() );
    }
    
    
    /**
     * Shows a save dialog starting at path and returns the chosen file or directory, or null when
     * the user cancels.
     */
    private File getFileFromChooser( final String dialog_title, String path) {
        File answer = null;
        JFileChooser fc = new JFileChooser( path );
        fc.setDialogTitle( dialog_title );
        fc.setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );

        int rc = fc.showSaveDialog( this );

        // Only cancel returns early; any other result, including an error, goes on to
        // getSelectedFile.
        if (rc == JFileChooser.CANCEL_OPTION) {
            return (answer);
        }

        answer = fc.getSelectedFile();
        // A missing or empty name shows an error message, and the value is still returned either
        // way.
        if ((null == answer) || answer.getName().equals( "" )) {
            JOptionPane.showMessageDialog( this,
                    "Invalid Filename", "Error",
                    JOptionPane.ERROR_MESSAGE );
        }
        return (answer);
    }

    
    /**
     * Standalone start: uses the six-tab constructor, sets inAnApplet to false so closing the
     * window exits the JVM, and sizes the frame with pack before showing it.
     */
    public static void main( String[] args ) {
        
        TabWindow2 window = new TabWindow2();
		window.inAnApplet = false;

		window.pack();
		window.setVisible( true );
	}
	
	
	///////////////////////////////////////////////////////////////
	// cached class used as the key for the table's default renderer
    ///////////////////////////////////////////////////////////////
    static Class class$java$lang$Object;

        /**
         * Loads a class by name and turns the checked ClassNotFoundException into
         * NoClassDefFoundError, so the renderer lookup in updateTable needs no try block.
         */
        static Class loadClass(String className) {
		try {
			return (Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw (new NoClassDefFoundError(e.getMessage()));
        }
    }

}
