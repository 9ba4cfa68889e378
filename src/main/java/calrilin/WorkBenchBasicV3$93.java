package calrilin;

class WorkBenchBasicV3$93 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$92 this$1;

  WorkBenchBasicV3$93(final WorkBenchBasicV3$92 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    String delimit = "\n";
    String textFromJTA = this$1.this$0.jt1.getText();
    // Blank or whitespace-only input returns early, leaving the matching message on the status
    // bar.
    if (textFromJTA.trim().equals("")) return;
    String regexStr = this$1.this$0.jTextField1.getText();
    // Passes mode 1 and a newline delimiter to getRegMatches.
    this$1.this$0.jt2.setText(this$1.this$0.getRegMatches(1, delimit, textFromJTA, regexStr));
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    this$1.this$0.updateStatusBar();
  }
}
