/*
 * Builds frequency reports on how word tokens and lemmas spread over semantic categories. It reads
 * tagged records from a set of files and gathers them into nested sorted maps, then renders those
 * maps as tab-indented text. getWordsSemCatFreqs and getLemmaSemcatTokGloss each reset the per-run
 * counters, load a category code list and parse every file before they format. The token and lemma
 * totals that both reports print as denominators come from collectTokenFerquency, which skips a
 * record whose first field repeats the previous record's. Every map is ordered by a
 * StringComparator that is built from an alphabet file when the object is constructed.
 */
package auxiliaries;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Counts how tagged tokens spread over semantic categories. Input records are separated by
 * whitespace, each being "lemma_n,token_n,token,lemma,semcat", where token_n is "int:int". The
 * lemma-to-categories sets last for the whole instance.
 */
public class SemCatFrequency {
  
    /**
     * The comparator loads its alphabet table here, once, so every TreeMap this object creates
     * later sorts keys with the same character order.
     */
    public SemCatFrequency(String unc_path){
      UNC_PATH = unc_path;
      osf = new OpenSaveFile();
      lemm_semcat_map = new Hashtable();
      semcats_list = new Vector();
      strcomp = new StringComparator(UNC_PATH, true);
    }
/**
 * Pads each number to five digits, e.g. 3 becomes "00003".
 */
private DecimalFormat dcmfmt = new DecimalFormat("00000");
private TreeMap semcat_tokfreq_map;
private OpenSaveFile osf;
private Hashtable lemm_semcat_map, token_freq_map, lemma_freq_map, semcats_code_map;
private TreeMap lemm_semcat_gloss_map;
private Vector semcats_list;
private String UNC_PATH;
private StringComparator strcomp;

  public String getWordsSemCatFreqs(File[] filelist) {
    token_freq_map = new Hashtable();
    lemma_freq_map = new Hashtable();
    semcats_code_map = new Hashtable();
    // Clearing the last-seen first field means the first record of a run is never taken as a
    // repeat of the previous run.
    prev_tok_n = "";

    semcat_tokfreq_map = new TreeMap(strcomp);

    uploadSemcatsCodeMap(UNC_PATH + "lexicon/sem_category_list_v1");
    for(int i=0; i < filelist.length; i++){
       extractMapOfSemcatTok(osf.getStringFromFile(filelist[i]));
    }
    return treeMapToString();
  }

/**
 * Reports lemma, then category, then token with per-category token counts, and has no reference
 * lists; it does not touch the lemma-to-categories sets.
 */
public String getLemmaSemcatTokGloss(File[] filelist){
  token_freq_map = new Hashtable();
  lemma_freq_map = new Hashtable();
  semcats_code_map = new Hashtable();
  prev_tok_n = "";
   uploadSemcatsCodeMap(UNC_PATH + "lexicon/sem_category_list_v2");
   lemm_semcat_gloss_map = new TreeMap(strcomp);
   for(int i=0; i < filelist.length; i++){
      extractLemmaSemcatTokList(osf.getStringFromFile(filelist[i]));
   }
   return treeMapToString2();
}

  /**
   * It neither creates nor clears any map, so it must follow getWordsSemCatFreqs on the same
   * instance, and its counts add to those already gathered.
   */
  public TreeMap getWordsSemCatFreqsMap(File[] filelist) {
    
    for(int i=0; i < filelist.length; i++){
      extractMapOfSemcatTok(osf.getStringFromFile(filelist[i]));
    }

    return semcat_tokfreq_map;
  }
  
  /**
   * Tokens alternate code and name, split on ';' or newline, e.g. "code;name\n". Blank code tokens
   * are skipped. A code with no following name makes nextToken throw. Names are trimmed and kept
   * in file order for treeMapToString, in a list that each upload starts afresh.
   */
  private void uploadSemcatsCodeMap(String catlist){
    semcats_list = new Vector();
    StringTokenizer st = new StringTokenizer(osf.getStringFromFile(catlist), ";\n");
    String semcat_code, semcat;
    while(st.hasMoreTokens()){
      semcat_code = st.nextToken();
      if(semcat_code.trim().equals(""))continue;
      semcat = st.nextToken().trim();
      semcats_code_map.put(semcat, semcat_code);
      semcats_list.addElement(semcat);
    }
  }

