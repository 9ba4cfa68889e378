/*
 * Builds a two-pane Swing text workbench: a frame holding a left and a right text area in a split
 * pane, a toolbar with encoding, font, language and regular-expression controls, and File, View,
 * Tools and Help menus whose listeners call the helper methods further down. Most tools read the
 * left window, the right window or files picked through the chooser helpers. They transform the
 * text with gnu.regexp patterns, StringTokenizer splits, or the SentParBreaker and OpenSaveFile
 * helpers. The result goes back into a text area, into a new window or table, or over the chosen
 * files. Static fields carry shared state: the last directories, the encoding and language chosen
 * in the toolbar, the window names in the title, and the status bar text that updateStatusBar
 * posts to the label on the event thread. The single RE field is recompiled by each pattern
 * method, so it only ever holds the last pattern used.
 */
package calrilin;

import auxiliaries.FilesInDirectory;
import auxiliaries.OpenSaveFile;
import auxiliaries.StringComparator;

import fileFilters.HtmlFilter;
import fileFilters.LatexFilter;
import fileFilters.SgmlFilter;
import fileFilters.TextFilter;
import fileFilters.XmlFilter;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;
import gnu.regexp.REMatchEnumeration;
import gnu.regexp.RESyntax;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import markupTools.SentParBreaker;

import table.SortableTable;

/**
 * Extends JFrame, so the workbench is itself the top-level window; the constructors build every
 * component but leave showing the frame to the caller, as main does.
 */
