/*
 * Unit tests of the text tools in the auxiliaries package. Each tool is built directly and given
 * small literal inputs or temporary files, and its output is checked as an exact string or a
 * substring. The file helper writes each fixture in UTF-8 to a new file in the JUnit temporary
 * folder.
 */
package auxiliaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuxiliariesTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File file(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    public void collocateNetMarksSharedCollocatesAndKeys() {
        // Both keys list cat, so cat is bolded and tagged with the other key. Lion and tiger are
        // each other's keys, so each is underlined where it appears as a collocate. The CRLF line
        // end is handled like a plain \n.
        String html = new CollocateNet("tiger\tlion, cat, rat\r\nlion\ttiger, cat\n").getResult();
        assertTrue(html, html.startsWith("<html> <head> <title>Collocate output</title>"));
        assertTrue(html, html.contains("tiger#<u>lion </u>; <b>cat</b>(lion ); rat; <br>"));
        assertTrue(html, html.contains("lion#<u>tiger </u>; <b>cat</b>(tiger ); <br>"));
        assertTrue(html, html.endsWith("</body> </html>"));
        // spaces around the tab, as in the documented format, and a line ending in a tab
        html = new CollocateNet("tiger \t tiger, lion\t \nlion \t tiger, wild cat\n").getResult();
        assertTrue(html, html.contains("tiger#<b> <u>tiger </u> </b>(lion ); <u>lion </u>; <br>"));
    }

    @Test
    public void countsSemanticCategoriesOfTaggedFiles() throws Exception {
        // a record of four fields is skipped
        File tagged = file("1,1:1,Apples,apple,Food 2,1:2,are,be,Abstract 3,1:3,sweet,sweet,Food\n"
                + "3,1:3,sweet,sweet,Emotion 4,2:1,apple,apple,Food 5,2:2,sweet,sweet,Food 6,2:3,pie,pie\n");
        // Records are separated by spaces, and each record is five comma-separated fields ending
        // in a category. The expected text shows Abstract as A1, counts written as count / total,
        // and the token's positions listed after it.
        String freqs = new SemCatFrequency("").getWordsSemCatFreqs(new File[] { tagged });
        assertTrue(freqs, freqs.startsWith("A1 Abstract\n\n\t\tbe\t\t\t****  1 / 1\n\t\tare\t\t*  1 / 1\n\t\t1:2\n"));
        // a token tagged twice at one position counts once in its totals
        assertTrue(freqs, freqs.contains("F1 Food\n\n\t\tapple\t\t\t****  2 / 2\n\t\tApples\t\t*  1 / 1\n\t\t1:1\n"));
        assertTrue(freqs, freqs.contains("Emotion \t\tsweet\t\t\t****  2 / 2\n\t\tsweet\t\t*  2 / 2\n\t\t1:3, 2:2\n"));

        String gloss = new SemCatFrequency("").getLemmaSemcatTokGloss(new File[] { tagged });
        assertTrue(gloss, gloss.contains("\tsweet\n\tE1 Emotion\n\tsweet\t\t*  1 / 2\n\t\t\t\t\t\t****  1 / 2\n\n"
                + "\tF1 Food\n\tsweet\t\t*  2 / 2\n"));
    }

    @Test
    public void countsWordFrequencies() {
        // Words are split at spaces, commas, tabs and newlines. Copying into a TreeMap gives the
        // hashtable a fixed key order for the string comparison.
        Hashtable freq = new BasicStatistics().getFrequency("a b, a\tc\n a");
        assertEquals("{a=3, b=1, c=1}", new TreeMap<Object, Object>((Map) freq).toString());
    }

    @Test
    public void convertsTextByTheRulesInOrder() {
        // The blank line, the line without a tab and the three-field line add no rule. colou?r
        // matches both spellings, and their output color is then matched by the later color rule,
        // so both words end as hue.
        String rules = "colou?r\tcolor\n\nno tab here\ncolor\thue\nx\ty\tz\n";
        assertEquals("hue and hue", new TextConversion().convert(rules, "colour and color"));
    }

    @Test
    public void countsSentenceLengthFrequencyOfFiles() throws Exception {
        // The sentences have 3, 3 and 2 words, so length 3 has frequency 2 and length 2 has
        // frequency 1. Both columns are padded to four digits.
        File f = file("One two three. Four five six!\nSeven eight.\n");
        assertEquals("sent_len\tfreq\n0002\t0001\n0003\t0002\n",
                new SentLenFreqCounter().countSentLenFreq("English", new File[] { f }));
    }
}
