/*
 * Marks up jt1's text and writes the result into jt2, picking the Chinese or the generic markup
 * call by the shared language setting.
 */
package calrilin;

class WorkBenchBasicV3$85 extends Thread {
  private final WorkBenchBasicV3$84 listener;

  WorkBenchBasicV3$85(final WorkBenchBasicV3$84 listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // Both branches read from this one copy of jt1's text.
    String textFromJTA = listener.bench.jt1.getText();
    // Blank or whitespace-only input returns at once, so the status bar keeps the marking-up
    // message set before the thread started.
    if (textFromJTA.trim().equals("")) return;
    // Any language other than "Chinese" goes to markupRawText, which also gets the language name
    // and argument 1.
    if (WorkBenchBasicV3.language.equals("Chinese")) {
      // When MARK_SENT_NUB is false, the markup result passes through removeSenNum before it
      // reaches jt2.
      if (listener.bench.MARK_SENT_NUB) {
        listener.bench.jt2.setText(listener.bench.sentparbrk.markupChineseText(textFromJTA));
      } else {
        listener.bench.jt2.setText(listener.bench.removeSenNum(listener.bench.sentparbrk.markupChineseText(textFromJTA)));
      }
    } else {
      if (listener.bench.MARK_SENT_NUB) {
        listener.bench.jt2.setText(listener.bench.sentparbrk.markupRawText(1, WorkBenchBasicV3.language, textFromJTA));
      } else {
        listener.bench.jt2.setText(listener.bench.removeSenNum(listener.bench.sentparbrk.markupRawText(1, WorkBenchBasicV3.language, textFromJTA)));
      }
    }
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
