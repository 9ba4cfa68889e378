/*
 * Builds word co-occurrence counts from raw text or files and turns them into tab-separated
 * matrices or a ranked list of collocates. Text is cut at punctuation into phrases, and each word
 * that is not stop-listed is paired with the words that follow it within a window; collectFreq
 * stores these counts in a sorted map that all later steps read. freqMatrixToVector selects the
 * keys that pass the frequency and count filters and lays out a square Vector matrix whose first
 * row and first column hold the words, recording each word's window count in key_freq_map as a
 * side effect. scaleFreqMatrix, extractEuclideanMatrix and getContScoreMatrix consume that matrix,
 * and scaling reads key_freq_map, so it must follow freqMatrixToVector. Nothing here clears the
 * counts, so each extraction call on an object adds to what earlier calls gathered.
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

/**
 * Rows of every matrix built here are base words and columns are the words that followed them, so
 * a matrix is generally not symmetric: cell [x][y] counts y after x only.
 */
public class Collocation {


    // ---------------------------- Constructors ------------------------------
    public Collocation(String unc_path) {

        // UNC_PATH is joined to the stop-word path by plain concatenation, so it needs its own
        // trailing separator, e.g. "data/" gives "data/lexicon/English_stopwords.txt".
        UNC_PATH = unc_path;

        // Defaults are a window of six following words, at most 500 base words per matrix, a
        // frequency filter that is off with a minimum of 3, and a t-score cut-off of 1.65 for
        // contingency output.
        MAX_DISTANCE = 6;
        // These token and frequency settings are static fields, so constructing another instance
        // resets them for every instance in the process.
        LIMIT_TOK_NUM = true;
        USE_FREQ_FILTER = false;
        MAX_TOK_NUM = 500;
        MIN_F = 3;
        T_THRESHOLD = 1.65;

        key_freq_map = new Hashtable();
        collocat_stop_list = new Hashtable();
        // A TreeMap keeps keys in natural String order, so the MAX_TOK_NUM limit later keeps the
        // alphabetically first words, not the most frequent ones.
        collocat_matrix = Collections.synchronizedMap(new TreeMap());
        // Words are lower-cased before they are looked up in this list, so an entry matches only
        // if it is stored in lower case.
        uploadColStopList(UNC_PATH + "lexicon/English_stopwords.txt");

    }

    // --------------------------------------------------------------------------
    public String getScaledMatrix(String text) {

        // Unlike getFreqMatrix there is no blank-text check here; the new counts add to whatever
        // this instance already holds.
        extractFreqMatrix(text);

        // Scaling matrix:
        return vectorToString2(scaleFreqMatrix(freqMatrixToVector()));

    }

    // --------------------------------------------------------------------------
    public String getScaledMatrix(File files[], String filename_codpage) {

        // All files are merged into the same counts before one matrix is built, so the result
        // covers the files together.
        extractFMatrixFromFiles(files, filename_codpage);
        return vectorToString2(scaleFreqMatrix(freqMatrixToVector()));

    }

    // --------------------------------------------------------------------------
    public String getEuclideanMatrix(String text) {

        // Distances are taken between rows after scaling, so they compare profiles of scaled
        // association values rather than raw counts.
        extractFreqMatrix(text);

        // Scaling matrix:
        Vector scaled_matrix_vect = scaleFreqMatrix(freqMatrixToVector());

        // Euclidean distance:
        return vectorToString2(extractEuclideanMatrix(scaled_matrix_vect));

    }

    // --------------------------------------------------------------------------
    public Vector getEuclideanMatrixVect(String text) {

        // Same steps as getEuclideanMatrix(String), but it returns the distance matrix itself: row
        // 0 is the header and each later row starts with its word.
        extractFreqMatrix(text);

        // Scaling matrix:
        Vector scaled_matrix_vect = scaleFreqMatrix(freqMatrixToVector());

        // Euclidean distance:
        return extractEuclideanMatrix(scaled_matrix_vect);

    }

    // --------------------------------------------------------------------------
    public String getEuclideanMatrix(File files[], String filename_codpage) {

        extractFMatrixFromFiles(files, filename_codpage);
        Vector scaled_matrix_vect = scaleFreqMatrix(freqMatrixToVector());

        // Euclidean distance:
        return vectorToString2(extractEuclideanMatrix(scaled_matrix_vect));

    }

