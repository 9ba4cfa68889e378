package auxiliaries;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Collocate net for a key word list
 * Input data format:
 * \n separated strings. Each item is made of a single key 
 * word and its collocates (comma separated list). They 
 * are tab separated.
 * May contain two or more keys. Examples:
 *   tiger \t tiger, lion, rat ???
 * -------------------------------------
 *   tiger \t lion, wild cat, rat
 *   wild   \t cat, dog, tiger
 */
public class CollocateNet {
	
    //keys_collocates -- \n separated lines, each holding a key word
    //   and its comma separated collocates, split by a tab
    public CollocateNet(String keys_collocates){
        this.keys_collocates=keys_collocates;
        this.keys_collocates=this.keys_collocates.replace('\r', ' ');
        key_list=new Vector();
        col_key_map=new Hashtable();
        keys=new Vector();
        colfreq=new Hashtable();
        datalist=new Hashtable();

        //Step 1: get all collocates or key words
        getFreqs();

        //Step 2: get information for all collocate words
        getKeyTokMap();
    }

    //Returns the collocate net as an HTML page
    public String getResult(){
        return formatResult(1);
    }

    //Format the returned collocate results as HTML. Collocates
    //shared by several key words are shown in bold together
    //with the other key words; key words are underlined.
    private String formatResult(int type){
        StringBuffer buffer=new StringBuffer();

        buffer.append(header);

        String key;
        Vector col;
        ColloNetData data;
        for(Enumeration ke=datalist.keys(); ke.hasMoreElements(); ){
            key=(String)ke.nextElement();
            buffer.append(key+"#");
            col=(Vector)datalist.get(key);
            for(int j=0; j<col.size(); j++){    //for each token
                data=(ColloNetData)col.get(j);

                //Get all key words for this collocate
                Vector keys=(Vector)data.keys.clone();

                if(keys.size()>1){
                    if(key_list.contains(data.token)){
                        buffer.append("<b> <u>"+data.token+" </u> </b>");
                    }
                    else{
                        buffer.append("<b>"+data.token+"</b>");
                    }

                    //displays what other key words co-collocate
                    buffer.append("(");
                    String key2;
                    for(int m=0; m<keys.size(); m++){
                        key2=(String)keys.get(m);
                        if(!key2.equals(key)){
                            buffer.append(key2+" ");
                        }
                    }
                    buffer.append(")");
                }            //end if
                else{    //just itself
                    if(key_list.contains(data.token)){
                        buffer.append("<u>"+data.token+" </u>");
                    }
                    else{
                        buffer.append(data.token);
                    }
                }
                buffer.append("; ");
            }         //for j
            buffer.append("<br>");
        }
        buffer.append(tail);
        return buffer.toString();
    }

    //col -- comma separated collocate list
    //key -- collocate's corresponding key word
    private void extractColKeyMap(String key, String col){
        StringTokenizer tk2=new StringTokenizer(col, ",");
        while(tk2.hasMoreTokens()){
            String col_word=tk2.nextToken().trim();
            //a collocate may hold several words, so it is counted whole
            Integer ifreq=(Integer)colfreq.get(col_word);
            colfreq.put(col_word, new Integer(ifreq==null ? 1 : ifreq.intValue()+1));

            //tiger=tiger, lion
            //lion=tiger
             Vector keys=(Vector)col_key_map.get(col_word);
            if(keys==null){
                Vector newKey=new Vector();
                newKey.addElement(key);
                col_key_map.put(col_word, newKey);
            }
            else{  //add in all keys this collocate belong to
                if(!keys.contains(key)){
                    keys.addElement(key);
                    col_key_map.put(col_word, keys);
                }
            }
        }
    }

    //Get all collocate words and their frequencies
    private void getFreqs(){
        StringTokenizer tokenizer=new StringTokenizer(keys_collocates, "\n");
        while(tokenizer.hasMoreTokens()){
            String[] keyCol=tokenizer.nextToken().trim().split("\t");
            if(keyCol.length!=2){
                System.err.print("Formay mistake found!\n");
                continue;
            }
            key_list.addElement(keyCol[0].trim()); //key word
            extractColKeyMap(keyCol[0].trim(), keyCol[1]); //counts the collocates too
        }
    }

    //Get final result
    //  token:final readable frequency:isKey:keys:
    private void getKeyTokMap(){
        StringTokenizer tokenizer=new StringTokenizer(keys_collocates, "\n");
        String key_col, key, col;
        Vector tokFreq;
        while(tokenizer.hasMoreTokens()){
            key_col=tokenizer.nextToken().trim();
            if(key_col.equals("")){
                continue;
            }
            String[] keyCol=key_col.split("\t");
            if(keyCol.length!=2){
                continue;
            }
            key=keyCol[0].trim();
            col=keyCol[1];

            tokFreq=getColData(key, col);  //one whole line
            datalist.put(key, tokFreq);
        }
    }

    //token -- token representing this cluster
    //col_list -- comma separated string
    private Vector getColData(String token, String col_list){
        Vector result=new Vector();

        StringTokenizer tokenizer=new StringTokenizer(col_list, ",");
        String tok_word;
        ColloNetData tokenData;
        while(tokenizer.hasMoreTokens()){
            tok_word=tokenizer.nextToken().trim();
            if(tok_word.equals("")){
                continue;
            }
            tokenData=new ColloNetData(tok_word);
            Integer ifreq=(Integer)colfreq.get(tok_word);
            if(ifreq==null){
                tokenData.freq=0;
            }
            else{
                tokenData.freq=ifreq.intValue();
            }
            tokenData.keys.addAll(((Vector)col_key_map.get(tok_word)));

            if(key_list.contains(tok_word)){
                tokenData.IS_A_KEY=true;
            }
            result.addElement(tokenData);
        }// end while
        return result;
    }

    private String header="<html> <head> <title>Collocate output</title> " +
            "</head> <body bgcolor=\"#ffffff\" link=\"#003399\">";
    private String tail="</body> </html>";

    private String keys_collocates;
    private Vector keys;
    private Hashtable colfreq;
    private Hashtable datalist;
    private Vector key_list;
    private Hashtable col_key_map;
}
