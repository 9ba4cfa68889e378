package calrilin;

class WorkBenchBasicV3$95 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$94 this$1;

  WorkBenchBasicV3$95(final WorkBenchBasicV3$94 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    String delimit = "\n";
    String textFromJTA = this$1.this$0.jt1.getText();
    if (textFromJTA.trim().equals("")) return;
    String regexStr = this$1.this$0.jTextField1.getText();
    // Passes mode 3 and a newline delimiter to getRegMatches.
    this$1.this$0.jt2.setText(this$1.this$0.getRegMatches(3, delimit, textFromJTA, regexStr));
    // Shows whatever status_bar_text holds after getRegMatches, then resets it to the default.
    this$1.this$0.statusBar.setText(WorkBenchBasicV3.status_bar_text);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    this$1.this$0.updateStatusBar();
  }
}
