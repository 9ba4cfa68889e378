/*
 * Shows one word-wrapping, drag-enabled text area in a scrollable frame, with menus to clear, load
 * and save it, pick its colours, change its font size and show an about box. Public setters let
 * other code set the text, colours, editability and wrapping after construction, and construction
 * already makes the frame visible. Reading and writing files is handed to an OpenSaveFile held in
 * a field, while this class only runs the file dialogs and checks the chosen name.
 */
package calrilin;

import auxiliaries.OpenSaveFile;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;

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

public class SingleTextArea extends JFrame {

  /**
   * The only text area; every menu action and setter acts on it.
   */
  private JTextArea jt1;
  /**
   * Last colour picked in either colour dialog and the starting colour of the next one; a
   * cancelled dialog stores null here.
   */
  private Color color = Color.white;
  private Font left_font = new Font("Arial Unicode MS", Font.PLAIN, 16);
 
  /**
   * Font parts used to rebuild the font when its size changes; only the size is ever updated, so
   * the name and style stay as set here.
   */
  private String  CurrentFontName  = "Arial Unicode MS";  
  private int     CurrentFontSize  = 16;  
  private int     CurrentFontStyle = Font.PLAIN;  
  private JCheckBoxMenuItem[] fontstyles;
 
  public void setText(String str)
  {	
  	jt1.setText(str);
  }
  
  public void setBackground(int R, int G, int B)
  {
  	jt1.setBackground(new Color(R,G,B));
 }
  
  public void setForeground(int R, int G, int B)
  {
  	jt1.setForeground(new Color(R,G,B));
  }
  
  public void setEditable(boolean b)
  {
  	jt1.setEditable(b);
  }

  /**
   * Line wrap and word wrap both start on; setWordWrap matters only while line wrap is on, since
   * word-boundary wrapping applies only to wrapped lines.
   */
  public void setLineWrap(boolean b)
  {
  	jt1.setLineWrap(b);
  }

  public void setWordWrap(boolean b)
  {
  	jt1.setWrapStyleWord(b);
  }
 
