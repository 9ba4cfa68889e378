/*
 * GUI tests of the text and report windows that can be opened on their own. Each window is built
 * through show, driven by its menus and buttons with the dialog answers given beforehand, and then
 * checked through the components found in it. The helper's reset runs after every test.
 */
package calrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Gui.*;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.objectplanet.chart.BarChart;
import com.objectplanet.chart.LineChart;
import com.objectplanet.chart.PieChart;

/** The text and report windows that have their own main. */
public class OtherWindowsTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void close() throws Exception {
        reset();
    }

    @Test
    public void doubleTextAreaOpensAndSavesEachWindow() throws Exception {
        // The source has a CRLF break and Chinese text. The expected area text shows the break
        // turned into \n and a \n added after the last line.
        File in = write(new File(tmp.getRoot(), "in.txt"), "first 中文\r\nsecond", "UTF-8");
        File out = new File(tmp.getRoot(), "out.txt");
        DoubleTextArea window = show(() -> new DoubleTextArea("Double"));
        // The areas are taken in component order, and index 1 is the one that Open in right window
        // fills.
        JTextArea[] areas = all(window.getContentPane(), JTextArea.class).toArray(new JTextArea[0]);
        // Two answers, in the order that the open dialog and then the save dialog ask for them.
        answer(in, out);
        click(window, "File", "Open in right window");
        assertEquals("first 中文\nsecond\n", areas[1].getText());
        click(window, "File", "Save right window as");
        assertEquals("first 中文\nsecond\n", read(out, "UTF-8"));
    }

    @Test
    public void doubleTextAreaClearsSetsTheFontSizeShowsAboutAndCloses() throws Exception {
        DoubleTextArea window = show(() -> new DoubleTextArea("Double"));
        JTextArea[] areas = all(window.getContentPane(), JTextArea.class).toArray(new JTextArea[0]);
        // Both areas are filled so the test can see that New left window clears only the left one.
        window.writeLeftWindow("left");
        window.writeRightWindow("right");
        click(window, "File", "New left window");
        assertEquals("", areas[0].getText());
        assertEquals("right", areas[1].getText());
        // 30 answers the font-size prompt, and both areas must take the new size.
        answer("30");
        click(window, "Format", "Font size");
        assertEquals(30, areas[0].getFont().getSize());
        assertEquals(30, areas[1].getFont().getSize());
        click(window, "Help", "About me");
        assertTrue(messages().get(0), messages().get(0).startsWith("This is a display window\n"));
        click(window, "File", "Close");
        assertFalse(window.isShowing());
    }

    @Test
    public void singleTextPaneMainShowsASingleTextPane() throws Exception {
        File in = write(new File(tmp.getRoot(), "in.txt"), "pane text", "UTF-8");
        SwingUtilities.invokeAndWait(() -> SingleTextPane.main(new String[0]));
        SingleTextPane pane = frame(SingleTextPane.class);
        // SingleTextPane's main must show only that pane and no DoubleTextArea window with it.
        assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof DoubleTextArea && f.isShowing()));
        answer(in);
        click(pane, "File", "Open");
        assertEquals("pane text", all(pane.getContentPane(), JTextPane.class).get(0).getText());
    }

    /**
     * Each cell string becomes a two-column row holding the string twice, so a table's row count
     * equals the number of strings passed.
     */
    private static Vector<Vector<String>> rows(String... cells) {
        Vector<Vector<String>> rows = new Vector<>();
        for (String c : cells) rows.add(new Vector<>(Arrays.asList(c, c)));
        return rows;
    }

    /**
     * Takes the first tabbed pane and checks the title at the given index, so a change in tab
     * order fails here. Returns that tab's component for the searches.
     */
    private static Container tab(JFrame window, int index, String title) {
        JTabbedPane tabs = all(window.getContentPane(), JTabbedPane.class).get(0);
        assertEquals(title, tabs.getTitleAt(index));
        return (Container) tabs.getComponentAt(index);
    }

    /**
     * The first button in the window saves the left text to the answered file in the platform's
     * default charset.
     */
    private void savesTheLeftWindow(JFrame window) throws Exception {
        File out = new File(tmp.getRoot(), "left.txt");
        answer(out);
        press(all(window.getContentPane(), javax.swing.JButton.class).get(0));
        assertEquals("left text", read(out, java.nio.charset.Charset.defaultCharset().name()));
    }

    @Test
    public void tabWindowPutsEachUpdateIntoItsTab() throws Exception {
        TabWindow window = show(() -> new TabWindow(0.5));
        double[] v = { 0.1, 0.7, 0.4, 0.2 };
        // The updates run through invokeAndWait so that the components change on the event thread
        // and are finished before the asserts run.
        SwingUtilities.invokeAndWait(() -> {
            window.updateLineChart(false, 4, 4, 1, v, v, v, v);
            window.updateBarChart(false, 4, 1, v);
            window.updateTable(rows("a", "b"), new Vector<>(Arrays.asList("x", "y")));
            window.updatePieChart(false, 4, v);
            window.writeSingleTextArea("analysis");
            window.writeLeftText("left text");
        });
        // Tab 0 is not checked. Tabs 1 to 5 each have to hold the component that their matching
        // update built.
        assertEquals(1, all(tab(window, 1, "Scores Analysis"), LineChart.class).size());
        assertEquals(1, all(tab(window, 2, "Weighted Score"), BarChart.class).size());
        assertEquals(2, all(tab(window, 3, "Alignment Table"), JTable.class).get(0).getRowCount());
        assertEquals(1, all(tab(window, 4, "Summary Report"), PieChart.class).size());
        assertEquals("analysis", all(tab(window, 5, "Text Analysis"), JTextArea.class).get(0).getText());
        savesTheLeftWindow(window);
    }

    @Test
    public void defaultTabWindowPutsTheTableAndPieIntoTheirTabs() throws Exception {
        // The no-argument constructor must put the table and the pie at the same tab indexes as
        // the constructor that takes a value.
        TabWindow window = show(TabWindow::new);
        double[] v = { 0.1, 0.7 };
        SwingUtilities.invokeAndWait(() -> {
            window.updateTable(rows("a"), new Vector<>(Arrays.asList("x", "y")));
            window.updatePieChart(false, 2, v);
        });
        assertEquals(1, all(tab(window, 3, "Alignment Table"), JTable.class).get(0).getRowCount());
        assertEquals(1, all(tab(window, 4, "Summary Report"), PieChart.class).size());
    }

    @Test
    public void tabWindow2PutsEachUpdateIntoItsTab() throws Exception {
        // TabWindow2 adds Stem Matches and Dice Matches between the alignment table and the
        // summary, which moves the pie to tab 6 and the text to tab 7.
        TabWindow2 window = show(() -> new TabWindow2(0.5));
        double[] v = { 0.1, 0.7, 0.4, 0.2 };
        Vector<String> columns = new Vector<>(Arrays.asList("x", "y"));
        SwingUtilities.invokeAndWait(() -> {
            window.updateLineChart(false, 4, 4, 1, v, v, v, v);
            window.updateBarChart(false, 4, 1, v);
            // The three tables get one, two and three rows, so each row count shows which update
            // reached which tab.
            window.updateTable(rows("a"), columns);
            window.updateSubstTermTable(rows("a", "b"), columns);
            window.updateDiceMatchTable(rows("a", "b", "c"), columns);
            window.updatePieChart(false, 4, v);
            window.writeSingleTextArea("analysis");
            window.writeLeftText("left text");
        });
        assertEquals(1, all(tab(window, 1, "Scores Analysis"), LineChart.class).size());
        assertEquals(1, all(tab(window, 2, "Weighted Score"), BarChart.class).size());
        assertEquals(1, all(tab(window, 3, "Alignment Table"), JTable.class).get(0).getRowCount());
        assertEquals(2, all(tab(window, 4, "Stem Matches"), JTable.class).get(0).getRowCount());
        assertEquals(3, all(tab(window, 5, "Dice Matches"), JTable.class).get(0).getRowCount());
        assertEquals(1, all(tab(window, 6, "Summary Report"), PieChart.class).size());
        assertEquals("analysis", all(tab(window, 7, "Text Analysis"), JTextArea.class).get(0).getText());
        savesTheLeftWindow(window);
    }
}
