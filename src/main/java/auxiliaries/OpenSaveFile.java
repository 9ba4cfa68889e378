package auxiliaries;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Reads and writes whole texts in a named Java charset; "ASCII", the workbench's first encoding,
 * stands for the platform's default charset. Nothing here throws: a file that can't
 * be read gives "", a URL that can't be fetched gives null, and a failed write leaves a line on
 * stderr.
 */
public class OpenSaveFile {

    public OpenSaveFile(){}

    public String getStringFromFile(File f, String encoding){
        try{
            return new String(Files.readAllBytes(f.toPath()), charset(encoding));
        }catch(Exception e){
            System.err.println("Cannot read \""+f+"\": "+e);
            return "";
        }
    }

    public String getStringFromFile(String path, String encoding){
        return getStringFromFile(new File(path), encoding);
    }

    // in the platform's default charset
    public String getStringFromFile(File f){
        return getStringFromFile(f, Charset.defaultCharset().name());
    }

    public String getStringFromFile(String path){
        return getStringFromFile(new File(path));
    }

    // the files' texts in order, each followed by "\n"
    public String getStringFromFiles(File[] files, String encoding){
        StringBuffer jbuffer=new StringBuffer();
        for(int i=0;i<files.length;i++){
            jbuffer.append(getStringFromFile(files[i], encoding)+"\n");
        }
        return jbuffer.toString();
    }

    /**
     * Replaces the file with the text in the given charset; a null file (a cancelled chooser)
     * writes nothing.
     */
    public void saveTextToFile(String text, File f, String encoding){
        if(f==null) return;
        try{
            Files.write(f.toPath(), text.getBytes(charset(encoding)));
        }catch(Exception e){
            System.err.println("Cannot write \""+f+"\": "+e);
        }
    }

    public void saveTextToFile(String text, String path, String encoding){
        saveTextToFile(text, new File(path), encoding);
    }

    public void saveTextToFile(String text, File f){
        saveTextToFile(text, f, Charset.defaultCharset().name());
    }

    private static String charset(String encoding){
        return encoding.equals("ASCII") ? Charset.defaultCharset().name() : encoding;
    }

    public String getStringFromUrl(String url, String encoding){
        try(InputStream in=new URL(url).openStream()){
            return new String(in.readAllBytes(), charset(encoding));
        }catch(Exception e){
            return null;
        }
    }
}
