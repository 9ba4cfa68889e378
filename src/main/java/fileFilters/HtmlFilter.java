package fileFilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is a very simple file filter which checks whether a file is of a given
 * extension
 */
public class HtmlFilter extends FileFilter
{
    //Accept all directories and .htm/.html files.
    public boolean accept(File f)
    {

        // Directories pass so the file chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        
        String extension = UtilsHtml.getExtension(f);

        if(extension != null)
        {
            // Both the short and the long HTML extension are accepted.
            if(extension.equals("htm") || extension.equals("html"))
                return true;
            else
                return false;
        }
        else return false;
    }

    //The description of this filter
    public String getDescription()
    {
        return "HTML Document";
    }
}
