/*
 * Copies the linewrap_r check state into jt2's line-wrap setting on a separate thread.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$16
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$16(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.jt2.setLineWrap(bench.linewrap_r.isSelected());
			}

		}).start();
	}

}
