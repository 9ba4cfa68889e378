/*
 * Runs off the event thread: asks the bench's chooser for files, stores their folder in the shared
 * CURRENT_DIRECTORY, strips annotation using whatever cur_encoding holds at that moment, then
 * resets the status text.
 */
package calrilin;

import java.io.File;

class WorkBenchBasicV3$82 extends Thread {
  private final WorkBenchBasicV3$81 listener;

  WorkBenchBasicV3$82(final WorkBenchBasicV3$81 listener) {
    this.listener = listener;
  }

  public void run() {
    File[] fs = listener.bench.getFilesFromChooser("Select Files for Stripping Annotation:", WorkBenchBasicV3.CURRENT_DIRECTORY);
    // A null result from the chooser ends the thread with no status reset.
    if (fs == null) return;
    WorkBenchBasicV3.CURRENT_DIRECTORY = fs[0].getParent();
    listener.bench.stripAnnotation(fs, WorkBenchBasicV3.cur_encoding);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
