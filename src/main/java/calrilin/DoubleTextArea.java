/*
 * Shows two word-wrapping text areas side by side in one frame, each in its own scroll pane, with
 * menus to clear, load and save either area, recolour both, and resize the font they share. The
 * public write, colour and editable setters let other code drive both areas directly. The
 * constructor builds every component and makes the frame visible, so the setters work as soon as
 * construction returns. Loading and saving go through openFile and saveText, which take the target
 * area as a parameter, so one pair of methods serves both the left and the right menu items. The
 * colour field is shared between the background and foreground dialogs.
 */
package calrilin;

import java.awt.Color;
import java.awt.Font;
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
import javax.swing.JTextArea;

public class DoubleTextArea extends JFrame {

  /**
   * Left and right areas that every menu action and setter works on; the constructor creates both
   * before any listener is attached, so no action can see them unset.
   */
  private JTextArea jt1, jt2;
  /**
   * Last colour picked in either colour dialog, passed as the starting colour of the next one; a
   * cancelled dialog stores null here.
   */
  private Color color = Color.white;
  /**
   * Starting fonts of the two areas; after any font-size change both areas get a font built from
   * the Current* fields instead.
   */
  private Font left_font = new Font("TimesRoman", Font.PLAIN, 20);
  private Font right_font = new Font("TimesRoman", Font.PLAIN, 20);
 
  /**
   * Name, size and style used to rebuild both fonts; only the size is ever changed (by the Font
   * size item), so name and style keep these starting values.
   */
  private String  CurrentFontName  = "TimesRoman";  
  private int     CurrentFontSize  = 20;  
  private int     CurrentFontStyle = Font.PLAIN;  
  private JCheckBoxMenuItem[] fontstyles;
  public void writeLeftWindow(String str)
  {	
  	jt1.setText(str);
  }
  
  public void writeRightWindow(String str)
  {
  	jt2.setText(str);
  }
  
  /**
   * Each component must be 0 to 255, or the Color constructor throws IllegalArgumentException
   * before either area changes.
   */
  public void setBackground(int R, int G, int B)
  {
  	jt1.setBackground(new Color(R,G,B));
  	jt2.setBackground(new Color(R,G,B));
  }
  
  public void setForeground(int R, int G, int B)
  {
  	jt1.setForeground(new Color(R,G,B));
  	jt2.setForeground(new Color(R,G,B));
  }
  
  public void setEditable(boolean b)
  {
  	jt1.setEditable(b);
  	jt2.setEditable(b);
  }
  
