/*
 * Rewrites each chosen file in place by applying the code map list held in jt1 through
 * TextConversion.convert. Reading and writing both use the shared cur_encoding.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import auxiliaries.TextConversion;

import java.io.File;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$67 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$67(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                String codemaplist = workBench.jt1.getText();
                // This test does not trim, unlike the anchor check, so a jt1 that holds only
                // spaces or newlines passes and is used as the map.
                if (codemaplist.equals("")) {
                    JOptionPane.showMessageDialog(workBench, "Please open map list in left window.", "Map Not Open", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                File[] inputFile = workBench.getFilesFromChooser("Select Files for Converting Letters:", WorkBenchBasicV3.CURRENT_DIRECTORY);
                if (inputFile == null) {
                    return;
                }
                WorkBenchBasicV3.CURRENT_DIRECTORY = inputFile[0].getParent();
                // A single converter object serves all the files, and the same map text is passed
                // for each one.
                TextConversion tcobj = new TextConversion();
                for (int i = 0; i < inputFile.length; ++i) {
                    WorkBenchBasicV3.status_bar_text = "Converting codes in file \"" + inputFile[i].getName() + ".";
                    workBench.updateStatusBar();
                    String textcontent = workBench.osf.getStringFromFile(inputFile[i], WorkBenchBasicV3.cur_encoding);
                    textcontent = tcobj.convert(codemaplist, textcontent);
                    // The converted text is saved to the input File itself, so the original
                    // content is replaced; there is no separate output path as in $63.
                    workBench.osf.saveTextToFile(textcontent, inputFile[i], WorkBenchBasicV3.cur_encoding);
                }
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