    // --------------------------------------------------------------------------
    public Vector getEuclideanMatrixVect(File files[], String filename_codpage) {

        extractFMatrixFromFiles(files, filename_codpage);
        Vector scaled_matrix_vect = scaleFreqMatrix(freqMatrixToVector());

        // Euclidean distance:
        return extractEuclideanMatrix(scaled_matrix_vect);

    }

    // --------------------------------------------------------------------------
    public Vector getVectorOfFreqMatrix(String text) {

        // Blank or whitespace-only text returns null and leaves the stored counts untouched; a
        // null text fails at trim.
        if (text.trim().equals("")) return null;
        extractFreqMatrix(text);
        return freqMatrixToVector();

    }

    // --------------------------------------------------------------------------
    public String getFreqMatrix(String text) {

        if (text.trim().equals("")) return null;
        extractFreqMatrix(text);
        return vectorToString2(freqMatrixToVector());

    }

    // --------------------------------------------------------------------------
    public String getFreqMatrix(File files[], String filename_codpage) {

        // When files is null the counts stay as they are, so the matrix reflects only input from
        // earlier calls.
        extractFMatrixFromFiles(files, filename_codpage);
        return vectorToString2(freqMatrixToVector());

    }

    // --------------------------------------------------------------------------
    public String getContingencyCollocates(int measure, File files[], String filename_codpage) {

        // measure picks one of the association codes declared at the end of the class; any other
        // value falls through to the MI formula.
        extractFMatrixFromFiles(files, filename_codpage);
        return getContScoreMatrix(freqMatrixToVector(), measure);

    }

    // --------------------------------------------------------------------------
    public void setScanDistance(int max_dist) {

        // The window is read only during extraction, so it affects text processed after this call;
        // counts already stored keep the window they were made with.
        MAX_DISTANCE = max_dist;

    }

    // --------------------------------------------------------------------------
    public void setMinFrequency(int min_frequency) {

        // MIN_F takes effect only after useFreqFilter(true) has been called.
        MIN_F = min_frequency;

    }

    // --------------------------------------------------------------------------
    public void limitTokenNumber(boolean limit_it) {

        LIMIT_TOK_NUM = limit_it;

    }

    // --------------------------------------------------------------------------
    public void useFreqFilter(boolean use_it) {

        USE_FREQ_FILTER = use_it;

    }

    // --------------------------------------------------------------------------
    public void setMaxTokenNumber(int max_num) {

        // The limit is applied when a matrix is built, not while counting, so changing it after
        // extraction still changes the next matrix.
        MAX_TOK_NUM = max_num;

    }

    // --------------------------------------------------------------------------
    public int getMaxTokenNumber() {

        return MAX_TOK_NUM;

    }

    // --------------------------------------------------------------------------
    public int getMinFreqThreshold() {

        return MIN_F;

    }

    // --------------------------------------------------------------------------
    public boolean isTokenNumberLimited() {

        return LIMIT_TOK_NUM;

    }

