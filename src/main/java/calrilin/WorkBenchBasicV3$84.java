/*
 * Shows a marking-up message in the status bar before starting the $85 thread, so the message
 * stays visible while markup runs; $85 restores the default text when it finishes.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$84
implements ActionListener {
  final WorkBenchBasicV3 bench;

  WorkBenchBasicV3$84(final WorkBenchBasicV3 bench) {
    this.bench = bench;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    WorkBenchBasicV3.status_bar_text = "Marking-up paragraphs and sentences.";
    bench.updateStatusBar();
    new WorkBenchBasicV3$85(this).start();
  }
}