public class WorkBenchBasicV3 
	extends JFrame {
	/**
	 * Delegates to the named constructor with the default window title; all setup happens there.
	 */
	public WorkBenchBasicV3(){
		this("MLCT: Multi-Lingual Corpus Toolkit");		
	}
	
/**
 * Field initialisers have already created jt1, jt2 and statusBar before this body runs, which is
 * why drag support can be enabled here before jbInit places them. UNC_PATH is final and set to the
 * empty string, so the icon paths used in jbInit resolve against the working directory, and the
 * comparator used by sortLine is built with the same prefix. A failure inside jbInit is printed
 * and the constructor still returns, leaving a frame that may be only partly built.
 */
public WorkBenchBasicV3(String name) {
	  setTitle(name);	
	  UNC_PATH="";
	  MARK_SENT_NUB=true;
	  statusBar.setText(status_bar_text);	  
	  sentparbrk=new SentParBreaker();
	  osf=new OpenSaveFile();
	  jt1.setDragEnabled(true);
	  jt2.setDragEnabled(true);
	  strcomp=new StringComparator(UNC_PATH,true);
	  try {
	      jbInit();
	  }
	  catch(Exception e) {
	      e.printStackTrace();
	  };	  
    }
    
/**
 * Creates every menu, toolbar control and layout region and attaches all listeners. The listeners
 * read fields at click time, not at build time. This is why the splitter button can refer to the
 * languages combo box even though that box is assigned further down in this method.
 */
private void jbInit() throws Exception {
    tooltip = new JToolTip();
    tooltip.setBackground(Color.yellow);
    jmb=new JMenuBar();
    this.setJMenuBar(jmb);

    //file menu items
    file_menu=new JMenu("File");
    // Resets the left pane to an empty, unnamed document: clears the text, puts "Untitled" back
    // into the title and restores the default status text.
    final JMenuItem newItem1=new JMenuItem("New left window");
    newItem1.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		jt1.setText("");//clear the textarea1
		leftWindow="Untitled";
		updateTitle();
		status_bar_text="Status Bar";
		updateStatusBar();		
	    }
    	}
    );
    // Same reset as the left window, applied to the right pane and its name in the title.
    final JMenuItem newItem2=new JMenuItem("New right window");
    newItem2.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		jt2.setText("");//clear the textarea2
		rightWindow="Untitled";
		updateTitle();
		status_bar_text="Status Bar";
		updateStatusBar();		
	    }
    	}
    );
    // Both open items share openFile; the panel number picks which remembered directory and which
    // title slot are used.
    final JMenuItem openItem1=new JMenuItem("Open in left window");
    openItem1.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){		
		openFile(1,jt1);
	    }    	    
    	}
    );
    final JMenuItem openItem2=new JMenuItem("Open in right window");
    openItem2.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		openFile(2,jt2);
	    }    	    
    	}
    );
    // Both save items share saveText; the panel number picks the directory slot and the title slot
    // updated after a successful write.
    final JMenuItem saveItem1=new JMenuItem("Save left window as");
    saveItem1.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		saveText(1,jt1);
	    }    	    
    	}
    );
    final JMenuItem saveItem2=new JMenuItem("Save right window as");
    saveItem2.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		saveText(2,jt2);
	    }    	    
    	}
    );
    
    final JMenuItem getTextItem=new JMenuItem("Extract text from webpage");
    getTextItem.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		// the page source in the left window is reduced to plain text in the right window
		jt2.setText(convertHtmlToPlainTxt(jt1.getText()));
	    }    	    
    	}
    );
    // System.exit ends the whole JVM, so notebooks and table windows opened from this frame close
    // with it.
    final JMenuItem exitItem=new JMenuItem("Exit");
    exitItem.setMnemonic('x');
    exitItem.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
    		System.exit(0);
    	    }
    	}
    );
    file_menu.add(newItem1);
    file_menu.add(openItem1);
    file_menu.add(saveItem1);
    file_menu.addSeparator();
    file_menu.add(newItem2);
    file_menu.add(openItem2);
    file_menu.add(saveItem2);
    file_menu.addSeparator();
    file_menu.add(getTextItem);
    file_menu.addSeparator();    
    file_menu.add(exitItem);
    jmb.add(file_menu);

    //view menu items
    view_menu=new JMenu("View");
    // The check box starts selected to match the setLineWrap(true) applied to jt1 at the end of
    // jbInit, so box and window agree from the start.
    linewrap_l = new JCheckBox("Wrap Line in Left Window");
    linewrap_l.setSelected(true);
    view_menu.add(linewrap_l); 
    linewrap_l.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		jt1.setLineWrap(linewrap_l.isSelected());
	    }
    	}
    );
    linewrap_r = new JCheckBox("Wrap Line in Right Window");
    linewrap_r.setSelected(true);
    view_menu.add(linewrap_r); 
    linewrap_r.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		jt2.setLineWrap(linewrap_r.isSelected());
	    }
    	}
    );
    view_menu.addSeparator();
    final JMenuItem textColorItem=new JMenuItem("Foreground");
    textColorItem.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		// Only the text area that owns focus before the dialog opens gets the color (the menu
		// holds focus only for a moment). If neither has it, only the remembered color changes.
		Component owner=KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
    		color=JColorChooser.showDialog(null, "foreground color",color);
		if(owner==jt1) 
		    jt1.setForeground(color);
		if(owner==jt2)
		    jt2.setForeground(color);    		
    	    }
    	}
    );
    view_menu.add(textColorItem);
    // Uses the same focus rule as the foreground item. The shared color field means this dialog
    // opens with whichever color was last picked in either dialog.
    final JMenuItem backColorItem=new JMenuItem("Background");
    backColorItem.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		Component owner=KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
    		color=JColorChooser.showDialog(null, "background color",color);
		if(owner==jt1) 
		    jt1.setBackground(color);
		if(owner==jt2)
		    jt2.setBackground(color);    		
    	    }
    	}
    );
    view_menu.add(backColorItem);
    jmb.add(view_menu);    

    //analysis menu items
    tools_menu=new JMenu("Tools");
    
    jmb.add(tools_menu);  
    final JMenuItem newNotebookItem=new JMenuItem("New Notebook");
    newNotebookItem.setToolTipText("Open a new notebook window.");
    tools_menu.add(newNotebookItem);  
    tools_menu.addSeparator();  
    // window_count is static, so notebook numbers keep rising across every frame in the JVM; the
    // first click opens a window titled "Notebook[1]".
    newNotebookItem.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		window_count++;
		new SingleTextArea("Notebook["+window_count+"]");
    	    }
    	}
    );
    
    // Find searches forward from the caret of the chosen window; see search for the matching
    // rules.
    final JMenu findMenu=new JMenu("Find");
    tools_menu.add(findMenu);
    final JMenuItem findLeft=new JMenuItem("Left window");
    findLeft.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		search(jt1);
	    }
    	}
    );
    findMenu.add(findLeft);  
    final JMenuItem findRight=new JMenuItem("Right window");
    findRight.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		search(jt2);
	    }
    	}
    );
    findMenu.add(findRight);  

    final JMenu copyMenu=new JMenu("Copy between Windows");
    tools_menu.add(copyMenu);  
    // Copying replaces the whole target text and leaves the window names in the title unchanged.
    final JMenuItem leftToRight=new JMenuItem("Copy left window to right window");
    leftToRight.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
    		jt2.setText(jt1.getText());
	    }
    	}
    );
    final JMenuItem rightToLeft=new JMenuItem("Copy right window to left window");
    rightToLeft.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
		jt1.setText(jt2.getText());
	    }
    	}
    );
    copyMenu.add(leftToRight);  
    copyMenu.add(rightToLeft);   
   
    tools_menu.addSeparator();

    final JMenu sortMenu=new JMenu("Sort Lines");
    sortMenu.setToolTipText("Sort lines in the text.");
    tools_menu.add(sortMenu);  
    final JMenuItem sortItemLeft=new JMenuItem("Left Window");
    sortMenu.add(sortItemLeft);   
    // sortLine returns null for blank text, and the handler then leaves the window untouched.
    // Otherwise the trimmed, non-empty lines are written back in comparator order, each ending in
    // a newline. Duplicates are kept.
    sortItemLeft.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
		
		Vector sen=sortLine(jt1.getText());
		if(sen==null) return;
		StringBuffer jbuffer=new StringBuffer();
		Iterator iter=sen.iterator();
		while(iter.hasNext()){
		    jbuffer.append(iter.next().toString()+"\n");
		}
		sen.clear();
		jt1.setText(jbuffer.toString());
	    }
    	}
    );
    final JMenuItem sortItemRight=new JMenuItem("Right Window");
    sortMenu.add(sortItemRight); 
    // Mirror of the left-window sort, reading and rewriting jt2.
    sortItemRight.addActionListener(
	new ActionListener(){
	    public void actionPerformed(ActionEvent event){		
		Vector sen=sortLine(jt2.getText());
		if(sen==null) return;
		StringBuffer jbuffer=new StringBuffer();
		Iterator iter=sen.iterator();
		while(iter.hasNext()){
		    jbuffer.append(iter.next().toString()+"\n");
		}
		sen.clear();
		jt2.setText(jbuffer.toString());
	    }
    	}
    );

    final JMenu countLinesMenu=new JMenu("Count Lines");
    countLinesMenu.setToolTipText("Count lines in the text.");
    tools_menu.add(countLinesMenu);  
    final JMenuItem countLinesItemLeft=new JMenuItem("Left Window");
    countLinesMenu.add(countLinesItemLeft);   
    countLinesItemLeft.addActionListener(
    	new ActionListener(){
	    // StringTokenizer merges runs of \n and \r, so blank lines are neither counted nor stored.
	    // Each line is a key in a Hashtable used as a set, with "t" as a dummy value. For
	    // "a\n\nb\na" the dialog reports 3 total and 2 unique.
	    public void actionPerformed(ActionEvent event){		
		StringTokenizer st=new StringTokenizer(jt1.getText(),"\n\r");
		Hashtable hash=new Hashtable();
		int i=0;
		while(st.hasMoreTokens()){
		    i++;
		    String senstr=st.nextToken()+"\n";
		    String tempstr=(String)(hash.get(senstr));
		    if(tempstr==null){
			hash.put(senstr,"t");
		    }
		}
		JOptionPane.showMessageDialog(null, 
					      "Total lines: " + i +"\n" +
					      "Unique lines: " + hash.size(), 
					      "Lines in the left window", 
					      JOptionPane.INFORMATION_MESSAGE);
		hash.clear();
	    }
    	}
    );
    final JMenuItem countLinesItemRight=new JMenuItem("Right Window");
    countLinesMenu.add(countLinesItemRight);   
    // Same count as for the left window, run over jt2's text.
    countLinesItemRight.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){		
		StringTokenizer st=new StringTokenizer(jt2.getText(),"\n\r");
		Hashtable hash=new Hashtable();
		int i=0;
		while(st.hasMoreTokens()){
		    i++;
		    String senstr=st.nextToken()+"\n";
		    String tempstr=(String)(hash.get(senstr));
		    if(tempstr==null){
			hash.put(senstr,"t");
		    }
		}
		JOptionPane.showMessageDialog(null, 
					      "Total lines: " + i +"\n" +
					      "Unique lines: " + hash.size(), 
					      "Lines in the right window", 
					      JOptionPane.INFORMATION_MESSAGE);
		hash.clear();
	    }
    	}
    );  

    final JMenu countTokensMenu=new JMenu("Count Tokens");
    countTokensMenu.setToolTipText("Count tokens in the text.");
    tools_menu.add(countTokensMenu);  
    final JMenuItem countTokensItemLeft=new JMenuItem("Left Window");
    countTokensMenu.add(countTokensItemLeft);   
    // The counter rises before the filters run, so tokens containing #, = or / count toward the
    // total but never toward the unique set. For "a b a x=1" the dialog shows 4 total and 2
    // unique. Delimiters include spaces, line breaks and common punctuation, so "cat," and "cat"
    // are the same token.
    countTokensItemLeft.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){		
		Hashtable hash=new Hashtable();
		StringTokenizer st=new StringTokenizer(jt1.getText()," \n\r.,;:()[]{}\"");
		int i=0;
		while(st.hasMoreTokens()){
		    i++;
		    String tokenstr=st.nextToken();
		    if(tokenstr.indexOf("#")!= -1) continue;
		    if(tokenstr.indexOf("=")!= -1) continue;
		    if(tokenstr.indexOf("/")!= -1) continue;
		    String tempstr=(String)(hash.get(tokenstr));
		    if(tempstr==null){
			hash.put(tokenstr,"t");
		    }		
		}
		JOptionPane.showMessageDialog(null, 
					      "Total tokens: " + i +"\n" +
					      "Unique tokens: " + hash.size(), 
					      "Tokens in the left window", 
					      JOptionPane.INFORMATION_MESSAGE);
		hash.clear();
	    }
    	}
    );
    final JMenuItem countTokensItemRight=new JMenuItem("Right Window");
    countTokensMenu.add(countTokensItemRight);   
    // Same token count as for the left window, run over jt2's text.
    countTokensItemRight.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){		
		Hashtable hash=new Hashtable();
		StringTokenizer st=new StringTokenizer(jt2.getText()," \n\r.,;:()[]{}\"");
		int i=0;
		while(st.hasMoreTokens()){
		    i++;
		    String tokenstr=st.nextToken();
		    if(tokenstr.indexOf("#")!= -1) continue;
		    if(tokenstr.indexOf("=")!= -1) continue;
		    if(tokenstr.indexOf("/")!= -1) continue;		    
		    String tempstr=(String)(hash.get(tokenstr));
		    if(tempstr==null){
			hash.put(tokenstr,"t");
		    }		
		}
		JOptionPane.showMessageDialog(null, 
					      "Total tokens: " + i +"\n" +
					      "Unique tokens: " + hash.size(), 
					      "Tokens in the right window", 
					      JOptionPane.INFORMATION_MESSAGE);
		hash.clear();
	    }
    	}
    );       

    final JMenu filterMenu=new JMenu("Filter Duplicated Lines");
    filterMenu.setToolTipText("Filter duplicated lines in the text of the left window and print it on the right window");
    tools_menu.add(filterMenu);
    final JMenuItem filterText=new JMenuItem("In Text of Left Window");
    filterMenu.add(filterText);
    filterText.addActionListener(
    	new ActionListener(){
	    // Keys keep the appended "\n", so the loop below can join them without adding separators.
	    // The output order is Hashtable key order, not the order of lines in the text.
	    public void actionPerformed(ActionEvent event){		
		StringTokenizer st=new StringTokenizer(jt1.getText(),"\n\r");
		Hashtable hash=new Hashtable();
		int i=0;
		int j=0;
		while(st.hasMoreTokens()){
		    j++;
		    String senstr=st.nextToken()+"\n";
		    String tempstr=(String)(hash.get(senstr));
		    if(tempstr==null){
			i++;
			hash.put(senstr,"t");
		    }
		}
		StringBuffer jbuffer=new StringBuffer();
		Iterator iter=hash.keySet().iterator();
		while(iter.hasNext()){
		    jbuffer.append((String)(iter.next()));
		}
		// The right window is filled before the dialog opens, so the result is already visible
		// while the counts are shown.
		jt2.setText(jbuffer.toString());
		jbuffer.delete(0,jbuffer.length());
		hash.clear();
		JOptionPane.showMessageDialog(null, 
					      "Total lines: " + j +"\n" +
					      "Unique lines: " + i, 
					      "Lines in the left window",  
					      JOptionPane.INFORMATION_MESSAGE);
	    }

    	}
    );
    final JMenuItem filterFiles=new JMenuItem("In Files");
    filterMenu.add(filterFiles);
    filterFiles.addActionListener(
    	new ActionListener(){
	    // A newline is added after each file so the last line of one file cannot run into the
	    // first line of the next. putLinesInHashtable trims lines, so lines that differ only in
	    // outer spaces merge into one. As above, the output follows Hashtable order.
	    public void actionPerformed(ActionEvent event){		
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		StringBuffer jbuffer=new StringBuffer();
		for(int i=0;i<files.length;i++){
		    jbuffer.append(osf.getStringFromFile(files[i],cur_encoding)+"\n");
		}
		Hashtable hash=putLinesInHashtable(jbuffer.toString());
		jbuffer.delete(0,jbuffer.length());
		Iterator iter=hash.keySet().iterator();
		while(iter.hasNext()){
		    jbuffer.append((String)(iter.next())+"\n");
		}
		jt2.setText(jbuffer.toString());
		hash.clear();
	    }
    	}
    );
	
    final JMenuItem compareItem=new JMenuItem("Compare List A to B");
    tools_menu.add(compareItem);    
    compareItem.addActionListener(
    	new ActionListener(){
	    // Both lists may span several files. A is read into a sorted Vector of trimmed lines and B
	    // into a set, so each line of A is checked against B in constant time. For A = {x, y} and
	    // B = {y}, the left window gets "y" and the right window gets "x".
	    public void actionPerformed(ActionEvent event){		
		StringBuffer jbuffer=new StringBuffer();
		File[] files=getFilesFromChooser("Select the lexicon list A:",CURRENT_DIRECTORY);
		if(files==null) return;
		for(int i=0;i<files.length;i++){
		    jbuffer.append(osf.getStringFromFile(files[i],cur_encoding)+"\n");
		}
		Vector lexiconA=sortLine(jbuffer.toString());
		jbuffer.delete(0,jbuffer.length());
		// Nothing resets CURRENT_DIRECTORY to a parent folder in this handler, so the second
		// chooser starts from the path getFilesFromChooser stored for the first file of list A.
		files=getFilesFromChooser("Select the lexicon list B:",CURRENT_DIRECTORY);
		if(files==null) return;
		for(int i=0;i<files.length;i++){
		    jbuffer.append(osf.getStringFromFile(files[i],cur_encoding)+"\n");
		}
		Hashtable lexiconB=putLinesInHashtable(jbuffer.toString());
		jbuffer.delete(0,jbuffer.length());
		// Both lists are read before this check, so blank text in A only ends the handler after B
		// has been loaded.
		if(lexiconA==null) return;

		// lines of A also found in B go to the left window, the others to the right window
		StringBuffer onlyA=new StringBuffer();
		Iterator iter=lexiconA.iterator();
		while(iter.hasNext()){
		    String line=iter.next().toString();
		    if(lexiconB.get(line)!=null)
			jbuffer.append(line+"\n");
		    else
			onlyA.append(line+"\n");
		}
		lexiconA.clear();
		lexiconB.clear();
		jt1.setText(jbuffer.toString());
		jt2.setText(onlyA.toString());
	    }
    	}
    );
 
    final JMenuItem sentLengthItem=
	new JMenuItem("Count Sentence-Length Frequency");
    tools_menu.addSeparator();
    tools_menu.add(sentLengthItem);
    sentLengthItem.addActionListener(
    	new ActionListener(){
	    // Builds a sentence-length histogram of the left window, one line per sentence. Lengths
	    // are Integer keys in a TreeMap, so the table lists lengths in ascending order.
	    public void actionPerformed(ActionEvent event){		
		String aline=null;
		int i;
		final TreeMap tmap=new TreeMap();
		BufferedReader bfr=new BufferedReader(new StringReader(jt1.getText()));
		Data ifreq=null;
		Integer len = null;
		for(i=0;;i++){
		    try{
			aline=bfr.readLine();
			if(aline==null) break;
			aline=aline.trim();
			if(aline.equals("")) continue;
			// Splitting is on single spaces only. Runs of spaces collapse, but a tab stays inside
			// a token, so "The  cat sat." has length 3.
			StringTokenizer stn=new StringTokenizer(aline," ",false);
			len=new Integer(stn.countTokens());
			// Counts are kept by storing a new Data with freq + 1 instead of changing the old one.
			ifreq=(Data)(tmap.get(len));
			if(ifreq==null)
			    tmap.put(len,
				     new Data(1));
			else
			    tmap.put(len,
				     new Data(ifreq.freq+1));    		    
		    }catch(IOException ioe){
			JOptionPane.showMessageDialog(null, 
						      "I/O Exception found:"+ioe,
						      "Error",
						      JOptionPane.ERROR_MESSAGE);
			tmap.clear();
			break;
		    }
		}
		aline=null;
		bfr=null;
		len=null;
		ifreq=null;
		// The table is built in a later event-queue task. tmap is final so the Runnable can
		// capture it, and the task clears it once the rows are copied.
		SwingUtilities.invokeLater(
		    new Runnable(){
		        public void run(){
			    Iterator iter=tmap.keySet().iterator();
			    Vector row=null;
			    Vector rows=new Vector(1000);
			    Object key=null;
			    while(iter.hasNext()){
				row=new Vector();
				key=iter.next();
				row.addElement(key.toString());
				row.addElement(new Integer(((Data)(tmap.get(key))).freq));
				rows.addElement(row);
			    }
			    stable=new SortableTable(rows);
			    stable.setTitle("Sortable Table ("+(++Table_Counter)+")");
			    stable.setLocation(50,40);
			    stable.setVisible(true);
			    tmap.clear();
			    iter=null;
			    row=null;
			    key=null;
			}
		    }
		    );
		
	    }
    	}
    );
       
    final JMenuItem selectItem=new JMenuItem("Select Lines Containing Tok/Pattern");
    tools_menu.addSeparator();
    tools_menu.add(selectItem);
    selectItem.addActionListener(
    	new ActionListener(){
	    // The pattern comes from jTextField2, the replacement field, not from the search field.
	    // The left window is replaced by every matching line from the chosen files.
	    public void actionPerformed(ActionEvent event){		
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		jt1.setText("");
		jt1.setText(selectSentences(cur_encoding,files,jTextField2.getText()));		
	    }
    	}
    );
         
    final JMenuItem identical=new JMenuItem("Are Left and Right Texts Identical?");
    identical.setToolTipText("Compares the texts from the left and right windows to see if they are identical.");
    tools_menu.addSeparator();
    tools_menu.add(identical);
    identical.addActionListener(
	new ActionListener(){
	    public void actionPerformed(ActionEvent event){		
		// Lengths are compared first, so texts of different length are reported without a
		// character scan. The loop then stops at the first differing character.
		int textlength=jt1.getText().length();
		if(textlength!=jt2.getText().length()){
		    JOptionPane.showMessageDialog(null, 
						  "The lengths of the two texts differ.", 
						  "Left/Right Identical?",
						  JOptionPane.INFORMATION_MESSAGE);
		    return;
		}
		for(int i=0;i<textlength;i++){
		    if(!(jt1.getText().charAt(i)==jt2.getText().charAt(i))){
			JOptionPane.showMessageDialog(null, 
						      "The text\n"+leftWindow+
						      "\nis different from the text\n"+rightWindow,
						      "Left/Right Identical?",
						      JOptionPane.INFORMATION_MESSAGE);
			return;
		    }
		}
		JOptionPane.showMessageDialog(null, 
					      "The following two texts are identical:\n"+
					      "the text in the left window :\n"+leftWindow+
					      "\nhas the same contents as\n"+
					      "the text in the right window:\n"+rightWindow, 
					      "Left/Right Identical?",
					      JOptionPane.INFORMATION_MESSAGE);
	    }
    	}
    );
         
    tools_menu.addSeparator();
    
    // The two radio items are exclusive through the group. Include Path starts selected, so the
    // listing tools pass format 0 (absolute paths) unless Only File Names is picked, which passes
    // 1.
    final JMenu fileNameFormat=new JMenu("File Name Format");
    final ButtonGroup fnameFormatGroup=new ButtonGroup();
    fname_format1 = new JRadioButtonMenuItem("Only File Names");
    fname_format2 = new JRadioButtonMenuItem("Include Path");
    fname_format2.setSelected(true);
    fnameFormatGroup.add(fname_format1);
    fnameFormatGroup.add(fname_format2);
    fileNameFormat.add(fname_format1);
    fileNameFormat.add(fname_format2);
    tools_menu.add(fileNameFormat);  
    
    final JMenu listfileMenu=new JMenu("List Files under A Directory");
    tools_menu.add(listfileMenu);
    
    final JMenuItem noKeyFilter=new JMenuItem("No Filtering");
    noKeyFilter.addActionListener(
        new ActionListener(){
            // An empty suffix lists every file, because endsWith("") is true for any string.
            public void actionPerformed(ActionEvent event){
                int i=0;
                if(fname_format1.isSelected()){
                    i=1;
                }
                jt1.setText(listFilesUnderDirectory(i,""));		    
            }
        }
    );
    listfileMenu.add(noKeyFilter);    
    
    final JMenuItem filterFileName=new JMenuItem("Filter File Name");
    filterFileName.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		int i=0;
		if(fname_format1.isSelected()){
		    i=1;
		}
		// The match is a plain endsWith test, so "txt" matches "notes.txt" and also "notatxt".
		String suffix=JOptionPane.showInputDialog("Give a file name extension:");
		// A cancelled prompt lists nothing and leaves the window as it was.
		if(suffix==null) return;
		jt1.setText(listFilesUnderDirectory(i,suffix));		    
	    }
    	}
    );
    listfileMenu.add(filterFileName);
    final JMenuItem includeKeyString=new JMenuItem("Containing Key String");
    includeKeyString.addActionListener(
    	new ActionListener(){
    	    // Mode 1 asks listFilesWithKey for files whose text contains the key.
    	    public void actionPerformed(ActionEvent event){
		int i=0;
		if(fname_format1.isSelected()){
		    i=1;
		}
		String key=JOptionPane.showInputDialog("Give a key string:");
		if(key==null) return;
		jt1.setText(listFilesWithKey(1,i,key));		    
	    }
    	}
    );
    listfileMenu.addSeparator();
    listfileMenu.add(includeKeyString);
    
    final JMenuItem excludeKeyString=new JMenuItem("Not Containing Key String");
    excludeKeyString.addActionListener(
    	new ActionListener(){
    	    // Mode 2 asks for files whose text does not contain the key.
    	    public void actionPerformed(ActionEvent event){
		int i=0;
		if(fname_format1.isSelected()){
		    i=1;
		}
		String key=JOptionPane.showInputDialog("Give a key string:");
		if(key==null) return;
		jt1.setText(listFilesWithKey(2,i,key));		    
	    }
    	}
    );
    listfileMenu.add(excludeKeyString);
    
    final JMenuItem filesWithRE=new JMenuItem("Containing Regular Expression");
    listfileMenu.addSeparator();
    listfileMenu.add(filesWithRE);
    filesWithRE.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		int i=0;
		if(fname_format1.isSelected()){
		    i=1;
		}
		String reg_exp=JOptionPane.showInputDialog("Give a regular expression:");
		if(reg_exp==null) return;
		jt1.setText(listFilesWithRE(i,reg_exp));		    
	    }
    	}
    );
    
    // getRegMatches reads this check box after each match or modify run and opens a frequency
    // table of the collected items when it is ticked.
    if_show_freq_table=new JCheckBoxMenuItem("RegExp Match Frequency Table");
    tools_menu.addSeparator();
    tools_menu.add(if_show_freq_table);  

    final JMenu convertHtmlMenu=new JMenu("Convert HTML");
    tools_menu.addSeparator();
    tools_menu.add(convertHtmlMenu);
   
    final JMenuItem to_plain_text=new JMenuItem("to Plain Text");
    convertHtmlMenu.add(to_plain_text);
    to_plain_text.addActionListener(
    	new ActionListener(){    
    	    // Each chosen file is converted to plain text by convertHtmlToPlainTxt and written
    	    // back over itself, so the original markup is lost.
    	    public void actionPerformed(ActionEvent e){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		int length=files.length;
		for(int i=0;i<length;i++){
		    String filename=files[i].getName();
		    status_bar_text="Converting tags of file ["+filename+"] to plain text.";
		    updateStatusBar();
		    // The file is read through readTextFromFile, which decodes with the platform default
		    // charset, and the result is saved under the "ASCII" encoding name through
		    // OpenSaveFile.
		    osf.saveTextToFile(convertHtmlToPlainTxt(readTextFromFile(files[i],"ASCII")),
				       files[i],"ASCII");
		}
		status_bar_text="Status Bar";
		updateStatusBar();
		files=null;
	    }
	}
    );
 
  
    final JMenuItem markupart=new JMenuItem("to Sent/Par Marked-up Text.");
    convertHtmlMenu.add(markupart);
    markupart.addActionListener(
    	new ActionListener(){    
    	    // Writes a marked-up copy of each chosen file next to it; see splitSenParsInFiles.
    	    public void actionPerformed(ActionEvent e){
		splitSenParsInFiles();
	    }
	}    
    );
 
    final JMenuItem convertCodes=new JMenuItem("Convert Codes");
    tools_menu.addSeparator();
    tools_menu.add(convertCodes);
    convertCodes.addActionListener(
    	new ActionListener(){    
    	    public void actionPerformed(ActionEvent e){
		// Each click builds a fresh WorkBenchBasicV3$67 with this frame and hands it the event.
		new WorkBenchBasicV3$67(WorkBenchBasicV3.this).actionPerformed(e);
	    }
    	}
    );
 
    final JMenu convertEncodingMenu=new JMenu("Convert Encoding");
    tools_menu.addSeparator();
    tools_menu.add(convertEncodingMenu);
    final JMenuItem UTF16ToUTF8 = new JMenuItem("UTF-16 to UTF-8");
    convertEncodingMenu.add(UTF16ToUTF8);
    UTF16ToUTF8.addActionListener(
    	new ActionListener(){
    	    // Every conversion item reads each chosen file with the source charset and writes it
    	    // back over the same file with the target charset. "UTF8", "UTF-16", "GBK" and "BIG5"
    	    // are Java charset names.
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"UTF-16","UTF8");
		files=null;
	    }
    	}
    );
    final JMenuItem UTF8ToUTF16=new JMenuItem("UTF-8 to UTF-16");
    convertEncodingMenu.add(UTF8ToUTF16);
    UTF8ToUTF16.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"UTF8","UTF-16");
		files=null;
	    }
    	}
    );
    convertEncodingMenu.addSeparator();
    final JMenuItem GBToUTF8=new JMenuItem("GB to UTF-8");
    convertEncodingMenu.add(GBToUTF8);
    GBToUTF8.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"GBK","UTF8");
		files=null;
	    }
    	}
    );
    final JMenuItem BIG5ToUTF8=new JMenuItem("Big-5 to UTF-8");
    convertEncodingMenu.add(BIG5ToUTF8);
    BIG5ToUTF8.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"BIG5","UTF8");
		files=null;
	    }
    	}
    );
    final JMenuItem UTF8ToGB=new JMenuItem("UTF-8 to GB");
    convertEncodingMenu.add(UTF8ToGB);
    UTF8ToGB.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"UTF8","GBK");
		files=null;
	    }
    	}
    );
    final JMenuItem UTF8ToBIG5=new JMenuItem("UTF-8 to BIG-5");
    convertEncodingMenu.add(UTF8ToBIG5);
    UTF8ToBIG5.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		convertEncodings(files,"UTF8","BIG5");
		files=null;
	    }
    	}
    );

    final JMenuItem eliminateAnnotation=
	new JMenuItem("Remove Annotation");
    tools_menu.addSeparator();
    tools_menu.add(eliminateAnnotation);
    eliminateAnnotation.addActionListener(
    	new ActionListener(){    
    	    // Overwrites each chosen file with its annotation-free text, keeping the current
    	    // encoding; see getTagClearedText.
    	    public void actionPerformed(ActionEvent e){
		File[] files=getFilesFromChooser("Select File(s):",CURRENT_DIRECTORY);
		if(files==null) return;
		CURRENT_DIRECTORY=files[0].getParent();
		stripAnnotation(files,cur_encoding);
		files=null;
	    }
	}    
    );
    
    //Help menu items
    JMenu help=new JMenu("Help");
    jmb.add(help);
    JMenuItem readme=new JMenuItem("Readme");
    help.add(readme);    
    readme.addActionListener(
    	new ActionListener(){    
    	    // Opens readme.txt from the working directory in a new notebook window.
    	    public void actionPerformed(ActionEvent e){
		displayHelp();
	    }
	}
    );
    // No listener is attached to this item here.
    aboutme = new JMenuItem("About this tool");
    help.add(aboutme);
    
    //set the fonts for textarea
    Dimension dim=new Dimension(20,200);//for slider
    jt1.setFont(left_font);
    jt1.setMinimumSize(dim);//for slider
    jt2.setMinimumSize(dim);//for slider
    jt2.setFont(right_font);
        
    jSplitPane1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    jSplitPane1.setContinuousLayout(true);
    jSplitPane1.setDividerSize(3);
    
    JToolBar toolbar = new JToolBar();    
    JButton sentparbut = new JButton(
	new ImageIcon(UNC_PATH+"icons/die6.gif"));
    sentparbut.setToolTipText("Sentence/Paragraph Splitor");
    // Marks sentences in the left window line by line through SentParBreaker and replaces the text
    // with the result.
    sentparbut.addActionListener(
    	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
		StringBuffer jbuffer=new StringBuffer();
		int j=0;
		status_bar_text="Splitting Sentence/Paragraph.";
		updateStatusBar();
		// Input lines are split on \n and \r, so blank lines vanish. Each remaining trimmed line
		// becomes a block followed by a blank line in the output.
		StringTokenizer st=new StringTokenizer(jt1.getText(),"\n\r");
		while(st.hasMoreTokens()){
		    String senstr=st.nextToken().trim();
		    // The three calls differ only in the fifth to seventh arguments; the last passes type
		    // 2 for Chinese, where 。！？ end sentences too. The value returned is
		    // passed into the next call, so it carries over from line to line within one run and
		    // goes back to zero after the run.
		    if(languages.getSelectedItem().equals("English")){
			j=sentparbrk.
			    getSentences(1,"","{-}",
					 1,"Xx","0",
					 0,1,
					 0,
					 senstr,j,jbuffer);
		    }else if(languages.getSelectedItem().equals("Finnish")){
			j=sentparbrk.
			    getSentences(1,"","{-}",
					 1,"x_x","-",
					 1,1,
					 0,
					 senstr,j,jbuffer);		    
		    }else{
			j=sentparbrk.
			    getSentences(languages.getSelectedItem().equals("Chinese")?2:1,"","{-}",
					 1,"x_x","0",
					 1,1,
					 0,
					 senstr,j,jbuffer);
		    }
		    jbuffer.append("\n\n");	
		}
		// Resetting the carried value means the next run starts its numbering afresh.
		j=0;
		jt1.setText(jbuffer.toString());
		jbuffer.delete(0,jbuffer.length());
		status_bar_text="Status Bar";
		updateStatusBar();
	    }
    	}
    );
    
    // The box is editable, but the splitter compares the selected item with exact strings. A typed
    // name such as "german" falls through to the last branch with type 1.
    languages=new JComboBox(new String [] {
	"English", "Chinese","Korean","Finnish","Other langs."});    
    languages.setMaximumSize(languages.getPreferredSize());
    languages.setEditable(true);
    languages.setToolTipText(
	"Select language. Click \"Readme\" for details.");
    // The static language field changes only when the box fires. Its initial value, "English",
    // matches the first item, so splitSenParsInFiles sees the same language as the box.
    languages.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		language=languages.getSelectedItem().toString();
	    }
	}
    );
    // The names are Java charset names passed straight to the readers and writers. The box is
    // editable, so any other name the runtime knows can be typed in.
    String [] encodings = {"ASCII","UTF8","UTF-16","GBK","BIG5","EUC_KR","SJIS","UnicodeBig","UnicodeLittle","Cp1252","ISO8859_1", "KOI8_R", "Cp1250", "Cp284" };
    encoding_list= new JComboBox(encodings);
    encoding_list.setMaximumSize(encoding_list.getPreferredSize());
    encoding_list.setEditable(true);
    encoding_list.setToolTipText(
	"Select an encoding for opening and saving file; click \"Readme\" for details.");
    // cur_encoding starts as "UTF8" and changes only when an item is chosen here. openFile,
    // saveText and the file tools read it at the time they run.
    encoding_list.addActionListener(
    	new ActionListener(){
    	    public void actionPerformed(ActionEvent event){
		cur_encoding=encoding_list.getSelectedItem().toString();
	    }
	}
    );

    GraphicsEnvironment ge= GraphicsEnvironment.getLocalGraphicsEnvironment(); 
    String[] fontnames=ge.getAvailableFontFamilyNames();
    fontNames = new JComboBox(fontnames);    
    fontNames.setSelectedItem(cur_font_name);
    fontNames.setMaximumSize(fontNames.getPreferredSize());
    fontNames.setEditable(true);
    fontNames.setToolTipText("Select a font family.");
    // Both windows always share one family and size. The style is taken from the left font, so a
    // bold left font would make the right one bold too.
    fontNames.addActionListener(
	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
		cur_font_name=fontNames.getSelectedItem().toString();
		int cs=left_font.getStyle();
		left_font=new Font(cur_font_name, cs, cur_font_size);
		right_font=new Font(cur_font_name, cs, cur_font_size);
		jt1.setFont(left_font);
		jt2.setFont(right_font);		
	    }
	}	
    );
    String [] fontsizes={"6","8","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};    
    fontSizes = new JComboBox(fontsizes);
    fontSizes.setSelectedItem(new Integer(cur_font_size).toString());
    fontSizes.setMaximumSize(fontSizes.getPreferredSize());
    fontSizes.setEditable(true);
    fontSizes.setToolTipText("Select a font size.");
    fontSizes.addActionListener(
	new ActionListener(){
	    public void actionPerformed(ActionEvent event){
		// The size box is editable. A typed value that is not a whole number makes parseInt throw,
		// and the fonts stay as they were.
		cur_font_size=Integer.parseInt(fontSizes.getSelectedItem().toString());
		int cs=left_font.getStyle();
		left_font=new Font(cur_font_name, cs, cur_font_size);
		right_font=new Font(cur_font_name, cs, cur_font_size);		
		jt1.setFont(left_font);
		jt2.setFont(right_font);	
	    }	    
	}
    );


    toolbar.add(encoding_list);
    toolbar.add(fontNames);
    toolbar.add(fontSizes);
    
    toolbar.addSeparator();
    toolbar.add(sentparbut);
    toolbar.add(languages);
    toolbar.add(Box.createGlue());
    
    // The row reads: match button, pattern field, substitute and modify buttons, replacement
    // field, then the concordance button and its field.
    Box searchBox = new Box(BoxLayout.X_AXIS);
    this.concordance_button=new JButton(new ImageIcon(UNC_PATH+"icons/concord.gif"));
    this.concordance_button.setToolTipText("Concordancer: the key can be a regular expression.");
    JButton match_button=new JButton(new ImageIcon(UNC_PATH+"icons/anchor.xbm"));
    match_button.setToolTipText("Match regular expression");
    match_button.addActionListener(
	new ActionListener(){
	    // Mode 1 replaces the left window with each match of the pattern, one per line, using the
	    // system line separator for the pattern syntax.
	    public void actionPerformed(ActionEvent event){
		jt1.setText(getRegMatches(1,
					  System.getProperty("line.separator"),
					  jt1.getText(),
					  jTextField1.getText())
			    +"\n");
	    }
	}
    );
    
    JButton subs_button=new JButton(new ImageIcon(UNC_PATH+"icons/pie.gif"));
    subs_button.setToolTipText("Replace regular expression in the text with the following one");
    subs_button.addActionListener(
	new ActionListener(){
	    // Mode 3 uses String.replaceAll, so the search field is read as a java.util.regex pattern,
	    // not gnu.regexp. The whole left text is rewritten in place.
	    public void actionPerformed(ActionEvent event){
		jt1.setText(getRegMatches(3,
					  System.getProperty("line.separator"),
					  jt1.getText(),
					  jTextField1.getText())
			    +"\n");
	    }
	}
    );
    JButton replace_button=new JButton(new ImageIcon(UNC_PATH+"icons/tiny_app.gif"));
    replace_button.setToolTipText("Modify matched patterns with the following one and list them");
    replace_button.addActionListener(
	new ActionListener(){
	    // Mode 2 lists each match rewritten through the replacement field, where $1, $2 and so on
	    // refer to the match's groups.
	    public void actionPerformed(ActionEvent event){		
		jt1.setText(getRegMatches(2,
					  System.getProperty("line.separator"),
					  jt1.getText(),
					  jTextField1.getText())
			    +"\n");
	    }
	}
    );
    searchBox.add(match_button);
    searchBox.add(jTextField1);
    searchBox.add(subs_button);
    searchBox.add(replace_button);
    searchBox.add(jTextField2);
    searchBox.add(this.concordance_button);    
    searchBox.add(con_textfield);

    // The toolbar and the search row are stacked vertically in the north region above the split
    // pane.
    Box northBox=new Box(BoxLayout.Y_AXIS);
    northBox.add(toolbar);
    northBox.add(searchBox);

    this.getContentPane().add(northBox,BorderLayout.NORTH);
    this.getContentPane().add(jSplitPane1,BorderLayout.CENTER);
    this.getContentPane().add(statusBar,BorderLayout.SOUTH);
        
    //put these two textareas into the split pane
    jt1.setLineWrap(true);
    jt1.setWrapStyleWord(true);
    jt2.setLineWrap(true);
    jt2.setWrapStyleWord(true);
    jSplitPane1.add(new JScrollPane(jt1), JSplitPane.LEFT);
    jSplitPane1.add(new JScrollPane(jt2), JSplitPane.RIGHT);
    // The 325-pixel divider is half of the 650-pixel frame width set in main.
    jSplitPane1.setDividerLocation(325);    
}

