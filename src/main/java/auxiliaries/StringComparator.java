/*
 * Orders strings by a custom alphabet. Each character is replaced by the string mapped to it in a
 * table loaded from a file, characters without a mapping are kept, and the converted strings are
 * compared lexicographically. The result is -1, 0 or 1 and is negated for descending order. Any
 * pair that is not two Strings compares as equal.
 */
package auxiliaries;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class StringComparator implements Comparator {
    protected boolean m_sortAsc;
    private Hashtable alphabet_order;
    private OpenSaveFile osf;

  public StringComparator(String unc_path, boolean sortAsc) {
        m_sortAsc = sortAsc;
        setupAlphabetOrder(unc_path + "lexicon/alphabet_reordered");
    }

    public int compare(Object o1, Object o2) {
        if ((o1 instanceof String) && (o2 instanceof String)) {
            String s1 = convertToValue((String)o1);
            String s2 = convertToValue((String)o2);

            int result =  (s1.compareTo(s2) < 0) ? -1 : ((s1.compareTo(s2) > 0) ? 1 : 0);

            if (!m_sortAsc) {
                result = -result;
            }
            return result;
        }
        return 0;
    }
   
  private String convertToValue(String in){
      char[] tk = in.toCharArray();
      StringBuffer sbf= new StringBuffer();
      for(int i=0; i < tk.length; i++){
        String value = (String)alphabet_order.get(new Character(tk[i]));
        if (value!=null){
          sbf.append(value);
        }else{
          sbf.append(tk[i]);
        }        
      }
      return sbf.toString();
  }

  private void setupAlphabetOrder(String alp_file){
    alphabet_order = new Hashtable();
    osf = new OpenSaveFile();
    // The file holds pairs of tokens: a character, taken from the first token's first char, and
    // its sort key; an odd token count makes the second nextToken throw.
    StringTokenizer st = new StringTokenizer(osf.getStringFromFile(alp_file), " \t\r\n");
    while(st.hasMoreTokens()){
      alphabet_order.put(new Character(st.nextToken().charAt(0)), st.nextToken().trim());
    }
  }
      
  /**
   * Only the sort direction is compared, not the loaded alphabet table.
   */
  public boolean equals(Object lmc) {
      if (lmc instanceof StringComparator) {
          return (((StringComparator)lmc).m_sortAsc == m_sortAsc);
      }
      else {
          return false;
      }
  }   
}
