/*
 * Counts words and word pairs in text files and scores each pair as a collocation.
 * getContingencyCollocates resets the counts and extractFreqMaps reads each file through
 * OpenSaveFile. extractFreqLists splits the text at punctuation into segments, counts every
 * lowercased token, and pairs each kept word with up to SCAN_WINDOW following kept words in the
 * same segment through pairFreq. collectCollocates walks the pairs alphabetically and builds a 2x2
 * table from the pair count, both word counts and the number of windows. It filters by frequency
 * and t-score and writes one colloc line per surviving pair, scored by associateScore.
 */
package pelvavio;

import auxiliaries.OpenSaveFile;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class Collocation2 {

    private Map word_pair_freq_list; //sorted list - not by frequency order, but alphabetical one
    /**
     * Count of each lowercased whitespace token across all files of one call, including stop
     * words, digits and tokens starting with '_'; collectCollocates takes the word totals of each
     * table from it.
     */
    private Map word_freq_list;
    /**
     * Number of following words each kept word is paired with; 6 means positions i+1 to i+6.
     */
    private int SCAN_WINDOW;
    private Map collocat_matrix;
    /**
     * Caps the number of colloc lines written, applied only while LIMIT_TOK_NUM is true.
     */
    private int MAX_TOK_NUM;
    private boolean LIMIT_TOK_NUM;
    /**
     * Minimum pair count, applied only while USE_FREQ_FILTER is true.
     */
    private int MIN_F;
    private boolean USE_FREQ_FILTER;
    private boolean USE_T_FILTER;
    private boolean count_f;
    private Hashtable key_freq_map;

    /**
     * The path is joined to "lexicon/English_stopwords.txt" with no separator added, so it must
     * end with one; the stop list is read once here and kept for every later call.
     */
    public Collocation2(String path) {
        UNC_PATH = path;

        SCAN_WINDOW = 6;

        LIMIT_TOK_NUM = true;
        USE_FREQ_FILTER = false;
        USE_T_FILTER = true;

        MAX_TOK_NUM = 500; //500 is default value
        MIN_F = 3;
        T_THRESHOLD = 1.65;

        //initialize collocation stop list
        collocat_stop_list = new Hashtable();
        uploadColStopList(UNC_PATH + "lexicon/English_stopwords.txt");
    }

    public void setScanDistance(int new_scan_win) {
        SCAN_WINDOW = new_scan_win;
    }

    public void setMinFrequency(int new_min_frequency) {
        MIN_F = new_min_frequency;
    }

    public void setTscoreFilter(boolean new_f) {
        USE_T_FILTER = new_f;
    }

    public void limitTokenNumber(boolean new_f) {
        LIMIT_TOK_NUM = new_f;
    }

    public void useFreqFilter(boolean new_f) {
        USE_FREQ_FILTER = new_f;
    }

    public void setMaxTokenNumber(int new_max) {
        MAX_TOK_NUM = new_max;
    }

    public int getMaxTokenNumber() {
        return MAX_TOK_NUM;
    }

    public int getMinFreqThreshold() {
        return MIN_F;
    }

    public boolean isTokenNumberLimited() {
        return LIMIT_TOK_NUM;
    }

    /**
     * Each call starts from empty counts, so earlier calls do not carry over, and setters changed
     * before the call apply to it. affinityMeasureSelected picks the formula in associateScore,
     * and encoding is passed to OpenSaveFile for every file.
     */
    public String getContingencyCollocates(int affinityMeasureSelected, File files[],
                                           String encoding) {

        SCAN_WINDOW_NUMBER = 0;
        // A TreeMap keeps pair keys in alphabetical order, which is the order collectCollocates
        // writes and limits them in.
        word_pair_freq_list = (Map) Collections.
                                       synchronizedMap(new TreeMap());

        word_freq_list = new Hashtable();
        extractFreqMaps(files, encoding);

        return collectCollocates(affinityMeasureSelected);
    }

    private void extractFreqMaps(File files[], String encoding) {
        // A null array leaves the maps empty, so the result is just the header with 0 collocates.
        if (files == null) {
            return;
        }
        String file_strings;
        for (int i = 0; i < files.length; i++) {
            System.out.println("Processing file: \"" + files[i].getName() + "\"");
            file_strings = osf.getStringFromFile(files[i], encoding);
            extractFreqLists(file_strings);
        }
        return;
    }

    private void extractFreqLists(String str) {
        //first, split all checkboards
        StringTokenizer str_tok = new StringTokenizer(str, ".,?!\"():;*&");
        String s;
        String chkrd;
        StringTokenizer word_tokenizer;
        String word;
        Integer tmp_int;
        Vector word_vec = new Vector();
        int max = 0; //needed to count pairFreq
        int middle = 0;

        while (str_tok.hasMoreTokens()) {
            chkrd = str_tok.nextToken().trim();
            if (chkrd.length() == 0) {
                continue;
            }

            word_tokenizer = new StringTokenizer(chkrd, " \t\n\r");
            word_vec.clear();
            max = 0;
            // Renewed per segment, since the positions i and j in its keys are unique only within
            // one segment.
            Hashtable counted = new Hashtable();

            //all words in checkboard are now splitted
            while (word_tokenizer.hasMoreTokens()) {
                word = word_tokenizer.nextToken().toLowerCase();

                tmp_int = (Integer) word_freq_list.get(word);
                if (tmp_int == null) {
                    word_freq_list.put(word, (new Integer(1)));
                } else {
                    word_freq_list.put(word, new Integer(tmp_int.intValue()
                            + 1));
                }
                word_vec.addElement(word);
            }
            //word_freq_list now filled

            max = word_vec.size();
            int max_scanpoint;
            String tmp_word, tmp_word2;
            for (int i = 0; i < max; i++) {
                word = (String) word_vec.get(i);
                //skip words starting with '_'
                if (word.startsWith("_")) {
                    continue;
                }
                // Only the part before the first '_' is checked against the stop list and for a
                // leading digit; it is not empty here because the word does not start with '_'.
                tmp_word = word.split("_")[0];
                //skip collocation stop words
                if (collocat_stop_list.get(tmp_word) != null) {
                    continue;
                }
                if (Character.isDigit( (tmp_word).charAt(0))) {
                    continue;
                }

                // The window ends SCAN_WINDOW words after i but not past the segment end: with
                // SCAN_WINDOW 6, i 2 and 5 words, middle is 9, cut to 5, so j runs over 3 and 4.
                if ( (middle = i + SCAN_WINDOW + 1) > max) {
                    middle = max;
                }

                count_f = true;
                // One window is counted for each kept first word, before and regardless of whether
                // any pair is found in it.
                SCAN_WINDOW_NUMBER++;
                for (int j = i + 1; j < middle; j++) {

                    tmp_word2 = (String) word_vec.get(j);
                    //skip words starting with '_'
                    if (tmp_word2.startsWith("_")) {
                        continue;
                    }
                    tmp_word2 = tmp_word2.split("_")[0];
                    //skip collocation stop words
                    if (collocat_stop_list.get(tmp_word2) != null) {
                        continue;
                    }
                    if (Character.isDigit( (tmp_word2).charAt(0))) {
                        continue;
                    }
                    // Keys are ordered as "first second", so "a b" and "b a" are counted
                    // separately; collectCollocates splits at the space, which no word holds.
                    String pair = word.concat(" ").concat( (String) word_vec.get(j));
                    // A pair counts once in each window of its first word and once for each
                    // occurrence of its second word, so the pair count never exceeds the
                    // frequency of either word and no cell of its table goes negative.
                    if (counted.containsKey(pair + "<" + i) || counted.containsKey(pair + ">" + j)) {
                        continue;
                    }
                    counted.put(pair + "<" + i, pair);
                    counted.put(pair + ">" + j, pair);
                    pairFreq(pair);
                }

            }

        }

    }

    /**
     * Adds one to the stored count of the pair, starting at 1 for a new key.
     */
    private void pairFreq(String pair) {
        Integer tmp_int = (Integer) word_pair_freq_list.get(pair);
        if (tmp_int == null) {
            word_pair_freq_list.put(pair, (new Integer(1)));
        } else {
            word_pair_freq_list.put(pair, new Integer(tmp_int.intValue() +
                    1));
        }
        return;
    }

    /**
     * n counts only pairs that pass every filter, and pairs come in alphabetical order, so the
     * token limit keeps the first MAX_TOK_NUM passing pairs alphabetically, not the highest
     * scoring ones.
     */
    private String collectCollocates(int affinityMeasureSelected) {

        StringBuffer buf = new StringBuffer();

        String w1 = "";
        String w2 = "";
        String s = "";
        int freq = 0;
        int n = 0;
        double affinity = 0D;
        double tscore = 0D;
        Iterator it = word_pair_freq_list.keySet().iterator();
        int a = 0;
        int b = 0;
        int ab = 0;
        int c = 0;
        int x = 0;

        while (it.hasNext()) {
            s = (String) it.next();
            freq = ( (Integer) word_pair_freq_list.get(s)).intValue();
            //word_pair_freq_list holds pairs with freq >=1
            if (USE_FREQ_FILTER && freq < MIN_F) {
                continue;
            }

            // Checked after the frequency filter, so pairs skipped there never use up the limit.
            if (LIMIT_TOK_NUM && (n >= MAX_TOK_NUM)) {
                break;
            }

            // Splits at the space between the two words.
            x = s.indexOf(" ");

            w1 = s.substring(0, x);
            w2 = s.substring(x + 1);

            ab = freq;
            // Cells of the 2x2 table: ab is the pair count, a and b the other occurrences of each
            // word, c the windows holding neither. With 100 windows, word counts 10 and 8 and ab
            // 4, a is 6, b is 4 and c is 86.
            a = ( (Integer) word_freq_list.get(w1)).intValue() - ab;
            b = ( (Integer) word_freq_list.get(w2)).intValue() - ab;
            c = SCAN_WINDOW_NUMBER - ab - a - b;
            // The small offset keeps a and b above zero for the divisions and logs in the scores.
            // For the numbers above, tScore gives 2 - (10 * 8) / (2 * 100) = 1.6, which is at or
            // below 1.65, so the pair is dropped while USE_T_FILTER is on.
            tscore = tScore(ab, a + 0.00001, b + 0.00001, c);

            if (USE_T_FILTER && tscore <= T_THRESHOLD) {
                continue;
            }
            affinity = associateScore(affinityMeasureSelected, ab, a + 0.00001, b + 0.00001, c);

            // The freq attribute holds the four cells separated by ';'; both scores are printed
            // with three decimals through fmt.
            buf.append("<colloc freq=\"" + ab + ";" + a + ";" + b + ";" + c +
                       "\" affinity=\"" +
                       fmt.format(affinity) + "\" tscore=\"" + fmt.format(tscore) +
                       "\">" + w1 + " " + w2 + "</colloc>\n");
            n++;
        }
        return "//All together " + n + " collocates are extracted:\n\n" +
                buf.toString();

    }

    /**
     * The arguments are the four cells of the table: pair_f both words, A_F first word only, B_F
     * second word only, N neither. Logs are base 2, by multiplying natural logs by NATLOG_TO_LOG2.
     * A zero pair count returns 0; collectCollocates never passes one, since every stored pair has
     * count 1 or more.
     */
    private double associateScore(int affinityMeasure,
                                  double pair_f,
                                  double A_F, double B_F, double N) {
        double result = 0;

        if (pair_f == 0) {
            return result;
        }

        switch (affinityMeasure) {
            case 1:
                //MI
                result = NATLOG_TO_LOG2 *
                        Math.log(pair_f /
                                 ( (pair_f + A_F) * (pair_f + B_F)));
                break;

            case 2:
                //MI2
                result = NATLOG_TO_LOG2 *
                        Math.log( (Math.pow(pair_f, 2)) /
                                 ( (pair_f + A_F) * (pair_f + B_F)));
                break;

            case 3:
                //MI3
                result = NATLOG_TO_LOG2 *
                        Math.log( (Math.pow(pair_f, 3)) /
                                 ( (pair_f + A_F) * (pair_f + B_F)));
                break;

            case 4:
                // Squared difference of the diagonal products over the four marginal totals, the
                // phi-squared form of a 2x2 table.
                result = Math.pow( (pair_f * N) - (A_F * B_F), 2) /
                        ( (pair_f + A_F) * (pair_f + B_F) * (B_F + N) * (A_F + N));
                break;

            case 5:
                //LL - Log Likelihood
                result = 2 *
                        ( (pair_f * NATLOG_TO_LOG2 * Math.log(pair_f)) +
                         (A_F * NATLOG_TO_LOG2 * Math.log(A_F))
                         + (B_F * NATLOG_TO_LOG2 * Math.log(B_F)) +
                         (N * NATLOG_TO_LOG2 * Math.log(N)) -
                         ( (pair_f + A_F) * NATLOG_TO_LOG2 *
                          Math.log(pair_f + A_F)) -
                         ( (pair_f + B_F) * NATLOG_TO_LOG2 *
                          Math.log(pair_f + B_F)) -
                         ( (A_F + N) * NATLOG_TO_LOG2 *
                          Math.log(A_F + N)) -
                         ( (B_F + N) * NATLOG_TO_LOG2 *
                          Math.log(B_F + N)) +
                         ( (pair_f + A_F + B_F + N) *
                          NATLOG_TO_LOG2 *
                          Math.log(pair_f + A_F + B_F + N))
                         );
                break;

            case 6:
                // Pair count over the geometric mean of both word totals.
                result = pair_f /
                        Math.sqrt( (pair_f + A_F) * (pair_f + B_F));
                break;

            case 7:
                result = (Math.pow(pair_f, 2) - (A_F * B_F)) /
                        ( (pair_f + A_F) * (pair_f + B_F));
                break;

            case 8:
                // Yule's Q form, (ad - bc) / (ad + bc), which stays between -1 and 1 for
                // non-negative cells.
                result = ( (pair_f * N) - (A_F * B_F)) /
                        ( (pair_f * N) + (A_F * B_F));
                break;

            case 9:
                // The case 6 score minus a correction of 1 / (2 * sqrt(first word total)).
                result = (pair_f /
                          Math.sqrt( (pair_f + A_F) * (pair_f + B_F))) -
                        (1 / (2 * Math.sqrt(pair_f + A_F)));
                break;

            case 10:
                // Evaluated left to right as (pair_f / 2) times the sum, so it is the mean of
                // pair_f over each word total.
                result = pair_f / 2 *
                        ( (1 / (pair_f + A_F)) + (1 / (pair_f + B_F)));
                break;

            case 11:
                // Pair count over the number of windows holding either word.
                result = pair_f / (pair_f + A_F + B_F);
                break;

            default:
                // Unknown measure numbers fall back to the case 2 formula.
                result = NATLOG_TO_LOG2 *
                        Math.log( (Math.pow(pair_f, 2)) /
                                 ( (pair_f + A_F) * (pair_f + B_F)));
                break;
        }

        return result;
    }

    /**
     * Observed pair count minus the count expected from the word totals and N, divided by the
     * square root of the observed count; a zero count returns 0.
     */
    private double tScore(double corpus_f, double A_F, double B_F, double N) {
        double result = 0;
        if (corpus_f == 0) {
            return result;
        }
        result = Math.sqrt(corpus_f) -
                ( ( (corpus_f + A_F) * (corpus_f + B_F)) /
                 (Math.sqrt(corpus_f) * (corpus_f + A_F + B_F + N)));

        return result;
    }

    private void uploadColStopList(String path) {
        // Always read as UTF8, whatever encoding is given for the corpus files.
        String station_file = osf.getStringFromFile(path, "UTF8");
        StringTokenizer str_tok = new StringTokenizer(station_file, " \n\t\r");
        String sta_name;
        while (str_tok.hasMoreTokens()) {
            sta_name = str_tok.nextToken().trim();
            if (!sta_name.equals("") && !sta_name.startsWith("/*")) {
                collocat_stop_list.put(sta_name, "OK");
            }
        }
        return;
    }

    private DecimalFormat fmt = new DecimalFormat("0.000");
    private DecimalFormat intfmt = new DecimalFormat("0000");

    private OpenSaveFile osf = new OpenSaveFile();
    private Hashtable collocat_stop_list;

    private String UNC_PATH;

    private Hashtable word_to_collocate_freq_map;

    private static final double NATLOG_TO_LOG2 = 1.4426950408889634079373697955685;
    private double T_THRESHOLD;
    /**
     * Windows counted in the current call; collectCollocates uses it as the total of each table.
     */
    private int SCAN_WINDOW_NUMBER;
}