    // --------------------------------------------------------------------------
    private String getContScoreMatrix(Vector freqMatrixVect, int score_code) {

        // The matrix is square: size counts the header row plus one row per word, and the same
        // index selects a word's row and its column.
        int size = freqMatrixVect.size();
        Vector header = (Vector) freqMatrixVect.get(0);
        double freq_corp = 0.0;
        word_to_collocate_freq_map = new Hashtable();
        // col_freq[ii] collects column totals, i.e. how often word ii followed any listed word;
        // index 0 stays unused because column 0 holds labels.
        double[] col_freq = new double[size];
        int count = 0;

        // Calculates word total freqs in corpus:
        for (int i = 1; i < size; i++) {

            String token = (String) header.get(i);
            Vector row = (Vector) freqMatrixVect.get(i);
            double freq_word = 0.0;

            for (int ii = 1; ii < size; ii++) {
                freq_word = freq_word + ((Double) row.get(ii)).doubleValue();
                col_freq[ii] = col_freq[ii] + ((Double) row.get(ii)).doubleValue();
            }

            // freq_corp ends as the sum of all cells, the number of counted pairs among the listed
            // words, and serves as the table total N.
            freq_corp = freq_corp + freq_word;
            word_to_collocate_freq_map.put(token, new Double(freq_word));

        }

        // Scoring matrix:
        StringBuffer output = new StringBuffer();
        for (int i = 1; i < size; i++) {

            String base_word = (String) header.get(i);
            // freq_xx is the base word's row total stored in the first loop, so both loops must
            // see the same matrix.
            double freq_xx = ((Double) word_to_collocate_freq_map.get(base_word)).doubleValue();
            Vector row = (Vector) freqMatrixVect.get(i);
            Vector result = new Vector();
            double fit_sum = 0.0;

            for (int ii = 1; ii < size; ii++) {

                // The diagonal is always zero and is skipped, as are unseen pairs, so every table
                // scored below has a nonzero a.
                if (i == ii) continue;

                double freq_xy = ((Double) row.get(ii)).doubleValue();
                if (freq_xy == 0.0) continue;

                ContingencyData1 bean = new ContingencyData1();
                String collocat = (String) header.get(ii);
                // a is the pair count, b the rest of the base word's row total, c the rest of the
                // collocate's column total, and d what remains of the corpus total.
                // Example: pair 4, base total 10, collocate total 8 and corpus 100 give b 6, c 4,
                // d 86.
                double freq_yy = col_freq[ii];
                bean.COLLOCATE = collocat;
                bean.A = freq_xy;
                bean.B = freq_xx - bean.A;
                bean.C = freq_yy - bean.A;
                bean.D = freq_corp - bean.A - bean.B - bean.C;
                bean.T_SCORE = tScore(bean.A, bean.B, bean.C, bean.D);
                // With the example above, t = 2 - 80/(2*100) = 1.6, below 1.65, so that pair is
                // dropped before any association score is computed.
                if (bean.T_SCORE < T_THRESHOLD) continue;
                bean.SCORE = associateScore(score_code, bean.A, bean.B, bean.C, bean.D);
                result.add(bean);

            }

            if (result.size() > 0) {

                // Sorting result:
                java.util.Collections.sort(result, new ContingencyData1Comparator(false));

                // count numbers base words that keep at least one collocate, not individual pairs;
                // intfmt pads it to four digits, e.g. 3 becomes 0003.
                count++;
                output.append(intfmt.format(count) + "  " + base_word + " <=>");

                int rssize = result.size();
                for (int ixx = 0; ixx < rssize; ixx++) {

                    ContingencyData1 bean = (ContingencyData1) result.get(ixx);
                    // Each entry reads collocate[score/t-score], both written to three decimals.
                    output.append(" " + bean.COLLOCATE + "[" + fmt.format(bean.SCORE) + "/" + fmt.format(bean.T_SCORE) + "]");

                }

                output.append("\n");

            } // Strong collocations exist.

        } // End of main loop.

        return "All together " + count + " collocates are extracted:\n\n" + output.toString();
    }

