package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkBenchBasicV3$47
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$47(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	/**
	 * The work runs on a WorkBenchBasicV3$48 thread, which is given this listener.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		(new WorkBenchBasicV3$48(this)).start();
	}

}