/**
 * For each chosen file, reads it with the encoding shown in the toolbar, marks up sentences and
 * paragraphs for the current language, and writes the result as a sibling .xml file. The status
 * bar names each file while it is processed. A cancelled chooser shows an error and returns.
 */
protected void splitSenParsInFiles(){

  File[] files=getFilesFromChooser("Select File(s) for Marking-up:",
				   CURRENT_DIRECTORY);
  if(files==null){
      JOptionPane.showMessageDialog(this, 
				    "No file is selected.", 
				    "Error", 
				    JOptionPane.ERROR_MESSAGE);
      return;
  }
  CURRENT_DIRECTORY=files[0].getParent();
  int length=files.length;
  // This local copy reads the combo box directly and hides the static field of the same name for
  // the rest of the method.
  String cur_encoding=encoding_list.getSelectedItem().toString();
  String filename=null;
  for(int i=0;i<length;i++){
      filename=files[i].getName();
      status_bar_text="Marking-up paragraphs/sentences in File \""+files[i].getAbsolutePath()+"\"";
      updateStatusBar();
      String text=osf.getStringFromFile(files[i],cur_encoding);
      String markedtxt=null;
      // Chinese has its own markup call; every other language, including typed names, goes through
      // markupRawText with the language string.
      if(language.equals("Chinese")){
	  markedtxt=sentparbrk.markupChineseText(text);
      }else{
	  markedtxt=sentparbrk.markupRawText(1,language,text);
      }
      text=null;
      filename=files[i].getName();
      // The name is cut at the first dot, so "a.b.html" becomes "a.xml". The result is written
      // beside the source file, joined with the platform's separator.
      int index=filename.indexOf('.');
      if(index>=0){
	  filename=files[i].getParent()+File.separator+
	      filename.substring(0,index)+".xml";
      }else{
	  filename=files[i].getParent()+File.separator+
	      filename+".xml";
      }
      // The constructor sets MARK_SENT_NUB to true, so sentence attributes stay in the output
      // unless the flag is cleared.
      if(!this.MARK_SENT_NUB){
	  markedtxt=removeSenNum(markedtxt);
      }
      osf.saveTextToFile(markedtxt,filename,cur_encoding);
      filename=null;
      markedtxt=null;
      status_bar_text="Status Bar";
      updateStatusBar();
  }
  cur_encoding=null;
  files=null;
}

