/*
 * Runs bench.search on jt1 in a new thread, so the action handler returns immediately.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$23
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$23(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.search(bench.jt1);
			}

		}).start();
	}

}
