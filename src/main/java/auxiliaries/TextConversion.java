/*
 * Rewrites a sentence with regular-expression rules, one per line as pattern, tab, replacement.
 * Rules are applied in order, each to the output of the one before it. A line without exactly one
 * tab is skipped, and a pattern that fails to compile is reported and skipped. Only the pattern is
 * trimmed, and the replacement can refer to groups, e.g. "$1".
 */
package auxiliaries;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.RESyntax;

import java.util.StringTokenizer;

public class TextConversion {

  public TextConversion(){
  
  }
  
  public String convert(String rules, String sentence){
    String line;
    StringTokenizer st;
    if(rules.trim().equals("")) return sentence;
      if (sentence.equals("")) return sentence;
      st = new StringTokenizer(rules, "\n");
      RE r;
      RESyntax rsy = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
      String [] sought;
      while (st.hasMoreTokens()) {
        line = st.nextToken();
        if(line.trim().equals(""))continue;
        sought = line.split("\t");
        if(sought.length!=2)continue;
        try{
          r = new RE(sought[0].trim(), RE.REG_DOT_NEWLINE, rsy);
          sentence = r.substituteAll(sentence, sought[1]);
        }catch(REException e){
          e.printStackTrace();
        }
      }
    return sentence;
  }
}