/**
 * Collects every trimmed, non-empty line of the given files in which the pattern matches anywhere,
 * in file order and then line order. The files are read with the static encoding field, named in
 * full because the parameter has the same name. An invalid pattern prints a stack trace and
 * returns an empty string, since compiling is the first step.
 */
protected String selectSentences(String cur_encoding, File[] files,String patstr){
    StringBuffer jbuffer=new StringBuffer();
    try{
	RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	r=new RE(patstr,RE.REG_DOT_NEWLINE,syntax);
	for(int i=0;i<files.length;i++){
	    String text=osf.getStringFromFile(files[i],WorkBenchBasicV3.cur_encoding);
	    // Lines are split on \n alone; a trailing \r from Windows files is removed by the trim
	    // below.
	    StringTokenizer st=new StringTokenizer(text,"\n");
	    while(st.hasMoreTokens()){
		String aline=st.nextToken().trim();
		if(aline.equals("")) continue;
		REMatch matchstr = r.getMatch(aline);
		if(matchstr!=null)
		    jbuffer.append(aline+"\n");
		aline=null;
		matchstr=null;
	    }
	    st=null;
	    text=null;
	}
	files=null;
    }catch(REException ree){
	ree.printStackTrace();
    }
    return jbuffer.toString();
}
    
/**
 * The pattern is compiled with the default gnu.regexp syntax, not Perl5 as elsewhere. An invalid
 * expression shows an error message once, and the count stays 0.
 */
