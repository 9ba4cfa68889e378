package fileFilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is a very simple file filter which checks whether a file is of a given
 * extension
 */
public class DocFilter extends FileFilter
{
    //Accept all directories and .doc files.
    public boolean accept(File f)
    {

        // Directories pass so the file chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        
        String extension = UtilsDoc.getExtension(f);

        // A file with no extension is rejected.
        if(extension != null)
        {
            if(extension.equals("doc"))
                return true;
            else
                return false;
        }
        else return false;
    }

    //The description of this filter
    public String getDescription()
    {
        return "Microsoft Document";
    }
}
