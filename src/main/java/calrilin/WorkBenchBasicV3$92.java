package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$92
implements ActionListener {
  final /* synthetic */ WorkBenchBasicV3 this$0;

  WorkBenchBasicV3$92(final /* synthetic */ WorkBenchBasicV3 this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The status text is set before the worker starts, so it shows while matching runs.
    WorkBenchBasicV3.status_bar_text = "Matching regular expression.";
    this$0.updateStatusBar();
    new WorkBenchBasicV3$93(this).start();
  }
}
