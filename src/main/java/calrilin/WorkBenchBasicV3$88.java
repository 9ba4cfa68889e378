/*
 * Font-name handler that starts a fresh $89 thread on each action.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$88
implements ActionListener {
  final WorkBenchBasicV3 bench;

  WorkBenchBasicV3$88(final WorkBenchBasicV3 bench) {
    this.bench = bench;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    new WorkBenchBasicV3$89(this).start();
  }
}