    // --------------------------------------------------------------------------
    private double associateScore(int score_code, double a, double b, double c, double d) {

        double score = 0.0;

        // A zero pair count returns 0.0 before any logarithm or division, so log(0) is never taken
        // on a.
        if (a == 0.0) return score;

        switch (score_code) {

            case YULE1: {
                // NATLOG_TO_LOG2 is 1/ln 2 and turns natural logs into base-2 logs; with a 4, b 6,
                // c 4 this gives log2(4/80), about -4.32.
                score = NATLOG_TO_LOG2 * Math.log(a / ((a + b) * (a + c)));
                break;
            }

            case MI: {
                // Same numbers: 16/(10*8) = 0.2, and log2(0.2) is about -2.32.
                score = NATLOG_TO_LOG2 * Math.log(Math.pow(a, 2.0) / ((a + b) * (a + c)));
                break;
            }

            case MICUBE: {
                // Cubing a raises the weight of frequent pairs: 64/80 = 0.8 gives about -0.32.
                score = NATLOG_TO_LOG2 * Math.log(Math.pow(a, 3.0) / ((a + b) * (a + c)));
                break;
            }

            case NMI: {
                // Squared cross-product difference over the four margin products; with d 86, (344
                // - 24)^2 / (10*8*90*92) is about 0.155.
                score = Math.pow((a * d) - (b * c), 2.0) / ((a + b) * (a + c) * (c + d) * (b + d));
                break;
            }

            case LL: {
                // Doubled sum of x log x over the four cells, minus the same over the four
                // margins, plus N log N, all in base 2.
                score = 2 * ((a * NATLOG_TO_LOG2 * Math.log(a)) + (b * NATLOG_TO_LOG2 * Math.log(b)) + (c * NATLOG_TO_LOG2 * Math.log(c)) + (d * NATLOG_TO_LOG2 * Math.log(d)) - ((a + b) * NATLOG_TO_LOG2 * Math.log(a + b)) - ((a + c) * NATLOG_TO_LOG2 * Math.log(a + c)) - ((b + d) * NATLOG_TO_LOG2 * Math.log(b + d)) - ((c + d) * NATLOG_TO_LOG2 * Math.log(c + d)) + ((a + b + c + d) * NATLOG_TO_LOG2 * Math.log(a + b + c + d)));
                break;
            }

            case DICE: {
                // Pair count over the geometric mean of the two margins: 4/sqrt(80) is about
                // 0.447.
                score = a / Math.sqrt((a + b) * (a + c));
                break;
            }

            case FSCORE: {
                // (16 - 24)/80 = -0.1, so this score turns negative whenever b*c exceeds a
                // squared.
                score = (Math.pow(a, 2.0) - (b * c)) / ((a + b) * (a + c));
                break;
            }

            case GK: {
                // Ranges from -1 to 1; the example gives 320/368, about 0.870.
                score = ((a * d) - (b * c)) / ((a * d) + (b * c));
                break;
            }

            case CDICE: {
                // Dice value minus a term that shrinks as the base total grows: 0.447 -
                // 1/(2*sqrt(10)) is about 0.289.
                score = (a / (Math.sqrt((a + b) * (a + c)))) - (1 / (2 * Math.sqrt(a + b)));
                break;
            }

            case PGDICE: {
                // Mean of the pair's share of each margin: 2*(1/10 + 1/8) = 0.45.
                score = (a / 2) * ((1 / (a + b)) + (1 / (a + c)));
                break;
            }

            case JACCARD: {
                // Pair count over all pairs involving either word: 4/14 is about 0.286.
                score = a / (a + b + c);
                break;
            }

            default: {
                // Unknown codes, including 0, get the same formula as MI.
                score = NATLOG_TO_LOG2 * Math.log(Math.pow(a, 2.0) / ((a + b) * (a + c)));
                break;
            }

        }

        return score;

    }

    // --------------------------------------------------------------------------
    private double tScore(double a, double b, double c, double d) {

        double t_score = 0.0;

        // A zero pair count yields 0.0, which is below T_THRESHOLD, so such pairs never pass.
        if (a == 0.0) return t_score;

        // Equivalent to (a - E)/sqrt(a), where E = (a+b)(a+c)/N is the pair count expected if the
        // two words were independent.
        t_score = Math.sqrt(a) - ((a + b) * (a + c) / (Math.sqrt(a) * (a + b + c + d)));
        return t_score;

    }

    // ============================ Processing ================================
    // --------------------------------------------------------------------------
    private void extractFMatrixFromFiles(File files[], String filename_codpage) {

        // A null array returns at once and leaves the counts unchanged.
        if (files == null) return;

        int size = files.length;
        for (int i = 0; i < size; i++) {
            System.out.println("Processing file: \"" + files[i].getName() + "\"");
            // A progress line goes to standard output for each file, and the file's text is read
            // with the given code page name.
            extractFreqMatrix(osf.getStringFromFile(files[i], filename_codpage));
        }

    }

