package pelvavio;

import java.util.Comparator;
import java.util.TreeSet;

public class TreeSetComparator implements Comparator {
  protected boolean m_sortAsc;

  public TreeSetComparator(boolean sortAsc) {
    m_sortAsc = sortAsc;
  }

  /**
   * Sets are ordered by their contents as printed, so only sets with the same contents are equal;
   * the flag sets the sign, and non-TreeSet arguments give 0.
   */
  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof TreeSet) || !(o2 instanceof TreeSet)) {
      return 0;
    }
    int result = o1.toString().compareTo(o2.toString());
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
