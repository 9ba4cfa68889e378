/*
 * Shows how many lines are in the jt2 selection, or in all of jt2 when nothing is selected. The
 * count is the number of elements sortLine returns.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.Vector;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$35
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$35(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				String alltxt = bench.jt2.getSelectedText();
				// getSelectedText returns null when nothing is selected, and that switches the
				// count to the whole text.
				if(alltxt == null)
					alltxt = bench.jt2.getText();
				if(alltxt.trim().equals(""))
				{
					JOptionPane.showMessageDialog(bench, "Please open a text file in the right windoe.", "Empty Text Error", JOptionPane.ERROR_MESSAGE);
					return;
				} else
				{
					Vector sorted_v = bench.sortLine(alltxt);
					// Only the size of sortLine's result is used; its order is thrown away.
					JOptionPane.showMessageDialog(bench, "The text/selection contains " + sorted_v.size() + " lines.", "Number of Lines", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}

		}).start();
	}

}
