/*
 * Checks that DuplicatedTextFilter3 drops repeated lines and keeps the first occurrence of each in
 * its original order, both for a single string and for several UTF-8 files read one after another.
 */
package textfilter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DuplicatedTextFilter3Test {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsTheFirstOfEachLineInOrder() throws Exception {
        // The lines " b" and "b " count as one line and come out as "b", so lines are trimmed
        // before they are compared; each kept line ends with "\n".
        assertEquals("b\na\n", new DuplicatedTextFilter3().getCleanedText(" b\na\nb \na"));
        File f = tmp.newFile();
        File g = tmp.newFile();
        // The expected "ä" matches only if the filter decodes these bytes as UTF-8.
        Files.write(f.toPath(), "ä\nx\n".getBytes("UTF-8"));
        // Both lines of g, "x" and "ä", already occur in f, so g adds nothing to the result.
        Files.write(g.toPath(), "x\nä".getBytes("UTF-8"));
        // each file's text ends with a line break, so an empty line stands between them
        assertEquals("ä\nx\n\n", new DuplicatedTextFilter3().getCleanedText(new File[] { f, g }));
    }
}
