/*
 * Counts sentence-length frequencies over the files the user picks, on a thread of its own, and
 * puts the report in jt2. It reaches the bench through the listener it is built with.
 */
package calrilin;

import auxiliaries.SentLenFreqCounter;

import java.io.File;

class WorkBenchBasicV3$48 extends Thread {
    private final WorkBenchBasicV3$47 listener;

    WorkBenchBasicV3$48(WorkBenchBasicV3$47 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        File[] inputFile = this.listener.workBench.getFilesFromChooser("Select File(s):", WorkBenchBasicV3.CURRENT_DIRECTORY);
        if (inputFile == null) {
            return;
        }
        WorkBenchBasicV3.status_bar_text = "Counting sentence-length frequency from selected files.";
        this.listener.workBench.updateStatusBar();
        SentLenFreqCounter sentlenObj = new SentLenFreqCounter();
        // The language is fixed as "English" here; it is not read from WorkBenchBasicV3.language.
        this.listener.workBench.jt2.setText(sentlenObj.countSentLenFreq("English", inputFile));
        WorkBenchBasicV3.status_bar_text = "Status Bar";
        this.listener.workBench.updateStatusBar();
    }
}
