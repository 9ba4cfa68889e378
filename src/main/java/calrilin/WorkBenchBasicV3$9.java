/*
 * Button handler that starts a fresh $10 thread on each action, leaving the event thread free.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$9
implements ActionListener {
  final WorkBenchBasicV3 bench;

  WorkBenchBasicV3$9(final WorkBenchBasicV3 bench) {
    this.bench = bench;
  }

  @Override
  public void actionPerformed(ActionEvent arg0) {
    new WorkBenchBasicV3$10(this).start();
  }
}
