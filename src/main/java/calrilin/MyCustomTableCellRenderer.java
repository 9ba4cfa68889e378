/*
 * Renders each table cell as a new read-only, word-wrapping text area in 16-point TimesRoman
 * showing the cell value, which must be a String or null because of the cast.
 */
package calrilin;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

// Design a table cell renderer. 

class MyCustomTableCellRenderer implements TableCellRenderer 
{
    public  Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
		
	JTextArea ta = new JTextArea();		

	ta.setText((String) value);

	ta.setLineWrap( true );
	ta.setWrapStyleWord( true );

    	Font f = new Font("TimesRoman", Font.PLAIN, 16);
    	ta.setFont(f);

	ta.setEditable(false);

	return ta;
    }
}
