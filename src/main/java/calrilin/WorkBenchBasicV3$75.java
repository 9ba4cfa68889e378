/*
 * Sends the chosen files to convertEncodings with the charset names "BIG5" and "UTF8", in that
 * order, on a new thread.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

class WorkBenchBasicV3$75 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$75(WorkBenchBasicV3 workBench) {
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
                // The first file's parent folder is stored as CURRENT_DIRECTORY, shared across
                // actions and passed to the next chooser call.
                WorkBenchBasicV3.CURRENT_DIRECTORY = inputFile[0].getParent();
                workBench.convertEncodings(inputFile, "BIG5", "UTF8");
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
