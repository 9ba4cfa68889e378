package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$94
implements ActionListener {
  final /* synthetic */ WorkBenchBasicV3 this$0;

  WorkBenchBasicV3$94(final /* synthetic */ WorkBenchBasicV3 this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The status text is set before the worker starts, so it shows while replacing runs.
    WorkBenchBasicV3.status_bar_text = "Replacing matched regular expressions.";
    this$0.updateStatusBar();
    new WorkBenchBasicV3$95(this).start();
  }
}
