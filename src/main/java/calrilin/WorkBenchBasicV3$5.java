/*
 * On a new thread, calls openFile with 2 and jt2, then puts "Status Bar" back into the shared
 * status text and calls updateStatusBar.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$5 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$5(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                workBench.openFile(2, workBench.jt2);
                WorkBenchBasicV3.status_bar_text = "Status Bar";
                workBench.updateStatusBar();
            }
        }.start();
    }
}
