/*
 * Hands the chosen files to convertEncodings with "UTF-16" then "UTF8" as the charset names, on a
 * new thread; $71 passes the same pair in reverse order.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

class WorkBenchBasicV3$69 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$69(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                File[] inputFile = workBench.getFilesFromChooser("Select Files for Converting Encoding:", WorkBenchBasicV3.CURRENT_DIRECTORY);
                if (inputFile == null) {
                    return;
                }
                // The first file's folder becomes the shared CURRENT_DIRECTORY, which the next
                // chooser call in any action receives.
                WorkBenchBasicV3.CURRENT_DIRECTORY = inputFile[0].getParent();
                workBench.convertEncodings(inputFile, "UTF-16", "UTF8");
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