final String listFilesWithRE(int filename_format, String reg_exp){
    // Asks for a folder and lists each file FilesInDirectory returns whose whole text contains a
    // match. Names are short when filename_format is 1 and absolute otherwise.
    File folder = getFileFromChooser("Give A directory:", CURRENT_DIRECTORY);
    FilesInDirectory fin = new FilesInDirectory(folder);
    Vector fv;
    StringBuffer jbuffer=new StringBuffer();
    int i=0;   
    int count=0;
    File afile=null;
    int size;
    String filename=null;
    String filestr=null;
    fv=fin.getFiles();
    size= fv.size();
    for(i=0;i<size;i++){
	afile=(File)(fv.get(i));
	if(filename_format==1){
	    filename=afile.getName();
	}else{
	    filename=afile.getAbsolutePath();
	}
	// The file is read through readTextFromFile, which decodes with the platform default charset.
	filestr=readTextFromFile(afile,"");
	try{
	    r=new RE(reg_exp);
	    REMatch matchstr=r.getMatch(filestr);
	    if(matchstr!=null){
		count++;
		jbuffer.append(filename+"\n");
	    }
	}catch(REException ree){
	    JOptionPane.showMessageDialog(this, 
					  "REException found!", 
					  "Error",
					  JOptionPane.ERROR_MESSAGE);
	    break;
	}
    }
    afile=null;
    fin=null;
    fv=null;
    filename=null;
    filestr=null;
    // The count line is inserted at the front only after the loop, once the total is known.
    jbuffer.insert(0,"All together "+count+" files have been found.\n\n");
    folder=null;
    return jbuffer.toString();
}

/**
 * Looks for readme.txt in the working directory and shows it, read as ASCII, in a new
 * SingleTextArea window. A missing file shows an error and opens nothing.
 */
protected void displayHelp(){
    File afile=new File("readme.txt");
    if(!afile.exists()){
	JOptionPane.showMessageDialog(this, 
				      "No readme file available!", 
				      "Error", 
				      JOptionPane.ERROR_MESSAGE);    	    
	return;
    }    
    String text=osf.getStringFromFile(afile,"ASCII");
    afile=null;
    SingleTextArea helptext=new SingleTextArea("Readme.txt");
    helptext.setText(text);
    helptext=null;
    text=null;
}

/**
 * Lists the files FilesInDirectory returns for the chosen folder whose short name or absolute path
 * ends with the suffix. The format flag picks which form is both tested and printed, so with paths
 * a suffix can also match the end of the path. The header with the count is added last.
 */
