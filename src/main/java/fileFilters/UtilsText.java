package fileFilters;

import java.io.File;

/**
 * File-name helper of the filters; UtilsSgml, UtilsHtml, UtilsImg, UtilsLatex and UtilsDoc
 * are the same helper under the names their filters call.
 */
public class UtilsText
{
    /**
     * The lower-cased part of the file's name after its last '.', or null when the name has
     * none.
     */
    public static String getExtension(File f)
    {
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if(i < 0)
            return null;
        return name.substring(i + 1).toLowerCase();
    }
}
