/*
 * Opens a file into jt1 through openFile(1, ...) on a worker thread, then puts the default status
 * bar text back.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$3
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$3(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.openFile(1, bench.jt1);
				WorkBenchBasicV3.status_bar_text = "Status Bar";
				bench.updateStatusBar();
			}

		}).start();
	}

}