  /**
   * Builds the area and the File, View, Format and Help menus, then sets the frame's size and
   * position and shows it before returning.
   */
  public SingleTextArea(String title )
  {
	  super(title);	
	  
	  Box  buttonbox = Box.createHorizontalBox();
	  jt1 = new JTextArea(40, 50);
	  jt1.setFont(left_font);
	  jt1.setLineWrap( true );
	  jt1.setWrapStyleWord( true );
	  jt1.setDragEnabled(true);

	  buttonbox.add(new JScrollPane(jt1));
	  
	   
	  JMenuBar menu_bar = new JMenuBar();
	  setJMenuBar(menu_bar);
	  JMenu file_menu = new JMenu("File");
	  JMenuItem new_menuitem = new JMenuItem("New");
	  new_menuitem.addActionListener(
		   	new ActionListener() 
		   {
			   public void actionPerformed(ActionEvent e) 
			   {
				   jt1.setText("");
			   }
		   }
	   );

        JMenuItem open_menuitem = new JMenuItem("Open");
        open_menuitem.addActionListener( 	
			new ActionListener() 
			{
			 	 public void actionPerformed(ActionEvent e) 
			 	{
					openFile(jt1);
			  	}
       		}
		);
	
	JMenuItem save_menuitem = new JMenuItem("Save as");
    save_menuitem.addActionListener( 
		new ActionListener() 
		{
			 public void actionPerformed(ActionEvent e) 
			 {
				  saveText(jt1);
			  }
      		}
	);

	// Close only hides the frame; no window listener is added here, so the close button also just
	// hides it, which is JFrame's default behaviour.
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

	file_menu.add(new_menuitem);
	file_menu.add(open_menuitem);
	file_menu.add(save_menuitem);
	file_menu.addSeparator();
	file_menu.add(close_menuitem);

	menu_bar.add(file_menu);

	JMenu view_menu = new JMenu("View");
	JMenuItem bcol_menuitem = new JMenuItem("Set background colour");
	bcol_menuitem.addActionListener(
       		new ActionListener() 
       		{
              		public void actionPerformed(ActionEvent e) 
        		{
                 		// A cancel returns null: the area keeps its colour, but the shared field
                 		// becomes null and is passed as the next dialog's starting colour.
                 		color = JColorChooser.showDialog(SingleTextArea.this,
                		   	"Choose a colour", color);
              			if (color != null) 
                   		{
              		    		jt1.setBackground(color);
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
                	color = JColorChooser.showDialog(SingleTextArea.this,"Choose a colour", color);
                	if (color != null) 
                	{
                		jt1.setForeground( color );
                }
             }
         });

	view_menu.add(fcol_menuitem);
	view_menu.add(bcol_menuitem);
	menu_bar.add(view_menu);


	JMenu format_menu = new JMenu("Format");
	menu_bar.add(format_menu);
	
	JMenuItem size_menuitem = new JMenuItem("Font size");
        size_menuitem.addActionListener( 	
			new ActionListener() 
			 {
				 	 public void actionPerformed(ActionEvent e) 
				 	{
		     				// Cancelling, or typing something that is not an integer, makes
		     				// parseInt throw NumberFormatException and leaves the font as it was;
		     				// entering 20 gives a 20-point font with the same name and style.
		     				String s1 = JOptionPane.showInputDialog( "Update font size\n"+"Current font size = " + CurrentFontSize);
					     	CurrentFontSize = Integer.parseInt(s1); 
				
						s1=jt1.getText();
						jt1.setFont( new Font( CurrentFontName, CurrentFontStyle, CurrentFontSize ) );
						jt1.setText(s1);
				  	}
       		}
		);
	
	format_menu.add(size_menuitem);

	JMenu help_menu = new JMenu("Help");
	JMenuItem about_menuitem = new JMenuItem("About me");
	about_menuitem.addActionListener( 	
			new ActionListener()
			{
				 public void actionPerformed(ActionEvent e) 
				{
					 JOptionPane.showMessageDialog(SingleTextArea.this,
"MLCT Text Notebook", "About me", JOptionPane.PLAIN_MESSAGE);

			   }
		}
	);

	help_menu.add(about_menuitem);
	menu_bar.add(help_menu);

	getContentPane().add(buttonbox);

	setSize(520, 520);
 	setLocation(100,70);
    	setVisible(true); 
   }
  
  private DataInputStream inf;   
  /**
   * Does the file reading and writing for openFile and saveText.
   */
  private OpenSaveFile osf = new OpenSaveFile();

	/**
	 * Lets the user pick a file and replaces the area's text with the string osf returns for it; a
	 * cancel returns with nothing changed, and any other result without a usable file name shows
	 * an error.
	 */
	private void openFile(JTextArea jt) 
	{
   	    JFileChooser fc = new JFileChooser();
   	    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

   	    int retval = fc.showOpenDialog(this);
   	     if (retval == JFileChooser.CANCEL_OPTION) return;
   	    File f = fc.getSelectedFile();
            // Make sure we have a valid filename.
   	    if (f == null || f.getName().equals("")) 
	    {
      		 JOptionPane.showMessageDialog(this, "Can not open file!",
                                  "File Opening Error", JOptionPane.ERROR_MESSAGE);
  	    }
    	    else
        	{
		   String s1=osf.getStringFromFile(f);
		   jt.setText(s1);
		}
	}

  	/**
  	 * Passes the area's whole text, the chosen file and the encoding name UTF8 to osf; a cancel
  	 * returns before anything is written.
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
    	    JOptionPane.showMessageDialog(this, "Cannot save file!",
                                    "File Saving Error", JOptionPane.ERROR_MESSAGE);
  	  }
    	  else
        	{
        		osf.saveTextToFile(jt.getText(),f,"UTF8");
   	 	}
  	}
}