  private void extractLemmaSemcatTokList(String in) {
    
    String lemma_n, token_n, token, lemma, semcat; 
    StringTokenizer st= new StringTokenizer(in, " \n");
     while(st.hasMoreTokens()){
      String ts = st.nextToken().trim();
      if (ts.equals(""))continue;
      StringTokenizer st2 = new StringTokenizer(ts,",");
      // Records with fewer than five comma fields are skipped.
      if(st2.countTokens()<5)continue;
      lemma_n = st2.nextToken();
      // Turns "3:12" into "00003:12" style padded form, though the result is unused on this path.
      token_n = reformat(1,st2.nextToken());
      token = st2.nextToken();
      lemma = st2.nextToken();
      semcat = st2.nextToken().trim();
      collectTokenFerquency(lemma_n,token,lemma);

        // Three levels, lemma to category to token to count; a missing level is created with a
        // count of 1, otherwise the existing token count is raised by one.
        TreeMap ts1 = (TreeMap)lemm_semcat_gloss_map.get(lemma);
      if(ts1==null){
        TreeMap ts2 = new TreeMap(strcomp);
        ts2.put(token, new Integer(1));
        TreeMap semcat2tok = new TreeMap(strcomp);
        semcat2tok.put(semcat, ts2);
        lemm_semcat_gloss_map.put(lemma, semcat2tok);
      }else{
         TreeMap ts2= (TreeMap)ts1.get(semcat);
         if(ts2==null){
           TreeMap ts3 = new TreeMap(strcomp);
           ts3.put(token,new Integer(1));
           ts1.put(semcat, ts3);
           lemm_semcat_gloss_map.put(lemma,ts1);
         }else{
          Integer freq = (Integer)ts2.get(token);
          if(freq==null){
            ts2.put(token,new Integer(1));
            ts1.put(semcat,ts2);
          }else{
            int f = freq.intValue();
            ts2.put(token,new Integer(++f));
            ts1.put(semcat,ts2);
          }
           lemm_semcat_gloss_map.put(lemma,ts1);
         }
      }
     }
  }

  /**
   * Fills category to lemma to token to SemCatFreqData, where FREQ counts occurrences and REFS
   * keeps the padded position of each one in input order, repeats included.
   */
  private void extractMapOfSemcatTok(String in) {
    
    String lemma_n, token_n, token, lemma, semcat; 
    StringTokenizer st= new StringTokenizer(in, " \n");
     while(st.hasMoreTokens()){
      String ts = st.nextToken().trim();
      if (ts.equals(""))continue;
      StringTokenizer st2 = new StringTokenizer(ts,",");
      if(st2.countTokens()<5)continue;
      lemma_n = st2.nextToken();
      token_n = reformat(1,st2.nextToken());
      token = st2.nextToken();
      lemma = st2.nextToken();
      semcat = st2.nextToken().trim();
      collectTokenFerquency(lemma_n,token,lemma);
      // Records the category under the lemma so treeMapToString can list the lemma's other
      // categories.
      extractLemmaSemcatsMap(lemma, semcat);
     //check token freqs and tok. references. 
      TreeMap ts1 = (TreeMap)semcat_tokfreq_map.get(semcat);
      if(ts1==null){
        TreeMap ts2 = new TreeMap(strcomp);
        SemCatFreqData scf = new SemCatFreqData();
        scf.FREQ=1;
        scf.REFS.addElement(token_n);
        ts2.put(token, scf);
        TreeMap tok_map = new TreeMap(strcomp);
        tok_map.put(lemma, ts2);
        semcat_tokfreq_map.put(semcat, tok_map);
      }else{
        //check lemma
         TreeMap ts2= (TreeMap)ts1.get(lemma);
         if(ts2==null){
           TreeMap ts3 = new TreeMap(strcomp);
           SemCatFreqData scf = new SemCatFreqData();
           scf.FREQ=1;
           scf.REFS.addElement(token_n);
           ts3.put(token,scf);
           ts1.put(lemma, ts3);
           semcat_tokfreq_map.put(semcat,ts1);
         }else{

          SemCatFreqData scf= (SemCatFreqData)ts2.get(token);
          if(scf==null){
            scf = new SemCatFreqData();
            scf.FREQ=1;
            scf.REFS.addElement(token_n);
            ts2.put(token,scf);
            ts1.put(lemma,ts2);
          }else{
            // The same SemCatFreqData object stays in the map, so the put calls after this only
            // re-store the existing references.
            scf.FREQ++;
            scf.REFS.addElement(token_n);
            ts2.put(token,scf);
            ts1.put(lemma,ts2);
          }
           ts1.put(lemma,ts2);
           semcat_tokfreq_map.put(semcat,ts1);
         }
      }
     }
  }

