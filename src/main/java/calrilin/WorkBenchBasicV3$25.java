/*
 * Runs bench.search on jt2 in a new thread, so the action handler returns immediately.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$25
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$25(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.search(bench.jt2);
			}

		}).start();
	}

}
