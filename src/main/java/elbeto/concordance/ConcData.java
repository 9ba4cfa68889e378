/*
 * Holds one concordance hit (left context, key and right context) plus a seven-slot word array
 * addressed from -3 to +3, offset by MAX_DIST_FROM_KEY.
 */
package elbeto.concordance;

public class ConcData {
	
	public String LEFT;
	public String KEY;
	public String RIGHT;
	public int MAX_DIST_FROM_KEY;
	private String[] contxt_words;

	public ConcData(String L, String K, String R){
		LEFT = L;
		KEY = K;
		RIGHT = R;
		MAX_DIST_FROM_KEY = 3;
		contxt_words = new String[(MAX_DIST_FROM_KEY * 2) + 1];
	}
	
	public String getContextWord(int ind){
		return contxt_words[ind + MAX_DIST_FROM_KEY];
	}
	
	public void setContxtWord(int ind, String w){
		contxt_words[ind + MAX_DIST_FROM_KEY] = w;
	}

}
