/*
 * Accumulates collocation data for one key word: per-collocate counts keyed token|distance in a
 * synchronized sorted map, plus a frequency, score and distance, all starting at zero.
 */
package pelvavio;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class CollocateData {
    public String KEY;
    public int DISTANCE;
    public Map COLLOCAT_FREQUENCY; //token|distance #counts
    public int FREQ; 
    public double SCORE;

    public CollocateData(String key_word) {
	KEY = key_word;
	DISTANCE = 0;
	FREQ = 0;
	COLLOCAT_FREQUENCY = Collections.synchronizedMap(new TreeMap());
	SCORE = 0;
    }

    public void setDistance(int distance) {
	DISTANCE = distance;
    }
    
}
