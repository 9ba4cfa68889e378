/*
 * Orders ContingencyData1 objects by their SCORE field, descending when the constructor flag is
 * false; any other argument type compares as equal.
 */
package pelvavio;

import java.util.Comparator;

public class ContingencyData1Comparator implements Comparator {
  protected boolean m_sortAsc;
  public ContingencyData1Comparator(boolean sortAsc) {
    m_sortAsc = sortAsc;
  }

  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof ContingencyData1) ||
        !(o2 instanceof ContingencyData1)) {
      return 0;
    }
    ContingencyData1 c1 = (ContingencyData1) o1;
    ContingencyData1 c2 = (ContingencyData1) o2;

    int result = 0;
    // Only the sign of the difference is used, so a fractional gap such as 0.4 still orders the
    // two.
    double diff = c1.SCORE - c2.SCORE;
    if (diff < 0) {
      result = -1;
    }
    else if (diff > 0) {
      result = 1;
    }
    if (!m_sortAsc) {
      result = -result;
    }
    return result;
  }

  public boolean equals(Object obj) {
    if (obj instanceof ContingencyData1Comparator) {
      return ((ContingencyData1Comparator) obj).m_sortAsc == m_sortAsc;
    }
    return false;
  }
}
