/*
 * Runs off the event thread: asks the bench's chooser for files, stores their folder in the shared
 * CURRENT_DIRECTORY for the next chooser, converts them with encoding names UTF8 and GBK, then
 * resets the status text.
 */
package calrilin;

import java.io.File;

class WorkBenchBasicV3$78 extends Thread {
  private final WorkBenchBasicV3$77 listener;

  WorkBenchBasicV3$78(final WorkBenchBasicV3$77 listener) {
    this.listener = listener;
  }

  public void run() {
    File[] fs = listener.bench.getFilesFromChooser("Select Files for Converting Encoding:", WorkBenchBasicV3.CURRENT_DIRECTORY);
    // A null result from the chooser ends the thread before any conversion or status update.
    if (fs == null) return;
    WorkBenchBasicV3.CURRENT_DIRECTORY = fs[0].getParent();
    listener.bench.convertEncodings(fs, "UTF8", "GBK");
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
