/*
 * GUI tests of the main workbench's file jobs. Each job runs through a menu item, with the dialog
 * answers given first. Before each test the static encoding and language are set and a new
 * workbench is shown. Results are read from the left area jt1, the right area jt2, the title, the
 * messages shown, or the files written in the temporary folder.
 */
package calrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Gui.*;

import java.io.File;
import java.util.Arrays;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The workbench's jobs on files, through its menus and the dialogs they open. */
public class WorkBenchFilesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private WorkBenchBasicV3 bench;

    @Before
    public void open() throws Exception {
        // These fields are static, so they are set again before each workbench is built; the
        // results then don't depend on what an earlier test chose.
        WorkBenchBasicV3.cur_encoding = "UTF8";
        WorkBenchBasicV3.language = "English";
        bench = show(WorkBenchBasicV3::new);
    }

    @After
    public void close() throws Exception {
        reset();
    }

    private File file(String name, String text) throws Exception {
        return write(new File(tmp.getRoot(), name), text, "UTF-8");
    }

    /**
     * Splits at newlines and sorts the lines, so outputs whose line order isn't fixed can be
     * compared. The lines are joined with | so a failure message stays readable.
     */
    private static String sortedLines(String text) {
        String[] lines = text.split("\n");
        Arrays.sort(lines);
        return String.join("|", lines);
    }

    @Test
    public void newLeftWindowClearsItAndTheTitleSaysUntitled() throws Exception {
        bench.jt1.setText("old");
        click(bench, "File", "New left window");
        assertEquals("", bench.jt1.getText());
        assertTrue(bench.getTitle(), bench.getTitle().startsWith("Left window = Untitled ;"));
    }

    @Test
    public void opensFilesInTheToolbarEncoding() throws Exception {
        File a = write(new File(tmp.getRoot(), "a.txt"), "中文", "GBK");
        File b = write(new File(tmp.getRoot(), "b.txt"), "plain", "GBK");
        choose(bench, "GBK", "GBK");
        answer((Object) new File[] { a, b });
        click(bench, "File", "Open in left window");
        // Each file's text is followed by two newlines, and the title lists the file names after a
        // double space.
        assertEquals("中文\n\nplain\n\n", bench.jt1.getText());
        assertTrue(bench.getTitle(), bench.getTitle().contains("Left window =  a.txt b.txt"));
        // "ASCII" stands for the platform's charset, here UTF-8
        choose(bench, "GBK", "ASCII");
        answer((Object) new File[] { file("c.txt", "中文") });
        click(bench, "File", "Open in left window");
        assertEquals("中文\n\n", bench.jt1.getText());
    }

    @Test
    public void savesTheRightWindowInTheToolbarEncoding() throws Exception {
        File out = new File(tmp.getRoot(), "out.txt");
        bench.jt2.setText("naïve 中文");
        choose(bench, "GBK", "UTF-16");
        answer(out);
        click(bench, "File", "Save right window as");
        // The text is read back as UTF-16, so it matches only if the chosen encoding was used for
        // the write.
        assertEquals("naïve 中文", read(out, "UTF-16"));
        assertTrue(bench.getTitle(), bench.getTitle().endsWith("Right window = out.txt"));
    }

    @Test
    public void extractsThePlainTextOfAPage() throws Exception {
        bench.jt1.setText("<html><HEAD><title>t</title></HEAD><body bgcolor=\"w\"><!-- note -->"
                + "<p>Hello&nbsp;<b>world</b></p><script>var x=1;</script></body></html>");
        click(bench, "File", "Extract text from webpage");
        // The expected text drops the head with its title, the comment, the script body and &nbsp;
        // itself, with no space left in its place.
        assertEquals("Helloworld", bench.jt2.getText());
        // text without a body pair is taken whole
        bench.jt1.setText("<p>no <b>body</b> here</p>");
        click(bench, "File", "Extract text from webpage");
        assertEquals("no body here", bench.jt2.getText());
    }

    @Test
    public void notebookOpensAndSavesAFile() throws Exception {
        File in = file("note.txt", "notes\n");
        File out = new File(tmp.getRoot(), "saved.txt");
        click(bench, "Tools", "New Notebook");
        SingleTextArea notebook = frame(SingleTextArea.class);
        answer(in, out);
        click(notebook, "File", "Open");
        click(notebook, "File", "Save as");
        assertEquals("notes\n", read(out, "UTF-8"));
    }

    @Test
    public void filtersDuplicatedLinesOfTheLeftWindowAndOfFiles() throws Exception {
        bench.jt1.setText("b\na\nb\n\na\n");
        click(bench, "Tools", "Filter Duplicated Lines", "In Text of Left Window");
        assertEquals("a|b", sortedLines(bench.jt2.getText()));
        // The blank line isn't counted, which gives 4 lines with 2 unique.
        assertEquals("Total lines: 4\nUnique lines: 2", messages().get(0));

        // " two " is trimmed, so it merges with two from x.txt.
        answer((Object) new File[] { file("x.txt", "one\ntwo\n"), file("y.txt", " two \nthree\n") });
        click(bench, "Tools", "Filter Duplicated Lines", "In Files");
        assertEquals("one|three|two", sortedLines(bench.jt2.getText()));
    }

    @Test
    public void comparesListAToB() throws Exception {
        // The first answer is list A and the second is list B. Lines of A that are also in B go
        // left and the rest of A goes right, where bird comes before cat, unlike in the file.
        answer((Object) new File[] { file("a.txt", "dog\ncat\nbird\n") }, (Object) new File[] { file("b.txt", "fish\ndog\n") });
        click(bench, "Tools", "Compare List A to B");
        assertEquals("dog\n", bench.jt1.getText());
        assertEquals("bird\ncat\n", bench.jt2.getText());
    }

    @Test
    public void selectsLinesContainingThePatternOfTheSecondField() throws Exception {
        // The field holds a regular expression that is searched inside each line. Matching lines
        // come from the files in order and are trimmed, so cats matches and "  a cot  " becomes "a
        // cot", while cut doesn't match.
        bench.jTextField2.setText("c[ao]t");
        answer((Object) new File[] { file("a.txt", "the cat\nthe dog\n  a cot  \n"), file("b.txt", "cut\ncats\n") });
        click(bench, "Tools", "Select Lines Containing Tok/Pattern");
        assertEquals("the cat\na cot\ncats\n", bench.jt1.getText());
    }

    @Test
    public void listsFilesUnderADirectory() throws Exception {
        File dir = tmp.newFolder("d");
        File a = write(new File(dir, "a.txt"), "alpha key", "UTF-8");
        File b = write(new File(dir, "b.xml"), "beta", "UTF-8");
        File c = write(new File(dir, "deep/c.sgml"), "gamma key", "UTF-8");
        String head = "All together ";

        // The format applies to later listings: names only until Include Path is chosen, absolute
        // paths after it.
        click(bench, "Tools", "File Name Format", "Only File Names");
        answer(dir);
        // The subfolder deep is searched too. The unfiltered, name and regex listings end their
        // count with a '.', the key-string ones with a ':'.
        click(bench, "Tools", "List Files under A Directory", "No Filtering");
        assertEquals(head + "3 files have been found.\n\na.txt\nb.xml\nc.sgml\n", bench.jt1.getText());
        // The key or pattern is asked for first, then the folder.
        answer("key", dir);
        click(bench, "Tools", "List Files under A Directory", "Containing Key String");
        assertEquals(head + "2 files have been found:\n\na.txt\nc.sgml\n", bench.jt1.getText());
        answer("key", dir);
        click(bench, "Tools", "List Files under A Directory", "Not Containing Key String");
        assertEquals(head + "1 files have been found:\n\nb.xml\n", bench.jt1.getText());

        click(bench, "Tools", "File Name Format", "Include Path");
        answer(".xml", dir);
        click(bench, "Tools", "List Files under A Directory", "Filter File Name");
        assertEquals(head + "1 files have been found.\n\n" + b.getAbsolutePath() + "\n", bench.jt1.getText());
        answer("gam+a", dir);
        click(bench, "Tools", "List Files under A Directory", "Containing Regular Expression");
        assertEquals(head + "1 files have been found.\n\n" + c.getAbsolutePath() + "\n", bench.jt1.getText());
        answer("beta", dir);
        click(bench, "Tools", "List Files under A Directory", "Not Containing Key String");
        String listed = head + "2 files have been found:\n\n" + a.getAbsolutePath() + "\n" + c.getAbsolutePath() + "\n";
        assertEquals(listed, bench.jt1.getText());
        // a cancelled prompt lists nothing and leaves the window as it was
        answer(CANCEL);
        click(bench, "Tools", "List Files under A Directory", "Filter File Name");
        answer(CANCEL);
        click(bench, "Tools", "List Files under A Directory", "Containing Key String");
        assertEquals(listed, bench.jt1.getText());
    }

    @Test
    public void convertsHtmlFilesToPlainTextInPlace() throws Exception {
        // &nbsp; is dropped rather than turned into a space, and the heading runs straight into
        // the paragraph.
        File page = file("p.html", "<html><body><h1>Title</h1><p>A &nbsp;text</p></body></html>");
        File zh = file("zh.html", "<html><body><p>中文 café</p></body></html>");
        answer((Object) new File[] { page, zh });
        click(bench, "Tools", "Convert HTML", "to Plain Text");
        assertEquals("TitleA text", read(page, "UTF-8"));
        // Non-ASCII text must come back intact when read as UTF-8, the encoding set before each
        // test.
        assertEquals("中文 café", read(zh, "UTF-8"));
    }

    @Test
    public void marksUpSentencesAndParagraphsInAnXmlFileBesideTheSource() throws Exception {
        File text = file("story.txt", "One here. Two there.\n\nThree.\n");
        answer((Object) new File[] { text });
        click(bench, "Tools", "Convert HTML", "to Sent/Par Marked-up Text.");
        // The marked-up copy goes beside the source as story.xml. The blank line makes no
        // paragraph, and sentence numbers run across paragraphs.
        assertEquals("<p>\n<s n=\"1\">One here.</s>\n<s n=\"2\">Two there.</s>\n</p>\n<p>\n<s n=\"3\">Three.</s>\n</p>\n",
                read(new File(tmp.getRoot(), "story.xml"), "US-ASCII"));
    }

    @Test
    public void convertsCodesOfFilesByTheMapListInTheLeftWindow() throws Exception {
        File x = file("x.txt", "colour of the centre");
        File y = file("y.txt", "the centre");
        // The left window holds the map list, one pattern and replacement per line, separated by a
        // tab.
        bench.jt1.setText("colou?r\tcolor\ncentre\tcenter\n");
        answer((Object) new File[] { x, y });
        click(bench, "Tools", "Convert Codes");
        // The click can return before the files are rewritten, so the test waits for y's new
        // content and only then checks x.
        waitFor(() -> { try { return read(y, "UTF-8").equals("the center"); } catch (Exception e) { return false; } });
        assertEquals("color of the center", read(x, "UTF-8"));
    }

    @Test
    public void convertsTheEncodingOfFilesInPlace() throws Exception {
        File f = write(new File(tmp.getRoot(), "gb.txt"), "中文", "GBK");
        answer((Object) new File[] { f });
        click(bench, "Tools", "Convert Encoding", "GB to UTF-8");
        assertEquals("中文", read(f, "UTF-8"));
    }

    @Test
    public void removesAnnotationInPlace() throws Exception {
        // In the expected text the header is removed with its content, reg is replaced by its orig
        // value, and the other tags are removed while their text is kept.
        File f = file("tagged.xml", "<header>about</header><s n=\"1\"><reg orig=\"colour\">color</reg> <w>is</w> red</s>");
        answer((Object) new File[] { f });
        click(bench, "Tools", "Remove Annotation");
        assertEquals("colour is red", read(f, "UTF-8"));
    }

    @Test
    public void showsTheReadmeInANotebook() throws Exception {
        click(bench, "Help", "Readme");
        SingleTextArea readme = frame(SingleTextArea.class);
        // The readme opens in a SingleTextArea titled Readme.txt, and its text must start with the
        // guide's heading.
        assertEquals("Readme.txt", readme.getTitle());
        String text = all(readme.getContentPane(), javax.swing.JTextArea.class).get(0).getText();
        assertTrue(text, text.startsWith("Corpus workbench - a short guide"));
    }
}
