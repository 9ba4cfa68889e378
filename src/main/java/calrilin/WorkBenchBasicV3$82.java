package calrilin;

import java.io.File;

class WorkBenchBasicV3$82 extends Thread {
  private final /* synthetic */ WorkBenchBasicV3$81 this$1;

  WorkBenchBasicV3$82(final WorkBenchBasicV3$81 this$1) {
    this.this$1 = this$1;
  }

  public void run() {
    File[] fs = this$1.this$0.getFilesFromChooser("Select Files for Stripping Annotation:", WorkBenchBasicV3.CURRENT_DIRECTORY);
    // A null selection returns before fs[0] is read; the first file's folder becomes the next
    // starting directory.
    if (fs == null) return;
    WorkBenchBasicV3.CURRENT_DIRECTORY = fs[0].getParent();
    // Uses the shared cur_encoding as it stands when the thread runs.
    this$1.this$0.stripAnnotation(fs, WorkBenchBasicV3.cur_encoding);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    this$1.this$0.updateStatusBar();
  }
}