    // --------------------------------------------------------------------------
    private String extractCollocation(Vector frequencyMatrixVect, boolean output_best_only, double threshold) {

        int size = frequencyMatrixVect.size();
        Vector header = (Vector) frequencyMatrixVect.get(0);
        StringBuffer output = new StringBuffer();
        int count = 0;

        for (int i = 1; i < size; i++) {

            Vector row = (Vector) frequencyMatrixVect.get(i);
            String base_word = (String) row.get(0);
            int rwsize = row.size();
            Vector result = new Vector();

            for (int ii = 1; ii < rwsize; ii++) {

                if (i == ii) continue;

                double freq_xy = ((Double) row.get(ii)).doubleValue();

                result.addElement(new CollocateData2(
                        (String) header.get(ii),
                        ii,
                        freq_xy));
            }

            // Descending order:
            java.util.Collections.sort(result, new ColcatDataComparator(true));

            StringBuffer descr = new StringBuffer();
            if (!output_best_only) {

                for (int ixx = 0; ixx < result.size(); ixx++) {

                    CollocateData2 bean = (CollocateData2) result.get(ixx);
                    if (bean.SCORE >= threshold) break;
                    descr.append(" " + bean.TOKEN + "[" + fmt.format(bean.SCORE) + "]");

                }

            } else {

                CollocateData2 bean = (CollocateData2) result.get(0);
                if (bean.SCORE < threshold) {
                    descr.append(" " + bean.TOKEN + "[" + fmt.format(bean.SCORE) + "]");
                }

            }

            if (descr.length() > 0) {
                count++;
                output.append(intfmt.format(count) + "  " + base_word + " <=>" + descr.toString() + "\n");
            }

        }

        return "All together " + count + " collocates are extracted:\n\n" + output.toString();
    }

    // --------------------------------------------------------------------------
    private void extractFreqMatrix(String text) {

        // Separating sentences in text:
        StringTokenizer phrases = new StringTokenizer(text, ".,?!\"'():;/-*&");
        // tokens is reused and cleared for each phrase, so windows never reach across a
        // punctuation mark.
        Vector tokens = new Vector();

        while (phrases.hasMoreTokens()) {

            // Apostrophes and hyphens are phrase breaks too, so "don't" leaves "don" and "t" in
            // separate phrases that never pair.
            String word_phrase = phrases.nextToken().trim();
            if (word_phrase.length() == 0) continue;
            StringTokenizer words_in_phrase = new StringTokenizer(word_phrase, " \t\n\r");
            tokens.clear();

            // Reading phrase:
            while (words_in_phrase.hasMoreTokens()) tokens.addElement(words_in_phrase.nextToken());

            int size = tokens.size();
            int max_dist = 0;

            for (int i = 0; i < size; i++) {

                // Only the base word is tested for leading or trailing digits; a following word is
                // checked only against the stop list, so "2024" can appear as a collocate but
                // never as a base.
                String token = ((String) tokens.get(i)).toLowerCase();

                // Filter:
                if (collocat_stop_list.get(token) != null) continue;

                // Digits at the beginning or at the end of a token:
                if ((Character.isDigit(token.charAt(0))) | (Character.isDigit(token.charAt(token.length() - 1)))) continue;

                // max_dist is an exclusive end: with 10 tokens and MAX_DISTANCE 6, i = 2 scans
                // positions 3 to 8 and i = 7 scans only 8 and 9.
                if ((i + MAX_DISTANCE + 1) > size) max_dist = size;
                else max_dist = i + MAX_DISTANCE + 1;
                // Arms collectFreq to count this window once in FREQ; if every following word is
                // stop-listed, nothing is stored and FREQ does not change.
                count_f = true;

                // Scanning:
                for (int ii = i + 1; ii < max_dist; ii++) {

                    String collocat = ((String) tokens.get(ii)).toLowerCase();
                    // Filter:
                    if (collocat_stop_list.get(collocat) != null) continue;

                    // Storing frequency:
                    collectFreq(token, collocat);

                }

            }

        }

    }

