/*
 * Gives a fixed 10 by 10 table whose cells all read as empty strings and all report as editable.
 */
package calrilin;

import javax.swing.table.AbstractTableModel;

public class MyTableModel1 extends AbstractTableModel {
      
	
public int getColumnCount() {
	return 10;
  }

public int getRowCount() {
    	return 10;
  }

 public Object getValueAt(int row, int col) {
	return new String("");
 }

 public boolean isCellEditable(int row, int col) {
    	return true;
  }
}
