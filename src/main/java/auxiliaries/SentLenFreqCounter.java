/*
 * Tallies sentence lengths across files. Each file's text goes through SentParBreaker, which is
 * expected to return it with sentences wrapped in <s ...> tags. Attributes are then stripped from
 * opening tags, and the whitespace-separated words inside each <s>...</s> are counted. The counts
 * go into a map from length to number of sentences, printed in ascending length order as a
 * two-column table.
 */
package auxiliaries;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;
import gnu.regexp.REMatchEnumeration;
import gnu.regexp.RESyntax;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import markupTools.SentParBreaker;

public class SentLenFreqCounter {
  private OpenSaveFile osf;
  private SentParBreaker sentparbreaker;
  private RE r;
  private RESyntax rsy;
  private REMatch rm;
  private TreeMap sen_len_freqs;

  public SentLenFreqCounter(){
    osf=new OpenSaveFile();
    sentparbreaker=new SentParBreaker();
    rsy= new RESyntax(RESyntax.RE_SYNTAX_PERL5);
  }

  public String countSentLenFreq(String type, File[] filelist){
    int n=filelist.length;
    sen_len_freqs = new TreeMap();      
    for(int k=0; k < n; k++){
      extractSentLenthFreq(removeSenNum(sentparbreaker.markupRawText(1, type, osf.getStringFromFile(filelist[k]))));
    }
    return treeMapToString();
  }
  
  private String treeMapToString(){
    StringBuffer sb = new StringBuffer();
    Iterator iter1 = sen_len_freqs.entrySet().iterator();
    sb.append("sent_len\tfreq\n");
    while(iter1.hasNext()){
      Map.Entry me = (Map.Entry)iter1.next();
      // Pads to four digits, e.g. 7 becomes "0007"; larger numbers print in full.
      sb.append(fomt.format(((Integer)me.getKey()).intValue()) + "\t");
      sb.append(fomt.format(((Integer)me.getValue()).intValue()) + "\n");
    }
    return sb.toString();
  }
  
  private void extractSentLenthFreq(String in){
    try{
      // The lazy group with dot-matches-newline lets a sentence span lines while each match still
      // ends at the first </s>; an empty sentence counts as length 0.
      r = new RE("<s>(.*?)</s>", RE.REG_DOT_NEWLINE, rsy);
      REMatchEnumeration rme = r.getMatchEnumeration(in);
      while (rme.hasMoreMatches()) {
          rm = rme.nextMatch();
          String mmatch = rm.substituteInto("$1");
          StringTokenizer st= new StringTokenizer(mmatch, " \t\n\r");
          int j=st.countTokens();
          Integer freq = (Integer)sen_len_freqs.get(new Integer(j));
          if(freq==null){
            sen_len_freqs.put(new Integer(j), new Integer(1));
          }else{
            sen_len_freqs.put(new Integer(j), new Integer(freq.intValue()+1));
          }
      }
    }catch (REException e){
      e.printStackTrace();
    }
  }
  
  protected String removeSenNum(String text){
      try{
          // Turns "<s n=\"3\">" into "<s>"; a plain "<s>" has no whitespace after "<s" and stays
          // as it is, so the sentence pattern can match both.
          r=new RE("(<s)\\s.*?(>)",RE.REG_DOT_NEWLINE,rsy);
          text=r.substituteAll(text, "$1$2");
      }catch(REException e){
        e.printStackTrace();    
      }
      return text;
  }
   
private DecimalFormat fomt = new DecimalFormat("0000");
}
