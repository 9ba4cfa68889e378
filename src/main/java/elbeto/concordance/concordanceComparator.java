/*
 * Orders ConcData rows by the context word in one slot (-3 to +3) using String.compareTo, negated
 * for descending order; null slots compare as empty words, and pairs that are not both ConcData
 * compare equal.
 */
package elbeto.concordance;

import java.util.Comparator;

public class concordanceComparator implements Comparator {

	protected boolean m_sortAsc;
	private int COL;

	public concordanceComparator(boolean sortAsc, int colNO){
		m_sortAsc = sortAsc;	
		COL = colNO;
	}

	public int compare(Object obj1, Object obj2){
		int result;
		if((obj1 instanceof ConcData) && (obj2 instanceof ConcData)){
			ConcData c1 = (ConcData)obj1;
			ConcData c2 = (ConcData)obj2;
			
			// A slot with no context word (the text's start or end) sorts as an empty word.
			String w1 = c1.getContextWord(COL), w2 = c2.getContextWord(COL);
			int tmp = (w1 == null ? "" : w1).compareTo(w2 == null ? "" : w2);
			result = (tmp<0) ? -1 : ((tmp>0) ? 1 : 0);
			if (!m_sortAsc)
				result = -result;
				
		}else{
			result = 0;
		}
		
		return result;
	}
	
	/**
	 * Two comparators count as equal when their direction matches, whatever column they sort on.
	 */
	public boolean equals(Object obj){
		if(obj instanceof concordanceComparator){
			concordanceComparator c = (concordanceComparator)obj;
			return (c.m_sortAsc == m_sortAsc);
		}
		return false;
	}
}