  /**
   * Builds the two areas and the File, View, Format and Help menus, then sizes, places and shows
   * the frame; the title goes to the frame's title bar.
   */
  public DoubleTextArea(String title )
  {
	  super(title);	
	  
	  Box  buttonbox = Box.createHorizontalBox();
	  // 83 rows by 105 columns is only a preferred size; the scroll pane and the 1004 by 842 frame
	  // decide how much is visible.
	  jt1 = new JTextArea(83, 105);
	  jt1.setFont(left_font);
	  jt1.setLineWrap( true );
	  jt1.setWrapStyleWord( true );
	  buttonbox.add(new JScrollPane(jt1));
	  
	  jt2 = new JTextArea(83, 105);
	  jt2.setFont(right_font);
	  jt2.setLineWrap( true );
	  jt2.setWrapStyleWord( true );
	  buttonbox.add(new JScrollPane(jt2));

	   
	  JMenuBar menu_bar = new JMenuBar();
	  setJMenuBar(menu_bar);
	  JMenu file_menu = new JMenu("File");
	  file_menu.setFont(new Font("Arial",Font.BOLD,16));
	  JMenuItem newleft_menuitem = new JMenuItem("New left window");
	  newleft_menuitem.addActionListener(
	       new ActionListener() 
		   {
			   public void actionPerformed(ActionEvent e) 
			   {
				   jt1.setText("");
			   }
		   }
	   );
	   JMenuItem newright_menuitem = new JMenuItem("New right window");
	   newright_menuitem.addActionListener(
		   	new ActionListener() 
		   {
			   public void actionPerformed(ActionEvent e) 
			   {
				   jt2.setText("");
			   }
		   }
	   );
        JMenuItem openleft_menuitem = new JMenuItem("Open in left window");
        	openleft_menuitem.addActionListener( 	
			new ActionListener() 
			{
			 	 public void actionPerformed(ActionEvent e) 
			 	{
					openFile(jt1);
			  	}
       		}
		);
    
        JMenuItem openright_menuitem = new JMenuItem("Open in right window");
        openright_menuitem.addActionListener( 
		new ActionListener() 
		{
			 public void actionPerformed(ActionEvent e) 
			 {
				  openFile(jt2);
			  }
      		}
	);
    
	JMenuItem saveleft_menuitem = new JMenuItem("Save left window as");
    saveleft_menuitem.addActionListener( 
		new ActionListener() 
		{
			 public void actionPerformed(ActionEvent e) 
			 {
				  saveText(jt1);
			  }
      		}
	);

 	JMenuItem saveright_menuitem = new JMenuItem("Save right window as");
    saveright_menuitem.addActionListener( 
		new ActionListener() 
		{
			 public void actionPerformed(ActionEvent e) 
			 {
				  saveText(jt2);
			  }
      		}
	);


	// Close only hides the frame; ending the program is left to whoever owns it, as main does
	// through its window listener.
	JMenuItem close_menuitem = new JMenuItem("Close");
		close_menuitem.setMnemonic('x');
		close_menuitem.addActionListener(
		new ActionListener() 
		{
          		public void actionPerformed(ActionEvent e) 
          		{
            		 hide(); 
          		}
        	}
    	);

	file_menu.add(newleft_menuitem);
	file_menu.add(openleft_menuitem);
	file_menu.add(saveleft_menuitem);
	file_menu.addSeparator();
	file_menu.add(newright_menuitem);
	file_menu.add(openright_menuitem);
	file_menu.add(saveright_menuitem);
	file_menu.addSeparator();
	file_menu.add(close_menuitem);
	menu_bar.add(file_menu);

	JMenu view_menu = new JMenu("View");
	view_menu.setFont(new Font("Arial",Font.BOLD,16));
	JMenuItem bcol_menuitem = new JMenuItem("Set background colour");
	bcol_menuitem.addActionListener(
       new ActionListener() 
       {
              	public void actionPerformed(ActionEvent e) 
        		{
                  	// showDialog returns null on cancel, so the null check leaves both areas as
                  	// they were, while the field still becomes null and is handed to the next
                  	// dialog as its start colour.
                  	color = JColorChooser.showDialog(DoubleTextArea.this,
                		   	"Choose a colour", color);
              		if (color != null) 
                   	{
              		    jt1.setBackground(color);
              	    	jt2.setBackground(color);
              		}
                }
       }
    );

	JMenuItem fcol_menuitem = new JMenuItem("Set foreground colour");
	fcol_menuitem.addActionListener(
                new ActionListener()
                {
                 public void actionPerformed(ActionEvent e)
                   {
                	// Uses the same shared field as the background dialog, so a colour just picked
                	// for the background is this dialog's starting colour, and the reverse.
                	color = JColorChooser.showDialog(DoubleTextArea.this,
                                                           "Choose a colour", color);
                             if (color != null) 
                               {
                                jt1.setForeground( color );
                                 jt2.setForeground( color );
                               }
                    }
                 }
        );

	view_menu.add(fcol_menuitem);
	view_menu.add(bcol_menuitem);
	menu_bar.add(view_menu);


	JMenu format_menu = new JMenu("Format");
	format_menu.setFont(new Font("Arial",Font.BOLD,16));
	JMenu font_menu = new JMenu("Font name");
	JMenuItem size_menuitem = new JMenuItem("Font size");
        size_menuitem.addActionListener( 	
			new ActionListener() 
			 {
				 	 public void actionPerformed(ActionEvent e) 
				 	{
						 // A cancelled dialog returns null, and input that is not an integer also
						 // makes parseInt throw NumberFormatException, which leaves the listener
						 // before any font changes; entering 24 gives both areas a plain 24-point
						 // TimesRoman font.
						 String s1 = JOptionPane.showInputDialog( "Update font size\n"+"Current font size = " + CurrentFontSize);
					     CurrentFontSize = Integer.parseInt(s1); 
					
						 // Both areas end with the same font, whatever each had before.
						 s1=jt1.getText();
						jt1.setFont( new Font( CurrentFontName, CurrentFontStyle, CurrentFontSize ) );
						jt1.setText(s1);
					
						 s1=jt2.getText();
						jt2.setFont( new Font( CurrentFontName, CurrentFontStyle, CurrentFontSize ) );
						jt2.setText(s1);

						s1="";
				  	}
       		}
		);

	JMenu style_menu = new JMenu("Font style");
	format_menu.add(font_menu);
	format_menu.add(size_menuitem);
	format_menu.add(style_menu);
	menu_bar.add(format_menu);


	JMenu help_menu = new JMenu("Help");
	JMenuItem about_menuitem = new JMenuItem("About me");
	about_menuitem.addActionListener( 	
			new ActionListener()
			{
				 public void actionPerformed(ActionEvent e) 
				{
					 JOptionPane.showMessageDialog(DoubleTextArea.this,
"This is a display window\nfor METER project.", "About me", JOptionPane.PLAIN_MESSAGE);

			   }
		}
	);

	help_menu.add(about_menuitem);
	help_menu.setFont(new Font("Arial",Font.BOLD,16));
	menu_bar.add(help_menu);

	getContentPane().add(buttonbox);

	// Fixed frame size and screen position; show() makes the frame appear before the constructor
	// returns.
	setSize(1004, 842);
 	move(140,100);
    	show(); 
   }
  