protected String listFilesUnderDirectory(int filename_format, String suffix){
    File folder = getFileFromChooser("Give A directory:", CURRENT_DIRECTORY);
    FilesInDirectory fin = new FilesInDirectory(folder);
    Vector fv;
    StringBuffer jbuffer=new StringBuffer();
    int size=0;
    int i=0;
    int count=0;
    String filename=null;
    fv=fin.getFiles();
    size=fv.size();
    if(filename_format==1){
	for(i=0;i<size;i++){
	    filename=((File)(fv.get(i))).getName();
	    if(filename.endsWith(suffix)){
		count++;
		jbuffer.append(filename+"\n");
	    }
	}
    }else{
	for(i=0;i<size;i++){
	    filename=((File)(fv.get(i))).getAbsolutePath();
	    if(filename.endsWith(suffix)){
		count++;
		jbuffer.append(filename+"\n");
	    }	    
	}
    }
    jbuffer.insert(0,"All together "+count+" files have been found.\n\n");
    folder=null;
    fv=null;
    filename=null;
    return jbuffer.toString();
}

/**
 * The body is taken with a lazy match, so the first closing body tag ends it. The four branches
 * cover the upper/lower case pairings of the opening and closing tags. Removal then runs in a
 * fixed order: comments, HEAD, scripts, &nbsp;, and finally every remaining tag.
 */
protected String convertHtmlToPlainTxt(String text){
    String bodytext="";
    RE re;
    try{
	RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	// The tests use plain indexOf, so only the exact spellings "<BODY", "<body", "</BODY>" and
	// "</body>" pick a branch. The body tags themselves stay in the match and are stripped by the
	// final tag pass.
	if(text.indexOf("<BODY")>=0 && text.indexOf("</BODY>")>=0){
	    re= new RE("<BODY.*?</BODY>",RE.REG_DOT_NEWLINE,syntax);
	    bodytext=(re.getMatch(text)).toString();
	}else if(text.indexOf("<body")>=0 && text.indexOf("</body>")>=0){
	    re= new RE("<body.*?</body>",RE.REG_DOT_NEWLINE,syntax);
	    bodytext=(re.getMatch(text)).toString();
	}else if(text.indexOf("<BODY")>=0 && text.indexOf("</body>")>=0){
	    re= new RE("<BODY.*?</body>",RE.REG_DOT_NEWLINE,syntax);
	    bodytext=(re.getMatch(text)).toString();
	}else{
	    re= new RE("<body.*?</BODY>",RE.REG_DOT_NEWLINE,syntax);
	    // Text without such a body pair is taken whole.
	    REMatch body=re.getMatch(text);
	    bodytext=(body==null) ? text : body.toString();
	}
	// Comments go first so tags and script text inside them vanish with them. Scripts go before
	// the final pass so their code does not survive as text once their tags are removed.
	re=new RE("<!--.*?-->",RE.REG_DOT_NEWLINE,syntax);
	bodytext=re.substituteAll(bodytext,"");
	// Only the exact uppercase <HEAD>...</HEAD> pair is matched, and after the body has been cut
	// out it matters only for text that was taken whole.
	re=new RE("<HEAD>.*?</HEAD>",RE.REG_DOT_NEWLINE,syntax);
	bodytext=re.substituteAll(bodytext,"");	
	re=new RE("<SCRIPT.*?</SCRIPT>",RE.REG_DOT_NEWLINE,syntax);
	bodytext=re.substituteAll(bodytext,"");
	re=new RE("<script.*?</script>",RE.REG_DOT_NEWLINE,syntax);
	bodytext=re.substituteAll(bodytext,"");
	// &nbsp; is deleted, not turned into a space, so "a&nbsp;b" becomes "ab".
	re=new RE("&nbsp;",RE.REG_DOT_NEWLINE,syntax);
	bodytext=re.substituteAll(bodytext,"");
	
    }catch(REException ree){
	ree.printStackTrace();
    }
    
    // The last pass drops every remaining tag with a lazy match, so "<p>Hi <b>there</b></p>"
    // becomes "Hi there".
    return replaceRegExp(bodytext,"<.*?>","");  	 
    
}

/**
 * Mode 1 lists files containing the key, and any other value lists files that don't. The test is a
 * case-sensitive substring search.
 */
protected String listFilesWithKey(int contain_or_not,int filename_format, String keyword){
    File folder = getFileFromChooser("Give A Directory for Search:", CURRENT_DIRECTORY);
    FilesInDirectory fin = new FilesInDirectory(folder);
    Vector fv;
    StringBuffer jbuffer=new StringBuffer();
    int i=0;
    int count=0;
    File afile=null;
    int size;
    String filename=null;
    fv=fin.getFiles();
    size=fv.size();
    if(contain_or_not==1){
	for(i=0;i<size;i++){
	    afile=(File)(fv.get(i));
	    filename=afile.getAbsolutePath();
            // The file text comes from readTextFromFile, which decodes with the platform default
            // charset.
            String filestr=readTextFromFile(afile,"ASCII");	    
	    if(filestr.indexOf(keyword)>=0){
		count++;
		if(filename_format==1){
		    jbuffer.append(afile.getName()+"\n");
		}else{
		    jbuffer.append(afile.getAbsolutePath()+"\n");
		}
	    }
	    filename=null;
	    filestr=null;
	    afile=null;
	}
    }else{
	for(i=0;i<size;i++){
	    afile=(File)(fv.get(i));
	    String filestr=readTextFromFile(afile,"ASCII");
	    if(filestr.indexOf(keyword)<0){
		if(filename_format==1){
		    count++;
		    jbuffer.append(afile.getName()+"\n");
		}else{
		    filename=afile.getAbsolutePath();
		    count++;
		    jbuffer.append(filename+"\n");
		}
	    }
	    filestr=null;
	    filename=null;
	    afile=null;
	}
    }
    fin=null;
    fv=null;
    // The header is prepended after counting, so it always reflects the final total.
    jbuffer.insert(0,"All together "+count+" files have been found:\n\n");
    folder=null;
    return jbuffer.toString();
}

/**
 * Shows a single-choice open dialog starting at DIRECTORY and returns the chosen file or folder,
 * or null on cancel or an empty name. On success it stores the chosen path in CURRENT_DIRECTORY,
 * so the next dialog opens there.
 */
protected File getFileFromChooser(String title, String DIRECTORY) {
  JFileChooser jfc=new JFileChooser(DIRECTORY);
    
  FileFilter def = jfc.getFileFilter();//this is the default filter
  jfc.setDialogTitle(title);
  jfc.addChoosableFileFilter(new TextFilter());
  jfc.addChoosableFileFilter(new LatexFilter());
  jfc.addChoosableFileFilter(new HtmlFilter());
  jfc.addChoosableFileFilter(new XmlFilter());
  jfc.addChoosableFileFilter(new SgmlFilter());
  // Adding filters switches the active filter, so the default one is set back and the dialog first
  // shows every file; the extra filters stay available in the list.
  jfc.setFileFilter(def);
  // Folders must be selectable because the listing tools ask for a directory through this dialog.
  jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
  int returnVal = jfc.showOpenDialog(this);
  if (returnVal != JFileChooser.APPROVE_OPTION)
    return null;
  File afile = jfc.getSelectedFile();
  if (afile == null|| afile.getName().equals(""))
    return null;
  CURRENT_DIRECTORY = afile.getPath();	
  return afile;
}

/**
 * Multi-select version of getFileFromChooser. It returns null only when the dialog is not
 * approved, and stores the first selected path in CURRENT_DIRECTORY; most callers then replace
 * that with the first file's parent folder.
 */
protected File[] getFilesFromChooser(String title, String DIRECTORY) {
    JFileChooser jfc=new JFileChooser(DIRECTORY);
    
    FileFilter def = jfc.getFileFilter();//this is the default filter
    jfc.setDialogTitle(title);
    jfc.addChoosableFileFilter(new TextFilter());
    jfc.addChoosableFileFilter(new LatexFilter());
    jfc.addChoosableFileFilter(new HtmlFilter());
    jfc.addChoosableFileFilter(new XmlFilter());
    jfc.addChoosableFileFilter(new SgmlFilter());
    jfc.setFileFilter(def);
    jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    jfc.setMultiSelectionEnabled(true);
    int returnVal = jfc.showOpenDialog(this);
    if (returnVal != JFileChooser.APPROVE_OPTION)
	return null;
    File[] files = jfc.getSelectedFiles();
    CURRENT_DIRECTORY = files[0].getPath();	
    jfc=null;
    return files;
}

/**
 * Builds a set of trimmed, non-empty lines split on \n, each mapped to the dummy value "t"; empty
 * input gives an empty table. Duplicate lines collapse into one key.
 */
protected Hashtable putLinesInHashtable(String text){
    Hashtable hash=new Hashtable();
    StringTokenizer st;    
    if(text.equals("")) return hash;    
    st=null;
    st=new StringTokenizer(text,"\n");
    while(st.hasMoreTokens()){
	String linestr=st.nextToken().trim();
	if(linestr.equals("")) 
	    continue;
	hash.put(linestr ,"t");	
	linestr=null;
    }      
    st=null;
    return hash;
}

/**
 * Case-sensitive, forward-only search from the caret that does not wrap to the start. A miss or a
 * cancelled prompt changes nothing. A hit selects the text, and select puts the caret at its end,
 * so the next search finds the following occurrence.
 */
final void search(JTextArea cur_jt){
    String str_to_find = JOptionPane.showInputDialog(this,
						     "Enter an item for search:" );
    if(str_to_find==null) return;
    int where = cur_jt.getText().
	indexOf(str_to_find,cur_jt.getCaretPosition());
    if(where<0) return;
    cur_jt.select(where,where+str_to_find.length());  
}

/**
 * Loads one or more files into a pane with the current encoding, each followed by a blank line.
 * The pane's name in the title becomes the file names, each preceded by a space, so two files give
 * " a.txt b.txt". The left pane uses CURRENT_DIRECTORY and the right pane CURRENT_DIRECTORY2, each
 * set to the first file's folder.
 */
