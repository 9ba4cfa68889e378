package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$57 implements ActionListener {
    final WorkBenchBasicV3 workBench;

    WorkBenchBasicV3$57(WorkBenchBasicV3 workBench) {
        this.workBench = workBench;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        new Thread(){

            @Override
            public void run() {
                // Cancelling gives a null key, and then nothing is listed. The first argument is 1
                // here and 2 in $59; the second follows fname_format1.
                String keystr = JOptionPane.showInputDialog(workBench, "Give a Key Word String:");
                if (keystr == null) return;
                if (workBench.fname_format1.isSelected()) {
                    workBench.jt2.setText(workBench.listFilesWithKey(1, 1, keystr));
                } else {
                    workBench.jt2.setText(workBench.listFilesWithKey(1, 2, keystr));
                }
            }
        }.start();
    }
}
