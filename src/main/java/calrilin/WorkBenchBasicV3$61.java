/*
 * Asks for a regular expression and writes the output of listFilesWithRE for it into jt2, on a new
 * thread.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$61 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$61(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // Cancelling the dialog lists nothing. Format code 1 is used when fname_format1 is
                // selected, otherwise 2.
                String restr = JOptionPane.showInputDialog(workBench, "Give a Regular Expression:");
                // An empty answer is not null and so is passed on; the text is not checked as a
                // pattern before the call.
                if (restr == null) return;
                if (workBench.fname_format1.isSelected()) {
                    // Both branches pass the same expression and differ only in the format code.
                    workBench.jt2.setText(workBench.listFilesWithRE(1, restr));
                } else {
                    workBench.jt2.setText(workBench.listFilesWithRE(2, restr));
                }
            }
        }.start();
    }
}