final void openFile(int panel, JTextArea cur_jt) {
  File[] files ;
  if(panel==1){
      files= getFilesFromChooser("Select File(s)", CURRENT_DIRECTORY);
      status_bar_text="Opening file in the left window.";
      updateStatusBar();
  }else{
      files= getFilesFromChooser("Select File(s)", CURRENT_DIRECTORY2);
      status_bar_text="Opening file in the right window.";
      updateStatusBar();
  }
  if(files==null) return;
  if(panel==1){    
      CURRENT_DIRECTORY = files[0].getParent();
  }else{
      CURRENT_DIRECTORY2 = files[0].getParent();
  }
  String txt="";

  StringBuffer jbuffer=new StringBuffer();
  for(int i=0;i<files.length;i++){
      jbuffer.append(osf.
		     getStringFromFile(files[i],cur_encoding)+"\n\n");
      txt=txt+" "+files[i].getName();
  } 
  cur_jt.setText(jbuffer.toString());
  if(panel==1){
      leftWindow=txt;
  }else{
      rightWindow=txt;
  }
  updateTitle();
}

/**
 * Writes the whole pane text to one chosen file. Only the Cancel result ends the method early. A
 * missing or empty name shows an error.
 */
final void saveText(int panel, JTextArea cur_jt) {
  JFileChooser jfc;
  if(panel==1){
       jfc=new JFileChooser(CURRENT_DIRECTORY);
       jfc.setDialogTitle("Save left window as");
  }else{
       jfc=new JFileChooser(CURRENT_DIRECTORY2);
       jfc.setDialogTitle("Save right window as");
  }
  jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
  int returnVal = jfc.showSaveDialog(this);
  if (returnVal == JFileChooser.CANCEL_OPTION)
     return;
  File afile = jfc.getSelectedFile();
  if (afile == null|| afile.getName().equals("")) {
    JOptionPane.showMessageDialog(this, 
			     "Invalid Filename", 
			     "Error", 
			     JOptionPane.ERROR_MESSAGE);    
    return;
  }
  String txt=cur_jt.getText();
  if(panel==1){
      // The remembered directory is set to the saved file's own path, so the next dialog for this
      // pane starts at that file.
      CURRENT_DIRECTORY = afile.getPath();
      status_bar_text="Saving text on the left window.";
      updateStatusBar();
  }else{
      CURRENT_DIRECTORY2 = afile.getPath();
      status_bar_text="Saving text on the right window.";
      updateStatusBar();
  }
  try {
      Writer out;    
      // "ASCII" uses the platform default charset; any other choice is passed as a charset name.
      // An unknown name raises UnsupportedEncodingException, an IOException, so it ends in the
      // error dialog and the title is left unchanged.
      if(cur_encoding.equals("ASCII"))
	  out=new OutputStreamWriter(new FileOutputStream(afile));
      else
	  out=new OutputStreamWriter(new FileOutputStream(afile),cur_encoding);
      out.write(txt);
      out.close();
      if(panel==1){
	  leftWindow=afile.getName();
      }else{
	  rightWindow=afile.getName();
      }
      updateTitle();
  } catch (IOException e) {
	JOptionPane.showMessageDialog(this, 
				 "Error Saving File", 
				 "Error", 
				 JOptionPane.ERROR_MESSAGE);    
  }

}

/**
 * Reads the whole file one character at a time through a buffered reader using the platform
 * default charset. On an I/O error it shows a message and returns whatever was read before the
 * failure.
 */
private static String readTextFromFile(File afile,String encoding){
    int iChar;
    StringBuffer jbuffer=new StringBuffer();
    try{
	Reader r = new BufferedReader(new InputStreamReader(new FileInputStream(afile)));
	while((iChar=r.read()) > -1 ) {
	    jbuffer.append((char)iChar);
	}
	r.close();
    }catch(IOException ioe){
	JOptionPane.showMessageDialog(null, "Error opening readme file", "Error", JOptionPane.ERROR_MESSAGE);
    }
    return jbuffer.toString();
}

/**
 * Writes the pane text through DataOutputStream.writeBytes, which keeps only the low byte of each
 * character. The stream is kept in the outf field.
 */
private void updateFile(File afile, JTextArea cur_jt) {
  try {
    outf = new DataOutputStream(new FileOutputStream(afile));
    String txt = cur_jt.getText();
    outf.writeBytes(txt);
    outf.close();
  } catch (IOException e) {
	JOptionPane.showMessageDialog(this, 
				 "Error Opening File", 
				 "Error", 
				 JOptionPane.ERROR_MESSAGE);    
  }
}

/**
 * Modes 1 and 2 run the pattern over the whole text with gnu.regexp in Perl5 syntax, where . also
 * matches newlines, and collect one line per match: mode 1 lists the matched text, mode 2 the
 * match rewritten through the replacement field. Any other mode hands off to String.replaceAll.
 * Text of one collected item per line is returned; on an invalid pattern an error shows and an
 * empty result comes back.
 */
final String getRegMatches(int operation, String linesep, String matchstr,String patstr){
    if(operation<=2){
	StringBuffer jbuffer=new StringBuffer();
	Vector alist=new Vector(1000);
	try{		
	    RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	    syntax.setLineSeparator(linesep);
	    r=new RE(patstr,RE.REG_DOT_NEWLINE,syntax);
	    REMatchEnumeration mbatcher=r.getMatchEnumeration(matchstr);
	    while(mbatcher.hasMoreMatches()){
		REMatch mstr= mbatcher.nextMatch();
		if(operation==1){
		    String itemstr=mstr.toString();
		    alist.add(itemstr);
		    jbuffer.append(itemstr+"\n");
		}else{
		    // substituteInto fills $n with the match's groups: with the pattern (\w+)@(\w+) and
		    // the replacement "$2:$1", the text "a@b" yields "b:a".
		    String itemstr=mstr.substituteInto(jTextField2.getText());
		    alist.add(itemstr);		    
		    jbuffer.append(itemstr+"\n");
		}
	    }
	    mbatcher=null;
	}catch(REException ree){
	    JOptionPane.showMessageDialog(this, 
					  "REException found!", 
					  "Error",
					  JOptionPane.ERROR_MESSAGE);
	}
	// The collected items also feed the frequency table when that menu check box is ticked, even
	// when the list is empty.
	if(if_show_freq_table.getState()) sortFrequency(alist);
	alist=null;
	matchstr=null;
	patstr=null;
	return jbuffer.toString();
    }else{
	statusBar.setText("Substituting patterns.");
	// This branch sets the label directly instead of going through status_bar_text and
	// updateStatusBar.
	return matchstr.replaceAll(patstr,jTextField2.getText());
    }   
}

/**
 * Removes attributes from sentence start tags while keeping the tag: <s n="3"> becomes <s>. A
 * space is required after "<s", so tags such as <sec id="x"> are left alone. On an invalid pattern
 * the text is returned as given.
 */
protected String removeSenNum(String text){
    RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
    try{
	r=new RE("(<s)\\s.*?(>)",RE.REG_DOT_NEWLINE,syntax);
	text=r.substituteAll(text,"$1$2");
    }catch(REException ree){
	ree.printStackTrace();
    }
    return text;
}

/**
 * Keeps only the first <head>...</head> block and every <p>...</p> block, each followed by a blank
 * line. Text outside them is dropped. With no paragraph array it returns the input unchanged.
 */
protected String reformatTokenisedText(String text){
    String abstr;
    REMatch[] matchstr;
    StringBuffer jbuffer=new StringBuffer();
    RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
    try{
	r=new RE("<head>.*?</head>",RE.REG_DOT_NEWLINE,syntax);
	REMatch headstr = r.getMatch(text);
	matchstr=new RE("<p>.*?</p>",RE.REG_DOT_NEWLINE,syntax).getAllMatches(text);
	if(matchstr==null) return text;
	if(headstr!=null){
	    abstr=(r.getMatch(text)).toString();
	    jbuffer.append(abstr+"\n\n");
	}
	for(int i=0;i<matchstr.length;i++){
	    abstr=matchstr[i].toString();
	    jbuffer.append(abstr+"\n\n");
	    abstr=null;
	}
	headstr=null;
    }catch(REException ree){
	ree.printStackTrace();
    }
    matchstr=null;
    return jbuffer.toString();
}

/**
 * Trims the text and returns null when nothing is left. Otherwise it returns the trimmed,
 * non-empty lines split on \n and \r, sorted with strcomp. Duplicates are kept.
 */
final Vector sortLine(String lines){
    lines=lines.trim();
    if(lines.equals("")) return null;
    StringTokenizer sts=new StringTokenizer(lines,"\n\r");
    Vector sen=new Vector();
    while(sts.hasMoreTokens()){
	String senstr=sts.nextToken().trim();
	if(senstr.equals("")) continue;
	sen.addElement(senstr);
	senstr=null;
    }
    Collections.sort(sen,strcomp);
    return sen;
}

/**
 * Splits on whitespace and the listed punctuation and joins the pieces with single spaces, leaving
 * a trailing space: "Hi, there!" becomes "Hi there ".
 */
protected String removePunctMarks(String patstr){
   StringTokenizer st=new StringTokenizer(patstr," \n\r" +
					  "\t.,\'\"?!;:()/-[]<>");
   StringBuffer jbuffer=new StringBuffer();
   while(st.hasMoreTokens()){
       patstr=st.nextToken()+ " ";
       jbuffer.append(patstr);
   }
   return jbuffer.toString();
}

/**
 * Normalises the text to single-space-separated tokens with a trailing space. It then runs the
 * pattern again from each space position and opens a frequency table of the captured groups. An
 * empty pattern does nothing.
 */
