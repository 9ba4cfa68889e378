/*
 * Calls the table cell renderers and the table model directly, without showing any window.
 */
package calrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.Highlighter;

import org.junit.Test;

public class TableRenderersTest {

    @Test
    public void rendererShowsTheCellInAReadOnlyWrappingArea() {
        // Row 0, column 1 of an empty JTable. The renderer returns a JTextArea that holds the
        // value, wraps lines and is not editable.
        JTextArea area = (JTextArea) new MyCustomTableCellRenderer().getTableCellRendererComponent(new JTable(), "some text", false, false, 0, 1);
        assertEquals("some text", area.getText());
        assertTrue(area.getLineWrap());
        assertFalse(area.isEditable());
    }

    @Test
    public void secondRendererHighlightsTaggedSpansBeyondTheFirstColumn() {
        MyCustomTableCellRenderer2 renderer = new MyCustomTableCellRenderer2();
        String cell = "<word> ab cd </word> x <dice> ef </dice>";
        // In column 0 the tagged text is shown as it is. From column 1 on, the word and dice tags
        // are removed and their inner text is highlighted, giving two spans here.
        JTextArea plain = (JTextArea) renderer.getTableCellRendererComponent(new JTable(), cell, false, false, 0, 0);
        assertEquals(cell, plain.getText());
        JTextArea marked = (JTextArea) renderer.getTableCellRendererComponent(new JTable(), cell, false, false, 0, 1);
        assertEquals("ab cd x ef ", marked.getText());
        Highlighter.Highlight[] spans = marked.getHighlighter().getHighlights();
        assertEquals(2, spans.length);
        assertEquals("ab cd", marked.getText().substring(spans[0].getStartOffset(), spans[0].getEndOffset()));
        assertEquals("ef", marked.getText().substring(spans[1].getStartOffset(), spans[1].getEndOffset()));
    }

    @Test
    public void tableModelIsATenByTenGridOfEmptyEditableCells() {
        // Only the last cell (9,9) is checked for an empty string, and only (3,4) for being
        // editable.
        MyTableModel1 model = new MyTableModel1();
        assertEquals(10, model.getRowCount());
        assertEquals(10, model.getColumnCount());
        assertEquals("", model.getValueAt(9, 9));
        assertTrue(model.isCellEditable(3, 4));
    }
}
