package calrilin;

class WorkBenchBasicV3$8 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$7 this$1;

  WorkBenchBasicV3$8(final WorkBenchBasicV3$7 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    // The status bar resets only after saveText returns, on this worker thread.
    this$1.this$0.saveText(1, this$1.this$0.jt1);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    this$1.this$0.updateStatusBar();
  }
}