protected void getNgram(String linesep, String matchstr,String patstr){
    if(patstr.equals("")) return;
    StringTokenizer st=new StringTokenizer(matchstr," \n\r");
    StringBuffer jbuffer=new StringBuffer();
    while(st.hasMoreTokens()){
	String itemstr=st.nextToken()+ " ";
	jbuffer.append(itemstr);
	itemstr=null;
    }
    matchstr=jbuffer.toString();
    Vector alist=new Vector(1000);
    try{
	RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	syntax.setLineSeparator(linesep);
	r=new RE(patstr,RE.REG_DOT_NEWLINE,syntax);
	int length=matchstr.length();
	// each new search starts at the next space after the previous start
	for(int i = 0;i<length;i++,i=matchstr.indexOf(" ",i)){	
	    REMatch mstr= r.getMatch(matchstr,i);
	    if(mstr==null) break;
	    // Up to six groups are joined with spaces; groups the pattern lacks leave empty slots
	    // between the spaces.
	    String itemstr=mstr.substituteInto("$1 $2 $3 $4 $5 $6");
	    alist.add(itemstr);
	}
    }catch(REException ree){
	JOptionPane.showMessageDialog(this, 
				      "REException found!", 
				      "Error",
				      JOptionPane.ERROR_MESSAGE);
    }
    sortFrequency(alist);
    alist=null;
    matchstr=null;
    patstr=null;
    st=null;
}

/**
 * Counts each distinct string in a TreeMap, so rows come out in string order. It then opens a new
 * SortableTable of [item, count] rows: ["a", "b", "a"] gives ("a", 2) and ("b", 1).
 */
private void sortFrequency(Vector alist){
    TreeMap freq_hash=new TreeMap();
    int size=alist.size();
    Data ifreq=null;
    for(int i=0;i<size;i++){
	ifreq=(Data)(freq_hash.get((String)alist.get(i)));
	if(ifreq==null)
	    freq_hash.put(new String((String)(alist.get(i))),
			  new Data(1));
	else
	    freq_hash.put(new String((String)(alist.get(i))),
			  new Data(ifreq.freq+1));
    }
    
    Iterator iter=freq_hash.keySet().iterator();
    Vector row=null;
    Vector rows=new Vector(1000);
    while(iter.hasNext()){
	row=new Vector();
	String key=iter.next().toString();
	row.addElement(key);
	row.addElement(new Integer(((Data)(freq_hash.get(key))).freq));
	rows.addElement(row);
	key=null;
    }
    ifreq=null;
    iter=null;
    freq_hash.clear();
    freq_hash=null;
    
    // Table_Counter is static, so every table opened in the JVM gets the next number in its title.
    stable=new SortableTable(rows);
    stable.setTitle("Sortable Table ("+(++Table_Counter)+")");
    stable.setLocation(50,40);
    stable.setVisible(true);
    
    iter=null;
    ifreq=null;
    row=null;
}

/**
 * Rewrites each file in place: decodes it with in_encoding and saves it back with out_encoding.
 * Running it twice, or with the wrong source charset, changes the bytes again.
 */
final void convertEncodings(File[] files, String in_encoding, String out_encoding){
    int length=files.length;
    for(int i=0;i<length;i++){
	// updateStatusBar queues the label change, and each queued task reads the shared text when it
	// runs, so while this loop holds the event thread the label shows whichever text is current
	// once the loop ends.
	status_bar_text="Converting the encoding of file \""+files[i].getName()+"\" from "+in_encoding+" to "+out_encoding;
	updateStatusBar();
	osf.saveTextToFile(osf.getStringFromFile(files[i],in_encoding),
			   files[i],
			   out_encoding);
    }
}

/**
 * Removes annotation in three passes: the whole <header> block, then each <reg orig="X"> tag
 * together with the following non-space run, which is replaced by X, then every remaining tag.
 * <reg orig="colour">color</reg> becomes "colour". On an invalid pattern the text so far is
 * returned.
 */
protected String getTagClearedText(String text){
    RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
    try{
	r=new RE("<header.*?</header>",RE.REG_DOT_NEWLINE,syntax);
	text=r.substituteAll(text,"");
	r=new RE("<reg\\sorig=\"(.*?)\">\\S+",RE.REG_DOT_NEWLINE,syntax);
	text=r.substituteAll(text,"$1");
	r=new RE("<.*?>",RE.REG_DOT_NEWLINE,syntax);
	text=r.substituteAll(text,"");
    }catch(REException ree){
	ree.printStackTrace();
    }
    return text;
}

/**
 * Overwrites each file with its tag-cleared text, saving with the same encoding it was read with.
 */
final void stripAnnotation(File[] files, String in_encoding){
    int length=files.length;
    StringBuffer jbuffer=new StringBuffer();
    for(int i=0;i<length;i++){
	status_bar_text="Removing annotations in the file \""+files[i].getName()+"\".";
	updateStatusBar();
	osf.
	    saveTextToFile(getTagClearedText(osf.
					     getStringFromFile(files[i],
							       in_encoding)),
			   files[i],
			   in_encoding);	
    }
}
    
/**
 * Replaces only the first occurrence: ("a-b-c", "-", "+") gives "a+b-c". If the pattern is absent
 * the input comes back unchanged, and an empty pattern puts the substitute at the front.
 */
private String replaceSubstring(String instr, String patstr, String substr){
    int index=instr.indexOf(patstr);
    if(index==-1) return instr;
    String prestr=instr.substring(0,index);
    String poststr=instr.substring(index+patstr.length());
    return prestr+substr+poststr;
}

/**
 * Replaces every match of the regular expression; returns null if the expression is invalid.
 */
protected String replaceRegExp(String instr,String mtchstr,String substr){
    StringBuffer jbuffer = null;
    try{
	RESyntax syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	r=new RE(mtchstr,RE.REG_DOT_NEWLINE,syntax);
	return r.substituteAll(instr,substr);
    }catch(REException ree){
	return null;
    }
}

/**
 * Builds the title from the two static window names, so it reflects the last open, new or save on
 * each side.
 */
protected void updateTitle(){
    setTitle("Left window = "+leftWindow+" ; "+"Right window = "+rightWindow);
}

/**
 * Posts the label update to the event thread. The task reads status_bar_text when it runs, not
 * when it is queued.
 */
public void updateStatusBar(){
    SwingUtilities.invokeLater(
	new Runnable(){
	    public void run(){
		statusBar.setText(status_bar_text);
	    }
	}
	);
}

/**
 * Entry point: builds the frame, makes closing it end the JVM, and shows it at 650 by 500 pixels
 * near the top-left of the screen.
 */
public static void main(String[] args) {
  WorkBenchBasicV3 frame = new WorkBenchBasicV3();
  frame.addWindowListener(new WindowAdapter() {
    	public void windowClosing(WindowEvent e) {
    	    System.exit(0);
    	}
    });
   frame.setSize(650, 500);
   frame.setLocation(30,20);
   frame.setVisible(true);
}

/** JTextField for search pattern */
protected JTextField jTextField1 = new JTextField();
/** JTextField for replacement */
protected JTextField jTextField2 = new JTextField();
/** The split pane for the two text areas */
private JSplitPane jSplitPane1 = new JSplitPane();
/** The font for the left window */
protected Font left_font = new Font("TimesRoman", Font.PLAIN, 16);
/** The font for the right window */
protected Font right_font = new Font("TimesRoman", Font.PLAIN, 16);
/**
 * Set by updateFile for each write; no other code here reads it.
 */
private DataOutputStream outf;
private DataInputStream inf;
/** This is for keeping the current directory */
protected static String CURRENT_DIRECTORY= new String("D:\\User\\Programs\\Projects");
/** This is for keeping the current output directory */
protected static String CURRENT_DIRECTORY2 = new String("D:\\User\\Programs\\Projects");
/** Left window file name*/
protected static String leftWindow=new String("Untitled");
/** Right window file name*/
protected static String rightWindow=new String("Untitled");
private JToolTip tooltip;
//the following is the toolbar
JComboBox fontNames;
JComboBox fontSizes;
private JComboBox encoding_list;
private JComboBox languages;
/**
 * Menu check box read by getRegMatches to decide whether to open a frequency table.
 */
private JCheckBoxMenuItem if_show_freq_table;
/** This is for file names being shown as short names */
JMenuItem fname_format1;
/** This is for file names being shown as full path */
private JMenuItem fname_format2;

/**
 * One color shared by the foreground and background dialogs as their starting value.
 */
Color color=Color.white;
/**
 * Overwritten by every method that compiles a pattern, so it holds whichever pattern was compiled
 * last.
 */
private RE r;//This is for regular expression operation
/** The current font for the textarea */
protected String cur_font_name="Times New Roman";
/** The size for the current font for the textarea */
protected int cur_font_size=16;
/** The current encoding for opening and saving file */
public static String cur_encoding="UTF8";
/** The current language */
public static String language = "English";
/** The text for the status bar on the bottom of the window */
public static String status_bar_text="Status Bar";

/**
 * Points to the most recently opened frequency table; each new table replaces the reference.
 */
protected SortableTable stable;
private static int Table_Counter=0;

/** the menu on the top **/
protected JMenuBar jmb;

/** the menu for operating files **/
protected JMenu file_menu;
/** the menu for analyzing data **/
protected JMenu tools_menu;
/** the menu for viewing the windows **/
protected JMenu view_menu;

/**
 * jt1 is the left pane, the default source and target of most tools; jt2 is the right pane.
 */
public JTextArea jt1=new JTextArea();
public JTextArea jt2=new JTextArea();
/**
 * Updated through updateStatusBar from the static status_bar_text, except in getRegMatches, which
 * sets it directly.
 */
protected JLabel statusBar= new JLabel();

/**
 * Created in the constructor and shared by the toolbar splitter and splitSenParsInFiles.
 */
protected SentParBreaker sentparbrk;

JCheckBox linewrap_l;
JCheckBox linewrap_r;

/**
 * Created in the constructor; every encoding-aware file read and write goes through it.
 */
protected OpenSaveFile osf;

protected JMenuItem aboutme;

protected JButton concordance_button;

/** the text field next to the concordance button **/
public JTextField con_textfield=new JTextField();

/** the path for some icons **/
public final String UNC_PATH;

/**
 * Static, so notebook numbers are shared by every frame in the JVM.
 */
protected static int window_count=0;

/* if mark up sentence head and number */
protected boolean MARK_SENT_NUB;

/**
 * The "00" pattern pads whole numbers to at least two digits, so 7 formats as "07".
 */
protected DecimalFormat intfmt3 = new DecimalFormat("00");

/** String comparator for sorting */
private StringComparator strcomp;

}
