/*
 * Asks for a key word string and writes the result of listFilesWithKey into jt2, on a new thread.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$59 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$59(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // Same as $57 except that listFilesWithKey gets 2 as its first argument. A
                // cancelled dialog lists nothing.
                String keystr = JOptionPane.showInputDialog(workBench, "Give a Key Word String:");
                // Only null stops here; an empty or whitespace-only key is passed on unchanged.
                if (keystr == null) return;
                if (workBench.fname_format1.isSelected()) {
                    // The second argument is the format code from the fname_format1 radio button,
                    // as in the other listing actions.
                    workBench.jt2.setText(workBench.listFilesWithKey(2, 1, keystr));
                } else {
                    workBench.jt2.setText(workBench.listFilesWithKey(2, 2, keystr));
                }
            }
        }.start();
    }
}
