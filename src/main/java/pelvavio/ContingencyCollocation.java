/*
 * Stores a base path; its only method returns a new empty Vector whatever list it is given.
 */
package pelvavio;

import java.util.Vector;

public class ContingencyCollocation {
  public ContingencyCollocation(String path) {
    UNC_PATH = path;
  }

  private Vector getContingencyTables(Vector word_pair_freq_list) {
    Vector contingency_list = new Vector();

    return contingency_list;
  }

  private String UNC_PATH;
}