    // --------------------------------------------------------------------------
    private void collectFreq(String Key, String collocat) {

        // Entries are keyed by base word; COLLOCAT_FREQUENCY maps each following word to how often
        // it appeared in that word's windows.
        CollocateData cdr = (CollocateData) collocat_matrix.get(Key);
        if (cdr == null) {
            CollocateData new_cdr = new CollocateData(Key);
            // The window that creates the entry is its first.
            new_cdr.FREQ = 1;
            count_f = false;
            new_cdr.COLLOCAT_FREQUENCY.put(collocat, new Integer(1));
            collocat_matrix.put(Key, new_cdr);
        } else {
            // FREQ counts base-token windows, not pairs: extractFreqMatrix sets count_f before
            // each window, and only the first update of the entry in that window bumps FREQ and
            // clears the flag.
            if (count_f) {
                cdr.FREQ++;
                count_f = false;
            }
            // Repeats of the same pair in one window add one each time, so "a b b" with "a" as
            // base counts "b" twice.
            Integer fr = (Integer) cdr.COLLOCAT_FREQUENCY.get(collocat);
            if (fr == null) {
                cdr.COLLOCAT_FREQUENCY.put(collocat, new Integer(1));
            } else {
                int i_fr = fr.intValue();
                cdr.COLLOCAT_FREQUENCY.put(collocat, new Integer(i_fr + 1));
            }
            collocat_matrix.put(Key, cdr);
        }

    }

    // --------------------------------------------------------------------------
    private Vector freqMatrixToVector() {

        // Collecting key words:
        Iterator key_iterator = collocat_matrix.keySet().iterator();
        // Key order is the map's sorted order, so the kept words appear alphabetically in both the
        // header and the rows.
        Vector tokens = new Vector();
        int count = 0;
        while (key_iterator.hasNext()) {

            String token = (String) key_iterator.next();
            CollocateData cdr = (CollocateData) collocat_matrix.get(token);
            // Frequency filter:
            if ((USE_FREQ_FILTER) & (cdr.FREQ < MIN_F)) continue;
            // Token amount filter:
            if (LIMIT_TOK_NUM) {
                // The loop stops after MAX_TOK_NUM accepted words; words skipped by the frequency
                // filter do not use up the limit.
                if (count >= MAX_TOK_NUM) break;
                count++;
            }
            tokens.addElement(token);

        }

        // Matrix:
        Vector rows = new Vector();

        // Matrix head:
        Vector row_head = new Vector();
        // "NULL" is a label for the corner cell, so header index i names the word of row i.
        row_head.addElement("NULL");
        int size = tokens.size();
        for (int i = 0; i < size; i++) row_head.addElement((String) tokens.get(i));
        rows.addElement(row_head);

        // Filling matrix:
        for (int i = 0; i < size; i++) {

            Vector row = new Vector();
            String token = (String) tokens.get(i);
            row.addElement(token);
            CollocateData cdr = (CollocateData) collocat_matrix.get(token);
            // key_freq_map is filled as a side effect for scaleFreqMatrix; entries from earlier
            // builds stay, while the current words are overwritten.
            key_freq_map.put(token, new Double(cdr.FREQ));
            for (int ii = 0; ii < size; ii++) {
                String collocat2 = (String) tokens.get(ii);
                Integer colocat_freq = (Integer) cdr.COLLOCAT_FREQUENCY.get(collocat2);
                double i_colocat_freq;
                // The diagonal is forced to zero, and counts for words outside the kept list are
                // left out, so row sums can be smaller than the stored counts.
                if ((colocat_freq == null) | (collocat2.equals(token))) i_colocat_freq = 0;
                else i_colocat_freq = colocat_freq.intValue();
                row.addElement(new Double(i_colocat_freq));
            }
            rows.addElement(row);
        }

        return rows;

    }

    // --------------------------------------------------------------------------
    private Vector scaleFreqMatrix(Vector freqMatrixVect) {

        // The header row is reused as is, so the scaled matrix keeps the same word order and
        // indexes.
        Vector rows = new Vector();
        int size = freqMatrixVect.size();
        Vector header = (Vector) freqMatrixVect.get(0);
        rows.addElement(header);
        for (int i = 1; i < size; i++) {
            String key_word = (String) header.get(i);
            // The lookup fails on a word missing from key_freq_map, so the input must come from
            // freqMatrixToVector.
            double freq_keyword = ((Double) key_freq_map.get(key_word)).doubleValue();
            Vector row_in = (Vector) freqMatrixVect.get(i);
            Vector row_sc = new Vector();
            row_sc.addElement(key_word);
            for (int ii = 1; ii < size; ii++) {
                String collocat = (String) header.get(ii);
                double freq_collocat, freq_key_col;
                if (i == ii) {
                    // A word's similarity to itself is fixed at 1 and does not come from counts.
                    row_sc.addElement(new Double(1));
                    continue;
                }
                freq_collocat = ((Double) key_freq_map.get(collocat)).doubleValue();
                freq_key_col = ((Double) row_in.get(ii)).doubleValue();
                // With window counts 10 and 8 and pair count 4, code 0 gives 4/(10 + 8 - 4), about
                // 0.286.
                row_sc.addElement(new Double(score(0, freq_keyword, freq_collocat, freq_key_col)));
            }
            rows.addElement(row_sc);
        }

        return rows;

    }

