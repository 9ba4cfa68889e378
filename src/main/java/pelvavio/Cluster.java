package pelvavio;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

public class Cluster {
    /**
     * ESS_THRESHOLD applies unless the distance filter is switched on.
     */
    private double ESS_THRESHOLD = 100;
    private double DIST_THRESHOLD = 1;
    private boolean use_dist_threshold = false; //if false, ess_threshold is used
    private boolean use_ess_threshold;

    private int VAR_NUMBER; //number instances to be clustered.			 
    private double[][] Matrix;
    int TOL_CLST_DEPTH;
    private Vector token_list;
    private TreeSet cluster_tree; 

    StringBuffer treeoutput;

    /**
     * Row 0 of data_matrix is the token list. Rows and columns 1 onward hold Doubles, and each row
     * needs at least size() entries. Row and column 0 of Matrix stay zero.
     */
    public Cluster(Vector data_matrix) { 
	//data_matrix consists of the number of concordances lines (row) and variables (col).
	//the first line and column includes the "concordance lines" & tokens
	VAR_NUMBER = data_matrix.size();
	Matrix = new double[VAR_NUMBER][VAR_NUMBER];
	token_list = (Vector)data_matrix.get(0);
	
	cluster_tree = new TreeSet();
	for (int r=1; r < VAR_NUMBER; r++) {
	    Vector row = (Vector)data_matrix.get(r);
	    for (int c=1; c < VAR_NUMBER; c++ ) {
		Matrix[r][c] = ((Double) row.get(c)).doubleValue();
		}
	}
    
    }


    public void useDistanceFilter(boolean dist) { 
	use_dist_threshold = dist;	    
    }

    public void setEssThreshold(double ess) {
	ESS_THRESHOLD = ess;
	use_dist_threshold = false;
    }

    public void setDistanceThreshold(double dist) {
	DIST_THRESHOLD = dist;
	use_dist_threshold = true;
    }


