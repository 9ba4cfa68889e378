package fileFilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is a very simple file filter which checks whether a file is of a given
 * extension
 */
public class ImageFilter extends FileFilter
{
    //Accept all directories and .tiff/.tif/.gif/.jpeg/.jpg files.
    public boolean accept(File f)
    {

        // Directories pass so the file chooser can still navigate into them.
        if(f.isDirectory())
            return true;
        
        String extension = UtilsImg.getExtension(f);

        if(extension != null)
        {
            // Only these five extensions count as images; any other format, such as png, is
            // rejected.
            if(extension.equals("tiff") ||
                extension.equals("tif") ||
                extension.equals("gif") ||
                extension.equals("jpeg") ||
                extension.equals("jpg"))
                return true;
            else
                return false;
        }
        else return false;
    }

    //The description of this filter
    public String getDescription()
    {
        return "Image Tiles";
    }
}
