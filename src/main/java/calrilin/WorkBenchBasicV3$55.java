/*
 * Asks for a file-name suffix and lists files into jt2 with that filter. Apart from the filter
 * text it works the same as $53.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$55 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$55(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // Cancelling this dialog gives null, and then nothing is listed. The selected radio
                // button picks format code 1 or 2.
                String postfix_filter = JOptionPane.showInputDialog(workBench, "Give a suffix-filter for file names:");
                // An empty answer is not null, so pressing OK on a blank field still lists, with
                // the same empty filter that $53 uses.
                if (postfix_filter == null) return;
                if (workBench.fname_format1.isSelected()) {
                    workBench.jt2.setText(workBench.listFilesUnderDirectory(1, postfix_filter));
                } else {
                    workBench.jt2.setText(workBench.listFilesUnderDirectory(2, postfix_filter));
                }
            }
        }.start();
    }
}
