/*
 * Pairs a token with an index and the score ColcatDataComparator sorts by.
 */
package pelvavio;

public class CollocateData2 {
    public String TOKEN;
    public int INDEX;
    public double SCORE;

    public CollocateData2(String token, int index, double score) {
	TOKEN = token;
	INDEX = index;
	SCORE =score;	
    }
}
