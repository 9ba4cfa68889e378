/*
 * Orders ClustData1 pair records by INCR_ESS, ascending when built with true; Cluster sorts
 * candidate merges with it and takes the first.
 */
package pelvavio;

import java.util.Comparator;

public class ClustDataComparator implements Comparator {
  protected boolean m_sortAsc;

  public ClustDataComparator(boolean sortAsc) {
    m_sortAsc = sortAsc;
  }
  public int compare(Object o1, Object o2) {
    // Other types compare as equal.
    if ((!(o1 instanceof ClustData1)) || (!(o2 instanceof ClustData1)))
      return 0;
    
    ClustData1 f1 = (ClustData1)o1;
    ClustData1 f2 = (ClustData1)o2;
    int result = 0;	
	double d1 = f1.INCR_ESS;
	double d2 = f2.INCR_ESS;
	result = d1 < d2 ? -1 :
	    d1 > d2 ? 1 : 0;
	// For INCR_ESS 2.0 vs 5.0 this yields -1 ascending and 1 descending.
	if (!m_sortAsc)	result = -result;
    return result;
  }  
  public boolean equals(Object o) {
    if ((o instanceof ClustDataComparator)) {
      return (((ClustDataComparator)o).m_sortAsc == m_sortAsc);
    }
    else {
      return false;
    }
  }
}
