/*
 * Shows a matching message in the status bar before starting the $93 thread, which restores the
 * default text after the matches are written.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$92
implements ActionListener {
  final WorkBenchBasicV3 bench;

  WorkBenchBasicV3$92(final WorkBenchBasicV3 bench) {
    this.bench = bench;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    WorkBenchBasicV3.status_bar_text = "Matching regular expression.";
    bench.updateStatusBar();
    new WorkBenchBasicV3$93(this).start();
  }
}