  /**
   * Type 1 pads both parts to five digits and type 2 parses and prints them plain, so
   * "00003:00012" becomes "3:12"; the input must contain a colon and two integers, or substring or
   * parseInt throws.
   */
  private String reformat(int type, String nums){

    int n = nums.indexOf(":");
    String arg1 = nums.substring(0, n);
    String arg2 = nums.substring(n+1, nums.length());
    int n1 = Integer.parseInt(arg1);
    int n2  = Integer.parseInt(arg2);
    if(type==1){
      return dcmfmt.format(n1) + ":" + dcmfmt.format(n2);
    }else{
      return n1 + ":" + n2;    
    }
  }
 
  /**
   * Walks categories in comparator order while stepping through the file-ordered category list, so
   * categories with no tokens still print as a header followed by a blank line.
   */
  private String treeMapToString(){

    StringBuffer sbf = new StringBuffer();
    StringBuffer sbf2;
    Iterator iter1 = semcat_tokfreq_map.entrySet().iterator();
    // p survives across outer iterations, so each listed category is printed at most once; a
    // category absent from the list runs p to the end and prints every remaining listed name
    // before it.
    int p=0, l = semcats_list.size();
    while(iter1.hasNext()){
      Map.Entry me = (Map.Entry) iter1.next();
      String semcat = (String)me.getKey();

      for(; p<l; p++){ //check if there are miss semcats in free text. 
        String ts = (String)semcats_list.get(p);
        if(ts.equals(semcat)){
          // break skips the loop's own increment; without this p++ the matched name would be
          // compared again for the next category and printed as an empty one.
          p++;
          break;
        }else{
          String semcat_code = (String)semcats_code_map.get(ts);
          sbf.append(semcat_code + trimZeroSuffix(ts) + "\n\n"); 
        }
      }

      String semcat_code = (String)semcats_code_map.get(semcat);
      sbf.append(semcat_code + trimZeroSuffix(semcat) + "\n"); 

      TreeMap ts1 = (TreeMap)me.getValue();

       Set set = ts1.entrySet();

       Iterator iter2 = set.iterator();
       while(iter2.hasNext()){
        Map.Entry me2 = (Map.Entry)iter2.next();

        String lemma = (String)me2.getKey();

        int lem_freq = ((Integer)lemma_freq_map.get(lemma)).intValue();

        TreeMap ts2 = (TreeMap)me2.getValue();

        Set set2 = ts2.entrySet();

        Iterator iter3 = set2.iterator();

        int freq_sum = 0;
        sbf2 = new StringBuffer();

        while(iter3.hasNext()){

          Map.Entry me3 = (Map.Entry)iter3.next();

          String tok = (String)me3.getKey();

          int token_freq = ((Integer)token_freq_map.get(tok)).intValue();

          sbf2.append("\t\t" + tok + "\t\t*  ");

          SemCatFreqData scf = (SemCatFreqData)me3.getValue();
          int tv = scf.FREQ;
          freq_sum+=tv;
          // Prints how often the token fell under this lemma and category against its overall
          // count, e.g. "3 / 10".
          sbf2.append(tv + " / " + token_freq + "\n\t\t");
          int ct = 0;
          int n = scf.REFS.size();
          for(int k=0; k <n; k++){
            if(k<n-1){
              sbf2.append(reformat(2, (String)scf.REFS.get(k)) + ", ");
            }else{
              sbf2.append(reformat(2, (String)scf.REFS.get(k)));
            }
            // Starts a new indented line after every six references.
            if(++ct==6){
              sbf2.append("\n\t\t");
              ct=0;
            }
          }
          sbf2.append("\n");
        }

        sbf.append("\n");

        // The lemma's other categories are printed before its line, and the current category is
        // left out.
        SortedSet set_semcats = (SortedSet)lemm_semcat_map.get(lemma);
        Iterator iterCats = set_semcats.iterator();
        while(iterCats.hasNext()){
          String ts3 = (String)iterCats.next();
          if(semcat.equals(ts3))continue;
          sbf.append(trimZeroSuffix(ts3) + " ");
        }                  
        // freq_sum adds the token counts of this lemma in this category and is set against the
        // lemma's total count.
        sbf.append("\t\t" + lemma + "\t\t\t****  " + freq_sum + " / " + lem_freq + "\n" + sbf2.toString());
      }
      sbf.append("\n");
    }
    return sbf.toString();
  }

/**
 * Needs lemma_freq_map and token_freq_map to hold every lemma and token met in the gloss map, or
 * the Integer casts fail on null.
 */
private String treeMapToString2(){
  //map lemma -> semcat -> token frequency distribution
  StringBuffer sbf = new StringBuffer();
  TreeMap ts1;
  TreeMap ts2;

   Set set1 = lemm_semcat_gloss_map.entrySet();
   Iterator iter1 = set1.iterator();
   while(iter1.hasNext()){
    Map.Entry me1 = (Map.Entry)iter1.next();
    String lemma = (String)me1.getKey();
    int lem_freq = ((Integer)lemma_freq_map.get(lemma)).intValue();
    sbf.append("\t" + lemma + "\n");
    ts1 = (TreeMap)me1.getValue();
    Set set2 = ts1.entrySet();
    Iterator iter2 = set2.iterator();
    while(iter2.hasNext()){
      Map.Entry me2 = (Map.Entry)iter2.next();
      String semcat= (String)me2.getKey();
      String semcat_code = (String)semcats_code_map.get(semcat);
      sbf.append("\t" + semcat_code + trimZeroSuffix(semcat) + "\n");
      ts2 = (TreeMap)me2.getValue();
      Set set3 = ts2.entrySet();
      Iterator iter3 = set3.iterator();
      int lem_freq_2 = 0;
      while(iter3.hasNext()){
        Map.Entry me3 = (Map.Entry)iter3.next();
        String tok = (String)me3.getKey();
        int tok_freq = ((Integer)me3.getValue()).intValue();
        lem_freq_2+=tok_freq;
        int token_freq = ((Integer)token_freq_map.get(tok)).intValue();
        sbf.append("\t" + tok + "\t\t*  " + tok_freq + " / " + token_freq + "\n");
      }
      // lem_freq_2 sums the token counts under one category, so its values across a lemma's
      // categories together make up that lemma's coverage.
      sbf.append("\t\t\t\t\t\t****  " + lem_freq_2 + " / " + lem_freq + "\n\n");
    }
   }
  return sbf.toString();
}


