package fileFilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is a very simple file filter which checks whether a file is of a given
 * extension.
 */
public class SgmlFilter extends FileFilter
{
    /**
     * Accepts all directories and files with extension .sgml
     *
     * @param f contains a java.io File object
     * @return true only if the extension of the file is .sgml or file is a directory
     */
    public boolean accept(File f)
    {

        // Directories pass so the file chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        
        String extension = UtilsSgml.getExtension(f);

        if(extension != null)
        {
            // Only the full "sgml" extension matches, so a file ending in "sgm" is rejected.
            if(extension.equals("sgml"))
                return true;
            else
                return false;
        }
        else return false;
    }

    /**
     * The description of this filter
     * @return String object describing file type accepted
     */

    public String getDescription()
    {
        return "SGML Document";
    }
}
