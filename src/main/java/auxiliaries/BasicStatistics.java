package auxiliaries;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Handles basic statistical methods, incl., get frequency.
 */
public class BasicStatistics {

    public BasicStatistics(){
        //no content
    }

    // Return a hashtable containing words with their frequencies
    //   text-- strings to be indexed
    public Hashtable getFrequency(String text){
        Hashtable table=new Hashtable();
        StringTokenizer tokenizer=new StringTokenizer(text, " ,\t\n\r");

        while(tokenizer.hasMoreTokens()){
            String s=tokenizer.nextToken().trim();
            Integer i_freq=(Integer)table.get(s);
            if(i_freq==null){
                table.put(s, new Integer(1));
            }
            else{
                table.put(s, new Integer(i_freq.intValue()+1));
            }
        }
        return table;
    }
}
