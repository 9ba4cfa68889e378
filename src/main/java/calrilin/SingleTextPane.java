/*
 * A Swing window around one scrollable JTextPane with File, View, Format and Help menus. The
 * constructor builds the pane, wires each menu item to an anonymous listener and shows the frame,
 * so the window is visible as soon as it is constructed. Other code can replace the text, colours
 * and font, or load a page, through the public setters. Open and Save as pick a file with a
 * JFileChooser and pass the reading or writing to the shared OpenSaveFile in osf. The Format
 * dialog builds each new Font from the CurrentFontName, CurrentFontStyle and CurrentFontSize
 * fields.
 */
package calrilin;

import auxiliaries.OpenSaveFile;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class SingleTextPane extends JFrame {
	
	private JCheckBoxMenuItem[] fontstyles;

	 // replace the text shown in the text pane
	public void writeText(String inStr){
		jt1.setText(inStr);
	}	
	// Set the foreground colour of the single text window
	public void setForeground(int r, int g, int b) {
		this.jt1.setForeground(new Color(r,g,b));
	}
	// Set the background colour of the  text window
	public void setBackground(int r, int g, int b) {
		this.jt1.setBackground(new Color(r,g,b));
	}
	// Update the font of single text window
    public void setFont(Font ft){
    	jt1.setFont(ft);
    }

    // load the given page into the text pane; load failures are ignored
    public void setPage(String url) {
    	try{
    		jt1.setPage(url);
    	}catch(IOException ioe) {
    		
    	}
    }
        
    /**
     * The argument becomes the frame title. The window is sized to 1004 by 842 at screen position
     * (140,100) and made visible at the end, so callers need not call setVisible.
     */
    public SingleTextPane(String str) {
		super(str);   // the title
		Box bx = Box.createHorizontalBox();
		jt1 = new JTextPane();
		// Field initializers run before this constructor body, so left_font already holds
		// TimesRoman plain 20 here.
		jt1.setFont(left_font);
		bx.add(new JScrollPane(jt1));
		// Set up the menu
	    JMenuBar jmb = new JMenuBar();
		setJMenuBar(jmb);	
		// add FileMenu 
		JMenu fileMenu = new JMenu("File");
		fileMenu.setFont(new Font("Arial", Font.BOLD, 16));
		JMenuItem newItem = new JMenuItem("New");
		newItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// New only empties the pane and does not touch any file.
				jt1.setText("");
				}});
		JMenuItem openItem = new JMenuItem("Open");
		openItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				openFile(jt1);
				}});
		JMenuItem saveItem = new JMenuItem("Save as");
		saveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				saveText(jt1);
				}});
		JMenuItem exitItem = new JMenuItem("Close");
		exitItem.setMnemonic('x');
		exitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// Close only hides the frame and does not exit, so the frame can be shown again
				// later; only the listener added in main exits the JVM.
				SingleTextPane.this.hide();
				}});
		fileMenu.add(newItem);
		fileMenu.add(openItem);
		fileMenu.add(saveItem);
		fileMenu.addSeparator();
		fileMenu.add(exitItem);
		jmb.add(fileMenu);
		
		// add ViewMenu
		JMenu viewMenu = new JMenu("View");
		viewMenu.setFont(new Font("Arial", Font.BOLD, 16));
		JMenuItem bgItem = new JMenuItem("Set background colour");
		bgItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// The shared color field seeds the dialog with the last colour chosen in either
				// dialog; cancelling returns null, so the pane keeps its colour.
				color = JColorChooser.showDialog(SingleTextPane.this,"Choose a colour", color);
				if (color !=null)
	                    jt1.setBackground(color);
				}});
		JMenuItem fgItem = new JMenuItem("Set foreground colour");
		fgItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				color = JColorChooser.showDialog(SingleTextPane.this,"Choose a colour", color);
				if (color !=null)
                    jt1.setForeground(color);
				}});
		viewMenu.add(fgItem);
		viewMenu.add(bgItem);
		jmb.add(viewMenu);
		
		
		// add FormatMenu
		JMenu formatMenu = new JMenu("Format");
		formatMenu.setFont(new Font("Arial", Font.BOLD, 16));
		JMenu fontMenu = new JMenu("Font name");
		JMenuItem fontSize = new JMenuItem("Font size");
		fontSize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				String str = JOptionPane.showInputDialog("Update font size" + "\nCurrent font size = "+ CurrentFontSize);
				// The typed text becomes the new size, and the stored name and style are kept; for
				// example, entering 24 gives TimesRoman, plain, 24.
				CurrentFontSize =Integer.parseInt(str);
				// The text is read before the font change and written back after it.
				String str0= jt1.getText();
				jt1.setFont(new Font(CurrentFontName, CurrentFontStyle, CurrentFontSize));
				jt1.setText(str0);}});
		JMenu styleSize = new JMenu("Font style");
		formatMenu.add(fontMenu);
		formatMenu.add(fontSize);
		formatMenu.add(styleSize);
		jmb.add(formatMenu);
		
		JMenu helpMenu = new JMenu("Help");
		JMenuItem aboutItem = new JMenuItem("About me");
		aboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				JOptionPane.showMessageDialog(SingleTextPane.this,
								"MLCT Text Notebook", "About me",
								JOptionPane.PLAIN_MESSAGE);
				}});
		helpMenu.add(aboutItem);
		helpMenu.setFont(new Font("Arial", Font.BOLD, 16));

		jmb.add(helpMenu);    	

		getContentPane().add(bx);
	    setSize(1004,842);
	    setLocation(140,100);
	    this.setVisible(true);
    }

	
	/**
	 * Cancelling returns at once. A null or empty-named selection shows an error and leaves the
	 * text unchanged; otherwise the string osf returns for the file replaces the whole pane text.
	 */
	private void openFile(JTextPane jText) { 
	    JFileChooser dialog = new JFileChooser();
	    
	    dialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    
	    int returnVal = dialog.showOpenDialog(SingleTextPane.this);
	    if(returnVal == JFileChooser.CANCEL_OPTION) return;
	    File file = dialog.getSelectedFile();
	     if(file == null || file.getName().equals("")) {
	      JOptionPane.showMessageDialog(SingleTextPane.this, "Can not open file!",
	                    "File Opening Error", JOptionPane.ERROR_MESSAGE);
	      return;
	      }
	    String fileName = osf.getStringFromFile(file);
	    jText.setText(fileName);	
	    }

	/**
	 * Follows the same checks as openFile, then writes the full pane text to the chosen file with
	 * the encoding name "UTF8".
	 */
	private void saveText(JTextPane jText) {
	    JFileChooser dialog = new JFileChooser();
	    dialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    int returnVal = dialog.showSaveDialog(SingleTextPane.this);
	    if(returnVal == JFileChooser.CANCEL_OPTION) return;
	    File file = dialog.getSelectedFile();
	    if(file == null || file.getName().equals("")) {
	    JOptionPane.showMessageDialog(SingleTextPane.this, "Cannot save file!",
	    "File Saving Error", JOptionPane.ERROR_MESSAGE);
	    return;
	    }
	    osf.saveTextToFile(jText.getText(),file,"UTF8");	
	   }
	
    /**
     * Runs the window on its own; closing it with the title-bar control ends the JVM.
     */
    public static void main(String[] args) {
      SingleTextPane w = new SingleTextPane("Single Window");
      w.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {System.exit(0);}});	
    	}
	
    // -- text display variables
    private Color color = Color.white;
    private Font left_font = new Font("TimesRoman", Font.PLAIN, 20);
    private Font right_font = new Font("TimesRoman", Font.PLAIN, 20);
	/**
	 * These three fields start out matching left_font. Only the size is changed by the Format
	 * menu.
	 */
	private String CurrentFontName = "TimesRoman";
	private int CurrentFontSize = 20;
	private int CurrentFontStyle = Font.PLAIN;
    private JTextPane jt1; // the text pane
    private  DataOutputStream outf;
    private  DataInputStream inf;
    private OpenSaveFile osf = new OpenSaveFile();
	

}
