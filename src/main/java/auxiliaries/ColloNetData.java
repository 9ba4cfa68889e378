/*
 * Holds one collocate token with a count starting at one, its key words, and a key flag.
 */
package auxiliaries;

import java.util.Vector;

/**
 * Handles data for interactive collocate network
 */
public class ColloNetData {

    public ColloNetData(String char_data){
        token=char_data;
        freq=1;
        IS_A_KEY=false;
    }

    public String token;
    public int freq;
    public Vector keys=new Vector();
    public boolean IS_A_KEY;
}