  /**
   * Strips only trailing '0' characters, e.g. "Animal00" gives "Animal" and "000" gives "".
   */
  private String trimZeroSuffix(String in){
    int len = in.length();
    int p=len;
    while(p>0){
      char val = in.charAt(p-1);
      if(val=='0'){
        p--;
      }else{
        break;
      }              
    }
    return in.substring(0,p);
  }

    /**
     * Static, so the last-seen value is shared by every instance of this class.
     */
    private static String prev_tok_n;
  private void collectTokenFerquency(String token_n,String token, String lemma){
    // Called with the record's first field; consecutive records with an equal first field add to
    // the totals once, and only the first of them counts.
    if(prev_tok_n.equals(token_n))return;
      Integer freq1 = (Integer)token_freq_map.get(token);
       if(freq1==null){
           token_freq_map.put(token,new Integer(1));
       }else{
           int n=freq1.intValue();
         token_freq_map.put(token,new Integer(++n));
       }
     freq1 = (Integer)lemma_freq_map.get(lemma);
      if(freq1==null){
           lemma_freq_map.put(lemma,new Integer(1));
       }else{
           int n=freq1.intValue();
          lemma_freq_map.put(lemma,new Integer(++n));
       }
    prev_tok_n=token_n;
  }
  
  private void extractLemmaSemcatsMap(String lemma, String semcat){
      SortedSet ss = (SortedSet)lemm_semcat_map.get(lemma);
      if(ss==null){
        // Categories are kept in comparator order, and a duplicate category for the same lemma is
        // ignored by the set.
        ss = Collections.synchronizedSortedSet(new TreeSet(strcomp));
        ss.add(semcat);
      }else{
        ss.add(semcat);
      }
      lemm_semcat_map.put(lemma,ss);
  } 
}
