package pelvavio;

/**
 * One collocate's contingency table, filled by Collocation and sortable with
 * ContingencyData1Comparator: A the pair count, B and C the rest of each word's total, D the
 * remainder of the corpus total, with the pair's t-score and measure score.
 */
public class ContingencyData1 {
    public String COLLOCATE;
    public double A;
    public double B;
    public double C;
    public double D;
    public double T_SCORE;
    public double SCORE;

    public ContingencyData1() {
    }
}
