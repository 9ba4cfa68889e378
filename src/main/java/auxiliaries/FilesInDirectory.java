package auxiliaries;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

/**
 * Every file under a folder, subfolders included, as File objects in path order. A chosen file
 * stands for itself, and a null folder (a cancelled chooser) gives no files.
 */
public class FilesInDirectory {

    private Vector files=new Vector();

    public FilesInDirectory(File folder){
        if(folder!=null) collectFiles(folder);
        Collections.sort(files);
    }

    public Vector getFiles(){
        return files;
    }

    private void collectFiles(File afile){
        File[] children=afile.listFiles();
        if(children==null){
            if(afile.isFile()) files.addElement(afile);
            return;
        }
        for(int i=0;i<children.length;i++){
            collectFiles(children[i]);
        }
    }
}
