/*
 * Converts each chosen file from HTML to plain text and saves the result in the first file's
 * folder under the file's name with ".txt" appended. Reading and writing both use the shared
 * cur_encoding.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

class WorkBenchBasicV3$63 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$63(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                File[] inputFile = workBench.getFilesFromChooser("Select file(s):", WorkBenchBasicV3.CURRENT_DIRECTORY);
                if (inputFile == null) {
                    return;
                }
                // CURRENT_DIRECTORY becomes the first file's folder. Every output path below is
                // built on it, and the next chooser call in any action receives it.
                WorkBenchBasicV3.CURRENT_DIRECTORY = inputFile[0].getParent();
                for (int i = 0; i < inputFile.length; ++i) {
                    String fname = inputFile[i].getName();
                    WorkBenchBasicV3.status_bar_text = "Cleaning text in file" + fname + ".";
                    workBench.updateStatusBar();
                    // For an input named page.html the output is page.html.txt, so the output name
                    // always differs from the input name.
                    String output_fpath = WorkBenchBasicV3.CURRENT_DIRECTORY + "//" + fname + ".txt";
                    String textcontent = workBench.convertHtmlToPlainTxt(workBench.osf.getStringFromFile(inputFile[i], WorkBenchBasicV3.cur_encoding));
                    workBench.osf.saveTextToFile(textcontent, output_fpath, WorkBenchBasicV3.cur_encoding);
                }
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
