package markupTools;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Splits text into sentences and paragraphs. A sentence ends after '.', '!' or '?' followed by
 * white space or the end of the line, when the next word may open a sentence; in Chinese text
 * it ends after 。, ！ or ？ (or . ! ?), whatever follows. A run of such marks stays together.
 */
public class SentParBreaker {

  public SentParBreaker(){
  }

  /**
   * Appends the sentences of text to out, one a line, each after its running number, and
   * returns count plus the number of sentences found, so the numbers of the next call run on.
   * number_mark is the number's form: each '-' in it stands for the number, so "{-}" writes
   * "{1}". start_case "Xx" means the next sentence has to start with an upper-case letter or a
   * digit, while any other value ("x_x") lets any character start one. dash names a character
   * that also opens a sentence, "0" none. type 2 marks Chinese text, split as markupChineseText
   * splits it; prefix, step, case_flag, arg8 and arg9 have no effect: the toolbar passes them
   * alike for every language, but for case_flag, which goes in step with start_case (0 with
   * "Xx", 1 otherwise).
   */
  public int getSentences(int type, String prefix, String number_mark,
                          int step, String start_case, String dash,
                          int case_flag, int arg8,
                          int arg9,
                          String text, int count, StringBuffer out){
    Vector sentences=splitSentences(text,start_case,dash,type==2);
    for(int i=0;i<sentences.size();i++){
      count++;
      out.append(number_mark.replace("-",String.valueOf(count))+" "+sentences.get(i)+"\n");
    }
    return count;
  }

  /**
   * Each non-blank line is a paragraph, <p> ... </p>, and each sentence in it <s n="N">...</s>,
   * N counting from 1 through the whole text. English sentences have to start with an
   * upper-case letter or a digit, a Finnish one may also start with '-', and in the other
   * languages any character starts one, as the toolbar's splitter does. type has no effect.
   */
  public String markupRawText(int type, String language, String text){
    if(language.equals("English")) return markup(text,"Xx","0",false);
    if(language.equals("Finnish")) return markup(text,"x_x","-",false);
    return markup(text,"x_x","0",false);
  }

  public String markupChineseText(String text){
    return markup(text,"x_x","0",true);
  }

  private String markup(String text, String start_case, String dash, boolean chinese){
    StringBuffer out=new StringBuffer();
    int n=0;
    StringTokenizer lines=new StringTokenizer(text,"\n\r");
    while(lines.hasMoreTokens()){
      Vector sentences=splitSentences(lines.nextToken(),start_case,dash,chinese);
      if(sentences.isEmpty()) continue;
      out.append("<p>\n");
      for(int i=0;i<sentences.size();i++){
        out.append("<s n=\""+(++n)+"\">"+sentences.get(i)+"</s>\n");
      }
      out.append("</p>\n");
    }
    return out.toString();
  }

  private Vector splitSentences(String line, String start_case, String dash, boolean chinese){
    Vector sentences=new Vector();
    String marks=chinese ? ".!?。！？" : ".!?";
    int begin=0;
    int length=line.length();
    for(int i=0;i<length;i++){
      if(marks.indexOf(line.charAt(i))<0) continue;
      if(i+1<length && marks.indexOf(line.charAt(i+1))>=0) continue;
      if(!chinese && !endsSentence(line,i+1,start_case,dash)) continue;
      addSentence(sentences,line.substring(begin,i+1));
      begin=i+1;
    }
    addSentence(sentences,line.substring(begin));
    return sentences;
  }

  // after a mark at from-1: white space or the line's end must follow, then a word that may
  // open a sentence
  private boolean endsSentence(String line, int from, String start_case, String dash){
    if(from==line.length()) return true;
    if(!Character.isWhitespace(line.charAt(from))) return false;
    String rest=line.substring(from).trim();
    if(rest.equals("") || !start_case.equals("Xx")) return true;
    char c=rest.charAt(0);
    return Character.isUpperCase(c) || Character.isDigit(c)
      || (!dash.equals("0") && dash.indexOf(c)>=0);
  }

  private void addSentence(Vector sentences, String sentence){
    sentence=sentence.trim();
    if(!sentence.equals("")) sentences.addElement(sentence);
  }
}