    public String getHieraCluster() {
	/*
	 * 1. start from element/cluster 1.
	 * 2. calculate ESS of each cluster j, j=2..|I|
	 * 3. calculate the ESS of each combination of (1,2,..,j), j=1..|I|
	 * 4. calculate ESS* = ESS(1,2,..,j) - ESS(j)
	 * 5. choose cluster having smallest ESS*
	 */

	Vector clusters = new Vector(); 
	Vector cc = new Vector();

	// These are scratch index buffers reused for every ESS call. calculateEss reads only the first
	// num entries.
	int[] c1_index = new int[VAR_NUMBER]; //it should be less than cluster numbers
	int[] c2_index = new int[VAR_NUMBER];
	int[] c3_index = new int[VAR_NUMBER];

	Vector clustdata = new Vector();
	//clustring ...
	double ess_combined;  
	double increased_ess;

	Vector check_list = new Vector();    

	for (int c_i=1;c_i<VAR_NUMBER;c_i++) { 

	    if (!check_list.contains(new Integer(c_i))) { //such element has not been 'used' yet.

		c1_index[0] = c_i ; //represent a cluster of some instances 
		double ess_i = calculateEss(1, c1_index);
 
		//clust  --- will be cleared for each element
		clustdata = new Vector();

		for (int c_j=c_i+1; c_j<VAR_NUMBER; c_j++) {
		    if (!check_list.contains(new Integer(c_j))) { //element is free
			c2_index[0] = c_j;
			double ess_j = calculateEss(1, c2_index);

			int counter = 0;
			c3_index[counter++] = c_i;
			c3_index[counter++] = c_j;
			
			ess_combined = calculateEss(counter, c3_index);
			// For two single elements ess_i and ess_j are 0, so the increase equals the pooled
			// ESS.
			increased_ess = ess_combined - ess_i - ess_j;	
			clustdata.addElement(new ClustData1(c_i, c_j, 
							    ess_combined, increased_ess));
		    }
		}//end for

		//clustdata are sorted by increase in ESS, ascending
		Collections.sort(clustdata,
			     new ClustDataComparator(true));
	
	TreeSet clust = new TreeSet();



	// Tokens are kept in a TreeSet, so duplicate tokens collapse. Instance indices are still
	// stored separately.
	clust.add(token_list.get(c_i));    //add 1st element


	// There is no free later partner, as for the last element. It stays alone, and ESS -1 marks
	// the unmerged cluster.
	if (clustdata.isEmpty()) { 
	    ClusterData2 clust2d = new ClusterData2(clust, -1,-1);
	    clust2d.addInstanceIndex(new Integer(c_i));	    
	    clusters.add(clust2d);

	} else {
	ClustData1 cltemp = (ClustData1)clustdata.get(0);
	
	if (use_dist_threshold) {
	    // Strict comparison, so an entry exactly at the threshold still allows pairing.
	    if (Matrix[c_i][cltemp.SUB_CLUST2] > DIST_THRESHOLD) {
		ClusterData2 clust2d = new ClusterData2(clust, -1,-1);
		clust2d.addInstanceIndex(new Integer(c_i));	    
		clusters.add(clust2d);
		continue;
	    }
	} else {

	    if (cltemp.ESS > ESS_THRESHOLD) {
		ClusterData2 clust2d = new ClusterData2(clust, -1,-1);
		clust2d.addInstanceIndex(new Integer(c_i));	    
		clusters.add(clust2d);
		continue;
	    }   
	}

	clust.add((String)token_list.get(cltemp.SUB_CLUST2)); //add the best second element
	
	// Both elements are marked used so that later passes skip them.
	check_list.addElement(new Integer(cltemp.SUB_CLUST1));
	check_list.addElement(new Integer(cltemp.SUB_CLUST2));
		
	
	ClusterData2 clust2d = new ClusterData2(clust, cltemp.ESS, cltemp.INCR_ESS);
	clust2d.addInstanceIndex(new Integer(cltemp.SUB_CLUST1));
	clust2d.addInstanceIndex(new Integer(cltemp.SUB_CLUST2));
		
	clusters.add(clust2d);
	}
	} //end check_list
	} //end first for loop

	int cluster_count = 1;
	    
	// No threshold applies here. The first two clusters are always free to merge, so each round
	// shrinks the list and the loop ends.
	while (clusters.size() > 1) {
	    
	    cluster_count++;
	    // From here on, check_list holds positions in clusters, not element rows.
	    check_list.clear();
	    cc = new Vector(); //new concordance class	  	    
	    
	    //combine...
	    
	    int c_i_size = clusters.size(); //number of classes
	    
	    
	    for (int c_i=0; c_i < c_i_size; c_i++) {
		
		clustdata = new Vector();
		
		if (!check_list.contains(new Integer(c_i))) { //such element has not been 'used' yet.
	
		    ClusterData2 clust = (ClusterData2)clusters.get(c_i);
		    Vector ci = clust.getInstIndex(); //instances within cluster c_i
		    
		    int ci_size = ci.size();
		    
		    for (int i=0; i < ci_size; i++ ) {
			c1_index[i] = ((Integer)ci.get(i)).intValue();
			c3_index[i] = ((Integer)ci.get(i)).intValue();
		    }
		    
		    double ess_i = calculateEss(ci_size, c1_index); 
		    
		    for (int c_j=c_i+1; c_j < c_i_size; c_j++) {
			if (!check_list.contains(new Integer(c_j))) { //element is free
			    
			    ClusterData2 c2_clust = (ClusterData2)clusters.get(c_j);
			    Vector cj = c2_clust.getInstIndex(); //instances within cluster c2
			    
			    int cj_size = cj.size();
			    
			    for (int j=0; j < cj_size; j++ ) {
				c2_index[j] = ((Integer)cj.get(j)).intValue();
				// c3_index holds the c_i members first, then the c_j members starting at offset
				// ci_size.
				c3_index[ci_size + j] = ((Integer)cj.get(j)).intValue();
			    }
			    
			    double ess_j = calculateEss(cj_size, c2_index);
			    
			    ess_combined = calculateEss(ci_size + cj_size, c3_index); 
			    
			    increased_ess = ess_combined - ess_i - ess_j;	
			    clustdata.add(new ClustData1(c_i, c_j, ess_combined, increased_ess) );
			}  
		    }//end cj
		    
		    Collections.sort(clustdata,
				     new ClustDataComparator(true));
		    
		    // Children are whole TreeSets from the previous round, so nesting grows one level per
		    // round.
		    TreeSet clust_tree = new TreeSet(new TreeSetComparator(true));
		    clust_tree.add(clust.getCluster());
		    
		    if (clustdata.isEmpty()) { //end of a branch (no recombination)
			
			ClusterData2 combined_clust = new ClusterData2(clust_tree, -1,-1);
			combined_clust.getInstIndex().addAll(ci);
			// Depth records the round in which this cluster was formed.
			combined_clust.setDepth(cluster_count);

			cc.addElement(combined_clust);
		
		    } else  {


		    ClustData1 cltemp = (ClustData1)clustdata.get(0);
		    
		    //clust contains c_i and the closest neighbour.
	
		    ClusterData2 secondClust = (ClusterData2)clusters.get(cltemp.SUB_CLUST2);		  
		    
		    clust_tree.add(secondClust.getCluster());
		    

		    ClusterData2 combined_clust = new ClusterData2(clust_tree,
								       cltemp.ESS, 
								       cltemp.INCR_ESS);
		    // the member rows of both parts, not their positions in clusters
		    combined_clust.getInstIndex().addAll(ci);
		    combined_clust.getInstIndex().addAll(secondClust.getInstIndex());
		    combined_clust.setDepth(cluster_count);

		    cc.add(combined_clust);
	
		    check_list.addElement(new Integer(cltemp.SUB_CLUST1));
		    check_list.addElement(new Integer(cltemp.SUB_CLUST2));		    
	
		    }
		}//end check_list
	    }//end c_i
	    
	    clusters.clear();
	    clusters = (Vector)cc.clone(); //rebuild the current clusters
	
	
	
	}//end while
	
	StringBuffer outbuf = new StringBuffer();
	
	// This must be set before printing, because printSpace indents up to TOL_CLST_DEPTH.
	TOL_CLST_DEPTH = cluster_count;
	
	
	for (int i=0; i < clusters.size(); i++) {
	    // TreesetToString appends to this field, so it is reset for each top-level cluster.
	    treeoutput = new StringBuffer();
	    
	    ClusterData2 clust2d = (ClusterData2)clusters.get(i);

	
	outbuf.append("{ n=" + cluster_count  + "\n" +
		  TreesetToString(cluster_count -1, clust2d.getCluster())
		  + "}\n");
	
	}

	return outbuf.toString();
    }
    
