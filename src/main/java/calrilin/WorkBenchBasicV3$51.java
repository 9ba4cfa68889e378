/*
 * On a new thread, compares the texts of jt1 and jt2 and reports in an information dialog whether
 * they match.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$51 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$51(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // Only leading and trailing whitespace is ignored: "ab " equals "ab", but "a b"
                // differs from "ab".
                if (workBench.jt1.getText().trim().equals(workBench.jt2.getText().trim())) {
                    // This branch is also taken when both panes are empty or hold only whitespace.
                    // The match is case-sensitive, so "Text" and "text" go to the else branch.
                    JOptionPane.showMessageDialog(workBench, "Yes. These texts are identical.", "Report of Comparison", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(workBench, "No. These texts are different.", "Report of Comparison", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }.start();
    }
}
