/*
 * Copies the linewrap_l check state into jt1's line-wrap setting on a separate thread.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$14
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$14(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.jt1.setLineWrap(bench.linewrap_l.isSelected());
			}

		}).start();
	}

}