    /**
     * Two spaces per level, from to to inclusive. For example, from=2 and to=4 gives 6 spaces, and
     * from>to gives none.
     */
    private String printSpace(int from, int to) {
	StringBuffer space = new StringBuffer();
	
	for (int i = from; i<=to; i++) {
	    space.append("  ");
	}
	return space.toString();
    }
    
    /**
     * Depth is decremented for a child and restored afterwards. Leaves must be Strings. The whole
     * accumulated buffer is returned, not only this subtree.
     */
    private String TreesetToString(int depth, TreeSet cluster) {
	Iterator cl = cluster.iterator();

	while (cl.hasNext()) {
	    Object cl_next = cl.next();	    
	    
	    if (cl_next instanceof TreeSet) {
		if (depth > 1) treeoutput.append(printSpace(depth, TOL_CLST_DEPTH) + 
						"{ n=" + depth + "\n");
		else treeoutput.append(printSpace(depth, TOL_CLST_DEPTH) + 
				       "{ n=" + depth + " ");
		    TreesetToString(--depth, (TreeSet)cl_next);

		if (++depth > 1) {
		    treeoutput.append(printSpace(depth, TOL_CLST_DEPTH) + "}\n");
		} else treeoutput.append("}\n");


	} else {
	    treeoutput.append((String)cl_next + " ");
	}

    }
	
	return treeoutput.toString();
    }
     
    
     //----math functions
    private double calculateEss(int num, int clustnum[]) {
	double[] average = new double[VAR_NUMBER];
	//calculate the average of each cluster.
	double total;

	// Column 0 is skipped. Example: rows with values 1 and 3 in one column give mean 2 and ESS
	// 1+1=2.
	for (int c=1; c<VAR_NUMBER; c++) {
	    total =0;
	    for (int j=0; j < num; j++) {
		total += Matrix[clustnum[j]][c];
	    }
	    average[c] = total/num;
	}
	
	//ess
	double ess = 0;

	for (int j=0; j<num; j++) {
	    for (int c=1;c<VAR_NUMBER;c++) {
		
		ess += Math.pow(Matrix[clustnum[j]][c] - average[c], 2);
	    }
	}

	return ess;
    }
    
}
