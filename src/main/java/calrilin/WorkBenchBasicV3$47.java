/*
 * Starts a new WorkBenchBasicV3$48 thread, passing it this listener, each time the action fires.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$47
	implements ActionListener
{

	final WorkBenchBasicV3 workBench;

	WorkBenchBasicV3$47(WorkBenchBasicV3 bench)
	{
		this.workBench = bench;
	}

	public void actionPerformed(ActionEvent evt)
	{
		(new WorkBenchBasicV3$48(this)).start();
	}

}
