package pelvavio;

import java.util.Comparator;
import java.util.TreeSet;

public class TreeSetComparator implements Comparator {
  protected boolean m_sortAsc;

  public TreeSetComparator(boolean sortAsc) {
    m_sortAsc = sortAsc;
  }

  /**
   * Set contents are never read; only the flag sets the sign, and non-TreeSet arguments give 0.
   */
  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof TreeSet) || !(o2 instanceof TreeSet)) {
      return 0;
    }
    // two sets are never reported as equal
    int result = 1;
    if (!m_sortAsc) {
      result = -result;
    }
    return result;
  }

  public boolean equals(Object obj) {
    if (obj instanceof TreeSetComparator) {
      return ((TreeSetComparator) obj).m_sortAsc == m_sortAsc;
    }
    return false;
  }
}
