/*
 * Strips HTML from each chosen file, marks the text up through sentparbrk, and writes the result
 * under the file's own name in the first file's folder. Chinese text takes a separate markup
 * method.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

class WorkBenchBasicV3$65 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$65(WorkBenchBasicV3 workBench) {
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
                // Output paths are built from this folder, so a file chosen from it is replaced by
                // its marked-up version.
                WorkBenchBasicV3.CURRENT_DIRECTORY = inputFile[0].getParent();
                for (int i = 0; i < inputFile.length; ++i) {
                    String fname = inputFile[i].getName();
                    WorkBenchBasicV3.status_bar_text = "Cleaning matk-ups in file\"" + fname + "\".";
                    workBench.updateStatusBar();
                    String output_fpath = WorkBenchBasicV3.CURRENT_DIRECTORY + "//" + fname;
                    // HTML conversion runs first, so the markup step receives plain text.
                    String textcontent = workBench.convertHtmlToPlainTxt(workBench.osf.getStringFromFile(inputFile[i], WorkBenchBasicV3.cur_encoding));
                    // Only the exact, case-sensitive value "Chinese" takes markupChineseText. Any
                    // other language, such as "English", goes to markupRawText with 1 and the
                    // language name.
                    String res_str = WorkBenchBasicV3.language.equals("Chinese") ? workBench.sentparbrk.markupChineseText(textcontent) : workBench.sentparbrk.markupRawText(1, WorkBenchBasicV3.language, textcontent);
                    workBench.osf.saveTextToFile(res_str, output_fpath, WorkBenchBasicV3.cur_encoding);
                }
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
