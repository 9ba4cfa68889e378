/*
 * Holds one cluster during Cluster's merging: a TreeSet of tokens or nested TreeSets, its member
 * row indices, the merge's ESS and ESS increase (-1 when unmerged) and the merge round.
 */
package pelvavio;

import java.util.TreeSet;
import java.util.Vector;

public class ClusterData2 {
    private Vector inctance_indx;
    private double ess;
    private double incr_ess;
    private int depth;
    private TreeSet cluster;

    public ClusterData2(TreeSet cluster, double ess, double incr_ess) {
	this.ess = ess;
	this.incr_ess = incr_ess;
	this.cluster = cluster;
	this.depth = 1;
	this.inctance_indx = new Vector();	
    }

    public double getEss() {
	return ess;
    }

    public void updateCluster(TreeSet cluster){
	this.cluster = cluster;	
    }

    public TreeSet getCluster(){
	return cluster;		
    }

    public void setDepth(int depth){
	this.depth = depth;
    }

    public int getDepth() {
	return depth;
    }

    public void addInstanceIndex(Object inst_index){
	this.inctance_indx.addElement(inst_index);
    }

    /**
     * Returns the live list; Cluster fills new clusters by adding to it.
     */
    public Vector getInstIndex() {
	return inctance_indx;
    }

}
