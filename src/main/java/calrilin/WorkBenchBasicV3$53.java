/*
 * On a new thread, lists files into jt2 with no suffix filter. It passes format code 1 when
 * fname_format1 is selected and 2 otherwise.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$53 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$53(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                if (workBench.fname_format1.isSelected()) {
                    // The empty string fills the filter argument; $55 passes the user's suffix in
                    // this place instead.
                    workBench.jt2.setText(workBench.listFilesUnderDirectory(1, ""));
                } else {
                    workBench.jt2.setText(workBench.listFilesUnderDirectory(2, ""));
                }
            }
        }.start();
    }
}
