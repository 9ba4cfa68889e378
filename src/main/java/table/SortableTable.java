package table;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A frequency table window: each row an item (String) and its frequency (Integer). A click on
 * a column's header sorts the rows by it, frequencies as numbers. Closing it disposes only this
 * window.
 */
public class SortableTable extends JFrame {

  public SortableTable(Vector rows){
    Vector columns=new Vector();
    columns.addElement("Item");
    columns.addElement("Frequency");
    JTable table=new JTable(new DefaultTableModel(rows,columns){
	public Class getColumnClass(int column){
	  return column==1 ? Integer.class : String.class;
	}
      });
    table.setAutoCreateRowSorter(true);
    Dimension size=table.getPreferredSize();
    table.setPreferredScrollableViewportSize(new Dimension(Math.max(size.width,300),
							   Math.min(size.height,500)));
    getContentPane().add(new JScrollPane(table));
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
  }
}
