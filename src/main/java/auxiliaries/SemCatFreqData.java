package auxiliaries;

import java.util.Vector;

/**
 * Handles frequency count of sem
 * refs -- positions for semantic items
 */
public class SemCatFreqData {

    public SemCatFreqData(){
        REFS=new Vector();
        FREQ=0;
    }

    public Vector REFS;
    public int FREQ;
}
