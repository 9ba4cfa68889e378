/*
 * Shows a replacing message in the status bar before starting the $95 thread, which restores the
 * default text afterwards.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$94
implements ActionListener {
  final WorkBenchBasicV3 bench;

  WorkBenchBasicV3$94(final WorkBenchBasicV3 bench) {
    this.bench = bench;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    WorkBenchBasicV3.status_bar_text = "Replacing matched regular expressions.";
    bench.updateStatusBar();
    new WorkBenchBasicV3$95(this).start();
  }
}
