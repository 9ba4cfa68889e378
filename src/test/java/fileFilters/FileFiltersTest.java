/*
 * Checks which file names each file filter accepts, and the description one filter gives.
 */
package fileFilters;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFiltersTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the accepted names, separated by spaces, in the order they were given.
     */
    private static String accepted(FileFilter filter, String... names) {
        StringBuilder out = new StringBuilder();
        for (String n : names) if (filter.accept(new File(n))) out.append(n).append(' ');
        return out.toString().trim();
    }

    @Test
    public void acceptFoldersAndTheirOwnExtensionsInAnyCase() throws Exception {
        // Upper-case extensions still match, but "j.txt.bak" is rejected, so only the last
        // extension counts; "noext" is accepted by none of the filters.
        String[] names = { "a.TXT", "b.tex", "c.html", "d.htm", "e.xml", "f.sgml", "g.doc", "h.gif", "i.JPEG", "j.txt.bak", "noext" };
        assertEquals("a.TXT", accepted(new TextFilter(), names));
        assertEquals("b.tex", accepted(new LatexFilter(), names));
        assertEquals("c.html d.htm", accepted(new HtmlFilter(), names));
        assertEquals("e.xml", accepted(new XmlFilter(), names));
        assertEquals("f.sgml", accepted(new SgmlFilter(), names));
        assertEquals("g.doc", accepted(new DocFilter(), names));
        assertEquals("h.gif i.JPEG", accepted(new ImageFilter(), names));
        // A folder is accepted even by the XML filter, whatever the extension in its name.
        assertEquals(true, new XmlFilter().accept(tmp.newFolder("folder.txt")));
        assertEquals("XML Document", new XmlFilter().getDescription());
    }
}
