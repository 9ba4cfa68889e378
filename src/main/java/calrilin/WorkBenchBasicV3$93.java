/*
 * Matches the regular expression typed in jTextField1 against jt1's text through getRegMatches in
 * mode 1 and puts the result into jt2.
 */
package calrilin;

class WorkBenchBasicV3$93 extends Thread {
  private final WorkBenchBasicV3$92 listener;

  WorkBenchBasicV3$93(final WorkBenchBasicV3$92 listener) {
    this.listener = listener;
  }

  public void run() {
    // Passed to getRegMatches as its delimiter argument.
    String delimit = "\n";
    String textFromJTA = listener.bench.jt1.getText();
    // Blank input returns before any matching, so the matching message stays in the status bar.
    if (textFromJTA.trim().equals("")) return;
    String regexStr = listener.bench.jTextField1.getText();
    listener.bench.jt2.setText(listener.bench.getRegMatches(1, delimit, textFromJTA, regexStr));
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
