/*
 * Thread that saves jt1's text through the bench's saveText with argument 1, then puts the shared
 * status text back to its default.
 */
package calrilin;

class WorkBenchBasicV3$8 extends Thread {
  private final WorkBenchBasicV3$7 listener;

  WorkBenchBasicV3$8(final WorkBenchBasicV3$7 listener) {
    this.listener = listener;
  }

  public void run() {
    listener.bench.saveText(1, listener.bench.jt1);
    WorkBenchBasicV3.status_bar_text = "Status Bar";
    listener.bench.updateStatusBar();
  }
}
