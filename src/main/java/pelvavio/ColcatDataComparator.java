/*
 * Orders CollocateData2 entries by SCORE, ascending when built with true, descending otherwise.
 */
package pelvavio;

import java.util.Comparator;

public class ColcatDataComparator implements Comparator {
  protected boolean m_sortAsc;

  public ColcatDataComparator(boolean sortAsc) {
    m_sortAsc = sortAsc;
  }
  public int compare(Object o1, Object o2) {
    // Any argument that is not CollocateData2 makes the pair compare as equal.
    if ((!(o1 instanceof CollocateData2)) || (!(o2 instanceof CollocateData2)))
      return 0;
    
    CollocateData2 f1 = (CollocateData2)o1;
    CollocateData2 f2 = (CollocateData2)o2;
    int result = 0;
    
    double d1 = f1.SCORE;
    double d2 = f2.SCORE;
    result = d1 < d2 ? -1 :
      d1 > d2 ? 1 : 0;
    if (!m_sortAsc)
      result = -result;
    
    return result;
  }
  
  /**
   * Two instances are equal when they share the sort direction, so ascending and descending
   * comparators differ.
   */
  public boolean equals(Object o) {
    if ((o instanceof ColcatDataComparator)) {
      return (((ColcatDataComparator)o).m_sortAsc == m_sortAsc);
    }
    else {
      return false;
    }
  }

}
