/*
 * On each action, hands this listener to a new WorkBenchBasicV3$8 and starts it; bench is the only
 * state the listener carries.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$7 implements ActionListener {
    final WorkBenchBasicV3 bench;

    WorkBenchBasicV3$7(WorkBenchBasicV3 workBench) {
        this.bench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new WorkBenchBasicV3$8(this).start();
    }
}
