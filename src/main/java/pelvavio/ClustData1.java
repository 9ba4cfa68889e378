package pelvavio;

public class ClustData1{
    public int SUB_CLUST1;
    public int SUB_CLUST2;
    public double INCR_ESS;	//increasing in ess after pooling
    public double ESS;     //ESS of the combined subclass
    
    /**
     * SUB_CLUST1 and SUB_CLUST2 are the indices of the two merged parts; ESS holds the pooled
     * total.
     */
    public ClustData1(int c_1, int c_2, double ess, double incr_ess) {
	SUB_CLUST1 = c_1;
	SUB_CLUST2 = c_2;
	ESS = ess;
	INCR_ESS = incr_ess;
    }
}
