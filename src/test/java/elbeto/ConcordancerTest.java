/*
 * Drives CorpusProcessWorkBenchPublic through its Concordance, LexTools and Help menus and its
 * concordance button, using support.Gui to press items and answer dialogs with queued values. It
 * feeds the program files written to a per-test temporary folder. Results are read from the right
 * window jt2, its highlights, recorded messages and SortableTable frames. Output in jt2 can arrive
 * after a press returns, so the helpers wait for the text to change before reading it.
 */
package elbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Gui.*;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import calrilin.WorkBenchBasicV3;

/** The main program's Concordance and LexTools menus and its concordance button. */
public class ConcordancerTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private CorpusProcessWorkBenchPublic app;

    @Before
    public void open() throws Exception {
        WorkBenchBasicV3.cur_encoding = "UTF8";
        WorkBenchBasicV3.language = "English";
        app = show(CorpusProcessWorkBenchPublic::new);
    }

    @After
    public void close() throws Exception {
        reset();
    }

    private File file(String name, String text) throws Exception {
        return write(new File(tmp.getRoot(), name), text, "UTF-8");
    }

    private String[] concordance(String key) throws Exception {
        // Emptying the right window first lets the wait below tell the new list from an earlier
        // one. The wait lasts up to 20 seconds, for output that may be written after the press
        // returns.
        app.jt2.setText("");
        app.con_textfield.setText(key);
        press(buttonWithTip(app.getContentPane(), "Extract concordance. Use Courier font to precise align the key words."));
        waitFor(() -> !app.jt2.getText().isEmpty());
        return app.jt2.getText().split("\n");
    }

    private String[] afterClick(String... path) throws Exception {
        // If the click leaves the right window's text as it was, the wait fails with a timeout.
        String before = app.jt2.getText();
        click(app, path);
        waitFor(() -> !app.jt2.getText().equals(before));
        return app.jt2.getText().split("\n");
    }

    private List<String> marked(Color colour) {
        List<String> words = new ArrayList<>();
        for (Highlighter.Highlight h : app.jt2.getHighlighter().getHighlights()) {
            // Empty highlights are skipped, and each painter is cast to DefaultHighlightPainter so
            // its colour can be compared.
            if (h.getEndOffset() > h.getStartOffset() && colour.equals(((DefaultHighlighter.DefaultHighlightPainter) h.getPainter()).getColor()))
                words.add(app.jt2.getText().substring(h.getStartOffset(), h.getEndOffset()));
        }
        return words;
    }

    private static String pad(String left, int width) {
        return String.format("%" + width + "s", left);
    }

    @Test
    public void concordanceListsNumberedLinesWithTheKeyHighlighted() throws Exception {
        // The key is a regular expression, and both "cat" matches are listed, numbered from 00001.
        // The tab and the double space of the text become single spaces in the contexts.
        app.jt1.setText("A cat sat.\tThe  cat ran.");
        String[] lines = concordance("c[a]t");
        assertEquals("00001: " + pad("A", 50) + "\tcat\tsat. The cat ran.", lines[0]);
        assertEquals("00002: " + pad("A cat sat. The", 50) + "\tcat\tran.", lines[1]);
        // Highlights are painted after the text appears, so the test waits for more than one
        // before checking that the second one covers a key.
        waitFor(() -> app.jt2.getHighlighter().getHighlights().length > 1);
        Highlighter.Highlight h = app.jt2.getHighlighter().getHighlights()[1];
        assertEquals("cat", app.jt2.getText().substring(h.getStartOffset(), h.getEndOffset()));
    }

    @Test
    public void contextLengthIsUpdatedAndKeptWhenEmptyOrCancelled() throws Exception {
        // Three dialogs take "5", an empty answer and a cancel, and only the first changes the
        // length. So the left context keeps its last five characters, " side", and the right
        // context keeps "and".
        answer("5", "", CANCEL);
        for (int i = 0; i < 3; i++) click(app, "Concordance", "Update Parameters", "Update Context Length");
        app.jt1.setText("a long left side key and a long right side");
        assertEquals("00001: " + pad("side", 5) + "\tkey\tand", concordance("key")[0]);
    }

    @Test
    public void tokenisesChineseTextBeforeTheConcordance() throws Exception {
        choose(app, "Finnish", "Chinese");
        click(app, "Concordance", "Update Parameters", "Tokenise Chi. text?");
        app.jt1.setText("我们是学生。他们是老师。");
        String line = concordance("学生")[0];
        assertTrue(line, line.endsWith("我们\u3000是\u3000\t学生\t。\u3000他们\u3000是\u3000老师\u3000。\u3000 "));
    }

    @Test
    public void selectedFilesAreConcordancedUntilCleared() throws Exception {
        // The (Object) cast queues the array as one answer; without it, varargs would spread the
        // files into two answers.
        answer((Object) new File[] { file("a.txt", "one key here"), file("b.txt", "<p>two key</p>") });
        click(app, "Concordance", "Select Files for Concordance");
        app.jt1.setText("left key");
        String[] lines = concordance("key");
        // With files selected, the left window's text is not searched: the two lines come from the
        // files alone.
        assertEquals(2, lines.length);
        assertTrue(lines[1], lines[1].endsWith("two\tkey\t"));

        click(app, "Concordance", "Select Files for Concordance");
        assertTrue(messages().get(0), messages().get(0).startsWith("Some files are already indexed."));
        click(app, "Concordance", "Clear Selected Files");
        lines = concordance("key");
        assertEquals(1, lines.length);
        assertTrue(lines[0], lines[0].endsWith("left\tkey\t"));
    }

    @Test
    public void sortsByAWordRightOfTheKeyWhereSomeLinesHaveNone() throws Exception {
        app.jt1.setText("the cat sat on the mat with another cat");
        concordance("cat");
        // The first cat has "on" as its second word to the right; the last cat has none, and its
        // line sorts first.
        String[] lines = afterClick("Concordance", "Sort Concordance List by", "Second word to right");
        assertTrue(lines[0], lines[0].endsWith("another\tcat\t"));
        assertTrue(lines[1], lines[1].endsWith("\tcat\tsat on the mat with another cat"));
        // only the row with a word in the slot gets a yellow mark; marks follow the text
        waitFor(() -> !marked(Color.yellow).isEmpty());
        assertEquals(Arrays.asList("on"), marked(Color.yellow));
        concordance("cat");
        waitFor(() -> marked(Color.green).size() == 2);
        assertEquals(Arrays.asList("cat", "cat"), marked(Color.green));
        assertEquals(Arrays.asList(), marked(Color.yellow));
    }

    @Test
    public void extractsNgramsOfChosenFilesIntoATable() throws Exception {
        answer((Object) new File[] { file("a.txt", "to be, or not to be") });
        // The comma is dropped, so "to be" is counted twice, and the rows come sorted by text.
        click(app, "LexTools", "Extract N-grams", "2-gram");
        // the item holds groups 1 to 6, joined by spaces
        assertEquals(Arrays.asList("be or    :1", "not to    :1", "or not    :1", "to be    :2"), tableRows());
    }

    @Test
    public void stemsTheLeftWindowWithOrWithoutTheTokens() throws Exception {
        app.jt1.setText("Running horses jumped.");
        // Stems Only replaces each word by its lower-case stem, while Keep Tokens joins word and
        // stem with an underscore; punctuation stays in both.
        assertEquals("run hors jump.", String.join("\n", afterClick("LexTools", "Extended Porter's Stemmer", "Stems Only")));
        assertEquals("Running_run horses_hors jumped_jump.",
                String.join("\n", afterClick("LexTools", "Extended Porter's Stemmer", "Keep Tokens")));
    }

    private static final String TEA = "Strong tea. The old man walked home, the dog barked.\n";

    @Test
    public void extractsCollocatesLeavingStopWordsOut() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 10; i++) text.append(TEA);
        answer((Object) new File[] { file("tea.txt", text.toString()) });
        // Ten copies of TEA are read, and the stop word "the" appears in none of the collocates.
        String out = String.join("\n", afterClick("LexTools", "Extract Collocates by", "Mutual Information (MI)"));
        assertTrue(out, out.startsWith("//All together 8 collocates are extracted:"));
        assertTrue(out, out.contains("\">strong tea</colloc>"));
        assertFalse(out, out.contains(" the") || out.contains(">the"));
        // Phi-Square of a pair seen 4 times, each word once without the other, 33 other windows
        answer((Object) new File[] { file("wine.txt", "Red wine. ".repeat(4) + "Red. Wine. " + "zz ".repeat(29)) });
        // With a=4, b=1, c=1 and d=33, phi-square is (4*33-1*1)^2/(5*34*5*34) = 17161/28900, about
        // 0.594.
        out = String.join("\n", afterClick("LexTools", "Extract Collocates by", "Phi-Square"));
        assertTrue(out, out.contains("<colloc freq=\"4;1;1;33\" affinity=\"0.594\""));
        // green is followed by tea twice in each window: the pair counts once a window
        answer((Object) new File[] { file("green.txt", "Green tea tea. ".repeat(30) + "x^y z. ".repeat(30)) });
        out = String.join("\n", afterClick("LexTools", "Extract Collocates by", "Log-likelihood"));
        // A zero cell in the counts must not yield NaN, and a token holding ^ is kept whole.
        assertTrue(out, out.contains("<colloc freq=\"30;0;30;90\" affinity=\"") && !out.contains("NaN"));
        assertTrue(out, out.contains(">x^y z</colloc>"));
    }

    @Test
    public void collocationParametersChangeTheNextExtraction() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 10; i++) text.append(TEA);
        text.append("Green tea.");
        File tea = file("tea.txt", text.toString());
        // The two queued values go to the scan-distance and max-tokens dialogs in that order; the
        // third item turns the limit on, so only two collocates come out.
        answer("1", "2");
        click(app, "LexTools", "Collocation Parameters", "Update Scan Distance");
        click(app, "LexTools", "Collocation Parameters", "Update Max Number of Tokens");
        click(app, "LexTools", "Collocation Parameters", "Limit Number of Tokens?");
        answer((Object) new File[] { tea });
        String out = String.join("\n", afterClick("LexTools", "Extract Collocates by", "Log-likelihood"));
        assertTrue(out, out.startsWith("//All together 2 collocates"));
        assertTrue(out, out.contains(">dog barked</colloc>\n<colloc freq=\"10;0;0;")
                && out.contains(">man walked</colloc>"));

        // Turning the limit off, turning the t-score filter on and setting the minimum frequency
        // to 1 lets "green tea" through, though it is seen once.
        click(app, "LexTools", "Collocation Parameters", "Limit Number of Tokens?");
        click(app, "LexTools", "Collocation Parameters", "Filter by T-score (1.65)?");
        answer("1");
        click(app, "LexTools", "Collocation Parameters", "Update Min Frequency");
        answer((Object) new File[] { tea });
        out = String.join("\n", afterClick("LexTools", "Extract Collocates by", "Yule Coefficient"));
        assertTrue(out, out.contains(">green tea</colloc>"));
        click(app, "LexTools", "Collocation Parameters", "Filter by Frequency?");
    }

    @Test
    public void aboutNamesTheVersionAndReadmeRestoresTheTitle() throws Exception {
        String title = app.getTitle();
        click(app, "Help", "About this tool");
        assertTrue(messages().get(0), messages().get(0).contains("\nVersion: Public\n"));
        // Readme opens a SingleTextArea window and leaves the main window's title as it was; the
        // window's text area cannot be edited.
        click(app, "Help", "Readme");
        assertEquals(title, app.getTitle());
        calrilin.SingleTextArea readme = frame(calrilin.SingleTextArea.class);
        javax.swing.JTextArea text = all(readme.getContentPane(), javax.swing.JTextArea.class).get(0);
        assertTrue(text.getText().startsWith("Corpus workbench - a short guide"));
        assertFalse(text.isEditable());
    }
}
