/*
 * Drives a WorkBenchBasicV3 window as a user would, through support.Gui. Menu items and toolbar
 * buttons are pressed on the event thread, and dialogs are answered from values queued beforehand
 * with answer(). Results are read from the text areas jt1 and jt2, from recorded messages and from
 * SortableTable frames. Each test gets a new window in open, and close leaves no window, queued
 * answer or message behind.
 */
package calrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static support.Gui.*;

import java.awt.Color;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import table.SortableTable;

/** The workbench's jobs on the text of its two windows, through its menus and toolbar. */
public class WorkBenchTextTest {

    private WorkBenchBasicV3 bench;

    @Before
    public void open() throws Exception {
        // These fields are static, so a value one test changes, such as the BIG5 encoding the
        // toolbar test leaves, would otherwise carry over into the next window.
        WorkBenchBasicV3.cur_encoding = "UTF8";
        WorkBenchBasicV3.language = "English";
        bench = show(WorkBenchBasicV3::new);
    }

    @After
    public void close() throws Exception {
        // Disposing every window matters because tableRows reads the first showing SortableTable,
        // which could be one left by an earlier test.
        reset();
    }

    private void button(String tip) throws Exception {
        press(buttonWithTip(bench.getContentPane(), tip));
    }

    private static boolean tableShown() {
        return Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof SortableTable && f.isShowing());
    }

    @Test
    public void wrapLineBoxesSwitchEachWindowsWrapping() throws Exception {
        // One click turns off the left window's wrapping while the right window stays wrapped; the
        // second item then acts on the right window alone.
        click(bench, "View", "Wrap Line in Left Window");
        assertFalse(bench.jt1.getLineWrap());
        assertTrue(bench.jt2.getLineWrap());
        click(bench, "View", "Wrap Line in Right Window");
        assertFalse(bench.jt2.getLineWrap());
    }

    // clicks into the window, opens the menu (which holds focus for a moment) and clicks the item,
    // which closes the menu and then runs
    private void clickWithFocusIn(javax.swing.JTextArea area, String menu, String name) throws Exception {
        SwingUtilities.invokeAndWait(area::requestFocus);
        waitFor(area::isFocusOwner);
        press(item(bench.getJMenuBar(), menu));
        waitFor(() -> !area.isFocusOwner());
        javax.swing.AbstractButton it = item(bench.getJMenuBar(), menu, name);
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            it.doClick(0);
        });
    }

    @Test
    public void coloursOnlyTheWindowThatHasFocus() throws Exception {
        // the size main gives, so the menu opens inside the frame
        SwingUtilities.invokeAndWait(() -> bench.setSize(650, 500));
        // Red goes to the first colour dialog, opened with focus in the left window, and blue to
        // the second; Gui answers a colour dialog only once it has focus.
        answer(Color.red, Color.blue);
        clickWithFocusIn(bench.jt1, "View", "Foreground");
        clickWithFocusIn(bench.jt2, "View", "Background");
        assertEquals(Color.red, bench.jt1.getForeground());
        assertNotEquals(Color.red, bench.jt2.getForeground());
        assertEquals(Color.blue, bench.jt2.getBackground());
        assertNotEquals(Color.blue, bench.jt1.getBackground());
    }

    @Test
    public void findSelectsTheNextMatchFromTheCaret() throws Exception {
        bench.jt1.setText("abc abc");
        // "abc abc" has matches at 0 and 4, and each Find dialog takes one queued "abc". From
        // caret 0 the first search selects 0 to 3; the second goes on from there and selects 4 to
        // 7.
        bench.jt1.setCaretPosition(0);
        answer("abc", "abc");
        click(bench, "Tools", "Find", "Left window");
        assertEquals(0, bench.jt1.getSelectionStart());
        click(bench, "Tools", "Find", "Left window");
        assertEquals(4, bench.jt1.getSelectionStart());
        assertEquals("abc", bench.jt1.getSelectedText());
    }

    @Test
    public void copiesBetweenTheWindows() throws Exception {
        bench.jt1.setText("left");
        click(bench, "Tools", "Copy between Windows", "Copy left window to right window");
        assertEquals("left", bench.jt2.getText());
        bench.jt2.setText("right");
        click(bench, "Tools", "Copy between Windows", "Copy right window to left window");
        assertEquals("right", bench.jt1.getText());
    }

    @Test
    public void sortsLinesInTheAlphabetsOrder() throws Exception {
        // The expected text puts upper-case lines before lower-case ones and å, ä, ö after z in
        // that order. The empty line is dropped, the leading spaces of "  ånger" go, and the final
        // newline stays.
        bench.jt1.setText("öljy\näiti\n  ånger\nÄlä\nzebra\n\napa\nZoo\n");
        click(bench, "Tools", "Sort Lines", "Left Window");
        assertEquals("Zoo\nÄlä\napa\nzebra\nånger\näiti\nöljy\n", bench.jt1.getText());
        // a blank window is left as it is
        bench.jt2.setText(" \n ");
        click(bench, "Tools", "Sort Lines", "Right Window");
        assertEquals(" \n ", bench.jt2.getText());
    }

    @Test
    public void countsTotalAndUniqueLines() throws Exception {
        // blank lines are not counted; a trailing space makes a line differ
        bench.jt1.setText("a\n\nb\r\na\na \n");
        // The lines are a, b (its \r belongs to the line break), a and "a ", so 4 are counted in
        // total, of which a, b and "a " are unique.
        click(bench, "Tools", "Count Lines", "Left Window");
        assertEquals("Total lines: 4\nUnique lines: 3", messages().get(0));
    }

    @Test
    public void countsTotalAndUniqueTokens() throws Exception {
        // tokens holding '#', '=' or '/' count in the total only
        bench.jt2.setText("a=b c, c. (d) x/y #z");
        // Read as a=b, c, c, d, x/y and #z, this gives 6 tokens, of which only c and d count as
        // unique.
        click(bench, "Tools", "Count Tokens", "Right Window");
        assertEquals("Total tokens: 6\nUnique tokens: 2", messages().get(0));
    }

    @Test
    public void countsSentenceLengthFrequencyIntoATable() throws Exception {
        bench.jt1.setText("one two three\n  four five six \n\na b c d e\n");
        // The first two lines hold three words each, the blank line is skipped and the last line
        // holds five, so 3 occurs twice and 5 once.
        click(bench, "Tools", "Count Sentence-Length Frequency");
        assertEquals(Arrays.asList("3:2", "5:1"), tableRows());
    }

    @Test
    public void tellsWhetherTheTwoTextsAreIdentical() throws Exception {
        bench.jt1.setText("same\n");
        bench.jt2.setText("same\n");
        click(bench, "Tools", "Are Left and Right Texts Identical?");
        assertTrue(messages().get(0), messages().get(0).startsWith("The following two texts are identical:"));
        bench.jt2.setText("same \n");
        click(bench, "Tools", "Are Left and Right Texts Identical?");
        assertEquals("The lengths of the two texts differ.", messages().get(1));
        bench.jt2.setText("sane\n");
        click(bench, "Tools", "Are Left and Right Texts Identical?");
        assertTrue(messages().get(2), messages().get(2).startsWith("The text\n"));
    }

    @Test
    public void toolbarBoxesSetTheEncodingAndBothWindowsFonts() throws Exception {
        // choose selects the second value in the combo box that lists the first: BIG5 for the
        // encoding, then size 24 and the Monospaced font, which both windows take.
        choose(bench, "GBK", "BIG5");
        assertEquals("BIG5", WorkBenchBasicV3.cur_encoding);
        choose(bench, "72", "24");
        choose(bench, "Monospaced", "Monospaced");
        assertEquals(24, bench.jt1.getFont().getSize());
        assertEquals("Monospaced", bench.jt2.getFont().getName());
        assertEquals(24, bench.jt2.getFont().getSize());
    }

    @Test
    public void splitterNumbersSentencesByTheLanguagesRule() throws Exception {
        String text = "It rained. then it stopped! Did it?\nYes. 2 days.";
        bench.jt1.setText(text);
        button("Sentence/Paragraph Splitor");
        // Under English a full stop before a lower-case word ends no sentence, while "Yes." before
        // "2" does. Each sentence is numbered {n}, and each paragraph ends with two extra empty
        // lines.
        assertEquals("{1} It rained. then it stopped!\n{2} Did it?\n\n\n{3} Yes.\n{4} 2 days.\n\n\n", bench.jt1.getText());
        choose(bench, "Finnish", "Other langs.");
        bench.jt1.setText(text);
        // "Other langs." splits after every end mark, so "It rained." stands alone and there are
        // five sentences.
        button("Sentence/Paragraph Splitor");
        assertEquals("{1} It rained.\n{2} then it stopped!\n{3} Did it?\n\n\n{4} Yes.\n{5} 2 days.\n\n\n", bench.jt1.getText());
        choose(bench, "Finnish", "Chinese");
        bench.jt1.setText("我爱北京。天气很好！你去吗？");
        button("Sentence/Paragraph Splitor");
        assertEquals("{1} 我爱北京。\n{2} 天气很好！\n{3} 你去吗？\n\n\n", bench.jt1.getText());
    }

    @Test
    public void matchListsEachMatchAndTheTickedBoxCountsThem() throws Exception {
        bench.jt1.setText("cat cot\ncat");
        bench.jTextField1.setText("c.t");
        button("Match regular expression");
        assertEquals("cat\ncot\ncat\n\n", bench.jt1.getText());
        assertFalse(tableShown());

        click(bench, "Tools", "RegExp Match Frequency Table");
        bench.jt1.setText("cat cot\ncat");
        button("Match regular expression");
        assertEquals(Arrays.asList("cat:2", "cot:1"), tableRows());
    }

    @Test
    public void frequencyTableSortsFrequenciesAsNumbers() throws Exception {
        click(bench, "Tools", "RegExp Match Frequency Table");
        bench.jt1.setText("cat ".repeat(10) + "cot ".repeat(9));
        bench.jTextField1.setText("c.t");
        button("Match regular expression");
        javax.swing.JTable table = all(frame(SortableTable.class).getContentPane(), javax.swing.JTable.class).get(0);
        // what a click on the Frequency header does
        SwingUtilities.invokeAndWait(() -> table.getRowSorter().toggleSortOrder(1));
        // There are ten cats and nine cots. Compared as text, "10" would sort before "9", so cot:9
        // coming first shows the column sorts as numbers.
        assertEquals(Arrays.asList("cot:9", "cat:10"), tableRows());
    }

    @Test
    public void aBadPatternIsReportedAndListsNothing() throws Exception {
        bench.jt1.setText("cat");
        bench.jTextField1.setText("c(t");
        button("Match regular expression");
        assertEquals("REException found!", messages().get(0));
        assertEquals("\n", bench.jt1.getText());
    }

    @Test
    public void substituteReplacesEveryMatchWithTheSecondField() throws Exception {
        bench.jt1.setText("cat cot\ncat");
        bench.jTextField1.setText("c(a)t");
        bench.jTextField2.setText("d$1g");
        button("Replace regular expression in the text with the following one");
        // $1 stands for the captured "a", so each "cat" becomes "dag" while "cot" does not match;
        // a newline is added at the end.
        assertEquals("dag cot\ndag\n", bench.jt1.getText());
    }

    @Test
    public void modifyListsEachMatchRewrittenByTheSecondField() throws Exception {
        bench.jt1.setText("mail a@ and b@\nc@");
        bench.jTextField1.setText("(\\w+)@");
        bench.jTextField2.setText("<$1>");
        button("Modify matched patterns with the following one and list them");
        // Only the matches are kept, each rewritten by the second field and put on its own line,
        // followed by an empty line.
        assertEquals("<a>\n<b>\n<c>\n\n", bench.jt1.getText());
    }
}
