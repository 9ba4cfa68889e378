/*
 * Picks out sentences that match the Anchor field's token or regular expression in the chosen
 * files and writes them into jt2. The work runs on a new thread, so actionPerformed returns at
 * once.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$49 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$49(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // The anchor is read once, before any dialog opens, so edits made while the
                // chooser is open do not affect this run.
                String re = workBench.jTextField1.getText();
                // A blank or whitespace-only anchor is refused before any file chooser opens.
                if (re.trim().equals("")) {
                    JOptionPane.showMessageDialog(workBench, "Please type a token or regular expression in Anchor textfield.", "NO Input Regexp Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // A null array from the chooser ends the action with the status bar untouched.
                File[] inputFile = workBench.getFilesFromChooser("Select File(s):", WorkBenchBasicV3.CURRENT_DIRECTORY);
                if (inputFile == null) {
                    return;
                }
                WorkBenchBasicV3.status_bar_text = "Selecting sentences containing the input token/regular expression pattern. Please wait.";
                workBench.updateStatusBar();
                // selectSentences gets the shared cur_encoding, the files and the field text as
                // typed, not trimmed, so inner and surrounding spaces stay part of the pattern.
                workBench.jt2.setText(workBench.selectSentences(WorkBenchBasicV3.cur_encoding, inputFile, re));
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
