/*
 * Runs getRegMatches in mode 2 with the pattern from jTextField1 over jt1's text and writes its
 * output into jt2.
 */
package calrilin;

class WorkBenchBasicV3$97 extends Thread {
  private final WorkBenchBasicV3$96 listener;

  WorkBenchBasicV3$97(final WorkBenchBasicV3$96 listener) {
    this.listener = listener;
  }

  public void run() {
    String delimit = "\n";
    String textFromJTA = listener.bench.jt1.getText();
    // Blank input returns early and leaves the modifying message in the status bar.
    if (textFromJTA.trim().equals("")) return;
    String regexStr = listener.bench.jTextField1.getText();
    listener.bench.jt2.setText(listener.bench.getRegMatches(2, delimit, textFromJTA, regexStr));
    // Shows the shared status text as it stands after the call, before it is set back to its
    // default.
    listener.bench.statusBar.setText(WorkBenchBasicV3.status_bar_text);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