    // --------------------------------------------------------------------------
    private Vector extractEuclideanMatrix(Vector scoreMatrixVect) {

        Vector rows = new Vector();
        Vector header = (Vector) scoreMatrixVect.get(0);
        // Row 0 is carried over, so word positions match the scaled matrix.
        rows.addElement(header);
        int size = scoreMatrixVect.size();

        for (int i = 1; i < size; i++) {

            String key_word = (String) header.get(i);
            Vector row = (Vector) scoreMatrixVect.get(i);
            Vector row_score = new Vector();
            row_score.addElement(key_word);
            for (int ii = 1; ii < size; ii++) {
                Vector collocat_row = (Vector) scoreMatrixVect.get(ii);
                // Every pair of rows is compared, so the result is symmetric with zeros on the
                // diagonal.
                double euc_dist = eucDist(row, collocat_row);
                row_score.addElement(new Double(euc_dist));
            }
            rows.addElement(row_score);

        }

        return rows;
    }

    // --------------------------------------------------------------------------
    private double eucDist(Vector row1, Vector row2) {

        int size = row1.size();
        double distance = 0.0;
        // Index 0 holds the label and is skipped; for rows [x, 1, 0.5] and [y, 0.5, 1] the
        // distance is sqrt(0.25 + 0.25), about 0.707.
        for (int i = 1; i < size; i++) distance = distance + Math.pow(((Double) row1.get(i)).doubleValue() - ((Double) row2.get(i)).doubleValue(), 2.0);
        return Math.sqrt(distance);

    }

    // --------------------------------------------------------------------------
    private double score(int score_code, double freq_keyword, double freq_collocate, double freq_key_col) {

        // Code 0 divides the pair count by the union of the two counts; other codes divide by
        // their geometric mean, e.g. 4/sqrt(10*8), about 0.447.
        if (score_code == 0) return freq_key_col / (freq_keyword + freq_collocate - freq_key_col);
        else return freq_key_col / Math.sqrt(freq_keyword * freq_collocate);

    }

    // --------------------------------------------------------------------------
    private String matrixToString() {

        // Collecting key words:
        Iterator key_iterator = collocat_matrix.keySet().iterator();
        Vector tokens = new Vector();
        int count = 0;
        while (key_iterator.hasNext()) {

            String token = (String) key_iterator.next();
            CollocateData cdr = (CollocateData) collocat_matrix.get(token);
            // Frequency filter:
            if ((USE_FREQ_FILTER) & (cdr.FREQ < MIN_F)) continue;
            // Token amount filter:
            if (LIMIT_TOK_NUM) {

                if (count >= MAX_TOK_NUM) break;
                count++;

            }
            tokens.addElement(token);

        }

        // Producing output matrix:
        StringBuffer output = new StringBuffer();

        // Matrix head:
        output.append("NULL\t");
        int size = tokens.size();
        for (int i = 0; i < size; i++) output.append(tokens.get(i) + "\t");
        output.append("\n");

        // Filling matrix:
        for (int i = 0; i < size; i++) {

            String token = (String) tokens.get(i);
            CollocateData cdr = (CollocateData) collocat_matrix.get(token);
            output.append(token + "(" + cdr.FREQ + ")" + "\t");
            for (int ii = 0; ii < size; ii++) {
                String collocat = (String) tokens.get(ii);
                Integer colocat_freq = (Integer) cdr.COLLOCAT_FREQUENCY.get(collocat);
                int i_colocat_freq;
                if ((colocat_freq == null) | (collocat.equals(token))) i_colocat_freq = 0;
                else i_colocat_freq = colocat_freq.intValue();
                output.append(i_colocat_freq + "\t");
            }
            output.append("\n");
        }

        return output.toString();
    }

