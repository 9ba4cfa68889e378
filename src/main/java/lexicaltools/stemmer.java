package lexicaltools;

import org.tartarus.snowball.ext.porterStemmer;

/**
 * Porter stems of the English words in a text.
 */
public class stemmer {

  private String UNC_PATH;

  public stemmer(String unc_path){
    UNC_PATH=unc_path;
  }

  /**
   * Every word, a run of letters, is replaced: in mode 1 by its stem in lower case, in mode 2 by
   * the word, "_" and its stem ("Running" gives "run" and "Running_run"). Everything else stays
   * as it was.
   */
  public String stemText(int mode, String text){
    porterStemmer porter=new porterStemmer();
    StringBuffer out=new StringBuffer();
    int length=text.length();
    int i=0;
    while(i<length){
      if(!Character.isLetter(text.charAt(i))){
	out.append(text.charAt(i++));
	continue;
      }
      int begin=i;
      while(i<length && Character.isLetter(text.charAt(i))) i++;
      String word=text.substring(begin,i);
      porter.setCurrent(word.toLowerCase());
      porter.stem();
      if(mode==2) out.append(word+"_");
      out.append(porter.getCurrent());
    }
    return out.toString();
  }
}
