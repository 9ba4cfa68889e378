package calrilin;

class WorkBenchBasicV3$85 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$84 this$1;

  WorkBenchBasicV3$85(final WorkBenchBasicV3$84 this$1) {
    this.this$1 = this$1;
  }

  @Override
  public void run() {
    String textFromJTA = this$1.this$0.jt1.getText();
    // Blank or whitespace-only input returns without resetting, so the marking message stays on
    // the status bar.
    if (textFromJTA.trim().equals("")) return;
    if (WorkBenchBasicV3.language.equals("Chinese")) {
      // Chinese uses markupChineseText; with MARK_SENT_NUB false, removeSenNum is applied to the
      // marked-up result.
      if (this$1.this$0.MARK_SENT_NUB) {
        this$1.this$0.jt2.setText(this$1.this$0.sentparbrk.markupChineseText(textFromJTA));
      } else {
        this$1.this$0.jt2.setText(this$1.this$0.removeSenNum(this$1.this$0.sentparbrk.markupChineseText(textFromJTA)));
      }
    } else {
      if (this$1.this$0.MARK_SENT_NUB) {
        this$1.this$0.jt2.setText(this$1.this$0.sentparbrk.markupRawText(1, WorkBenchBasicV3.language, textFromJTA));
      } else {
        this$1.this$0.jt2.setText(this$1.this$0.removeSenNum(this$1.this$0.sentparbrk.markupRawText(1, WorkBenchBasicV3.language, textFromJTA)));
      }
    }
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    this$1.this$0.updateStatusBar();
  }
}