    // --------------------------------------------------------------------------
    private void uploadColStopList(String collocation_filter_file) {

        // The list is always read as UTF-8, whatever code page the texts use.
        String text = osf.getStringFromFile(collocation_filter_file, "UTF8");
        StringTokenizer tokens = new StringTokenizer(text, " \n\t\r");

        while (tokens.hasMoreTokens()) {

            String word = tokens.nextToken().trim();

            if (word.equals("")) continue;
            if (word.startsWith("/*")) continue;
            // The value is a placeholder; only the presence of the key is checked during
            // extraction.
            collocat_stop_list.put(word, "OK");

        }

    }

    // --------------------------------------------------------------------------
    private String vectorToString(Vector vect) {

        StringBuffer output = new StringBuffer();
        int size = vect.size();
        for (int i = 0; i < size; i++) {

            Vector row = (Vector) vect.get(i);
            int rwsize = row.size();
            for (int ii = 0; ii < rwsize; ii++) output.append(row.get(ii) + "\t");
            output.append("\n");

        }

        return output.toString();

    }

    // --------------------------------------------------------------------------
    private String vectorToString2(Vector vect) {

        StringBuffer output = new StringBuffer();
        int size = vect.size();
        // The header length is used for the number of both rows and columns, so the input must be
        // square.
        Vector header = (Vector) vect.get(0);

        for (int i = 0; i < size; i++) {
            output.append(header.get(i) + "\t");
        }
        output.append("\n");

        for (int i = 1; i < size; i++) {

            Vector row = (Vector) vect.get(i);
            output.append(row.get(0) + "\t");

            for (int ii = 1; ii < size; ii++) {
                // Every cell after the label is cast to Double and written to three decimals.
                output.append(fmt.format(((Double) row.get(ii)).doubleValue()) + "\t");
            }

            output.append("\n");

        }

        return output.toString();

    }

    // ============================== Vars =====================================
    private int MAX_DISTANCE;
    /**
     * Base word to CollocateData; it grows with each extraction and is read by every matrix build.
     */
    private Map collocat_matrix;
    private static int MAX_TOK_NUM;
    private static boolean LIMIT_TOK_NUM;
    private static int MIN_F;
    private static boolean USE_FREQ_FILTER;
    /**
     * Set per base word in extractFreqMatrix and cleared by collectFreq after the first FREQ
     * update for that window.
     */
    private boolean count_f;
    /**
     * Word to window count as a Double, written by freqMatrixToVector and read by scaleFreqMatrix.
     */
    private Hashtable key_freq_map;
    /**
     * Three decimals for scores, e.g. 0.28571 prints as 0.286.
     */
    private DecimalFormat fmt = new DecimalFormat("0.000");
    /**
     * Four-digit zero-padded line numbers in the collocate listing.
     */
    private DecimalFormat intfmt = new DecimalFormat("0000");
    private OpenSaveFile osf = new OpenSaveFile();
    private Hashtable collocat_stop_list;
    private String UNC_PATH;
    /**
     * Rebuilt on each getContScoreMatrix call with each listed word's row total.
     */
    private Hashtable word_to_collocate_freq_map;
    // Association measure codes:
    private static final int YULE1 = 1;
    /**
     * Codes passed as measure to getContingencyCollocates and matched in associateScore.
     */
    private static final int MI = 2;
    private static final int MICUBE = 3;
    private static final int NMI = 4;
    private static final int LL = 5;
    private static final int DICE = 6;
    private static final int FSCORE = 7;
    private static final int GK = 8;
    private static final int CDICE = 9;
    private static final int PGDICE = 10;
    private static final int JACCARD = 11;
    /**
     * 1/ln 2; multiplying a natural log by it gives the base-2 log.
     */
    private static final double NATLOG_TO_LOG2 = 1.4426950408889634;
    /**
     * Set only in the constructor, as no method here changes it.
     */
    private double T_THRESHOLD;
    // ================================= End of Class ==========================

}