  /**
   * Kept in fields, but each is opened and closed within a single call of saveText or openFile.
   */
  private DataOutputStream outf;   
  private DataInputStream inf;

	/**
	 * Lets the user pick a file and replaces the area's whole text with its contents; setText runs
	 * only after the whole file has been read, so a read error shows a message and leaves the old
	 * text in place.
	 */
	private void openFile(JTextArea jt) 
	{
   	    JFileChooser fc = new JFileChooser();
   	    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

   	    int retval = fc.showOpenDialog(this);
   	     // Only CANCEL_OPTION returns early; an error result falls through to the filename check
   	     // below, which reports it.
   	     if (retval == JFileChooser.CANCEL_OPTION) return;
   	    File f = fc.getSelectedFile();
            // Make sure we have a valid filename.
   	    if (f == null || f.getName().equals("")) 
			{
      		    JOptionPane.showMessageDialog(this, "Invalid Filename",
                                    "Error", JOptionPane.ERROR_MESSAGE);
  	    }
    		else
       	 	{
      		 String s1;
       	try
       	 {
         	inf= new DataInputStream(new FileInputStream(f));
         	BufferedReader in = new BufferedReader(new InputStreamReader(inf, "UTF-8"));
         	StringBuffer buffer = new StringBuffer();
         	// readLine drops line terminators and reads the file as UTF-8, as saveText writes it.
         	// Appending "\n" makes the area use "\n" whatever separator the file had.
         	while ( (s1 = in.readLine()) != null)
           	buffer.append(s1 + "\n");
         	inf.close();
         	// A last line without a terminator still gets one, so a file holding "a\nb" loads as
         	// "a\nb\n".
         	jt.setText(buffer.toString());
       	 }
      		catch (IOException e)
       		{
         	JOptionPane.showMessageDialog(this, "Error Opening File",
                                     "Error", JOptionPane.ERROR_MESSAGE);
         	}
   	     }
  	}

  	/**
  	 * Writes the area's full text to the chosen file as UTF-8 bytes with no byte-order mark,
  	 * replacing any existing contents; a write error shows the same message as a failed open.
  	 */
  	private void saveText(JTextArea jt) 
	{
   	  JFileChooser fc = new JFileChooser();
   	  fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
   	  int retval = fc.showSaveDialog(this);
   	  if (retval == JFileChooser.CANCEL_OPTION) return;
   	  File f = fc.getSelectedFile();
   	  // Make sure we have a valid filename.
   	  if (f == null || f.getName().equals("")) 
		{
    	    JOptionPane.showMessageDialog(this, "Invalid Filename",
                                    "Error", JOptionPane.ERROR_MESSAGE);
  	  }
    		else
        	{
        	String s1;
            		try
            		{
              		outf= new DataOutputStream( new FileOutputStream(f));
              		s1=jt.getText();
              		// UTF-8 keeps every char, as openFile reads it back.
              		outf.write(s1.getBytes("UTF-8"));
              		outf.close();
            		}
            		catch (IOException e)
            		{
                        JOptionPane.showMessageDialog(this, "Error Opening File",
                                     "Error", JOptionPane.ERROR_MESSAGE);
            		}
   	 	}
  	}

  	/**
  	 * Opens one frame; its window close button ends the program through System.exit, while the
  	 * Close menu item only hides the frame.
  	 */
  	public static void main(String argv[]) {
	DoubleTextArea frame =new DoubleTextArea("Double Window");
	frame.addWindowListener(
			new WindowAdapter() 
			{
            			public void windowClosing(WindowEvent e) 
            			{
                		System.exit(0);
            			}
				}
			);
	}
}
