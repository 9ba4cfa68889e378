package fileFilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is a very simple file filter which checks whether a file is of a given
 * extension.
 */
public class XmlFilter extends FileFilter
{
    /**
     * Accepts all directories and files with extension .xml
     *
     * @param f contains a java.io File object
     * @return true only if the extension of the file is .xml or file is a directory
     */
    public boolean accept(File f)
    {

        // Directories pass so the file chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        
        String extension = UtilsSgml.getExtension(f);

        if(extension != null)
        {
            if(extension.equals("xml"))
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
        return "XML Document";
    }
}
