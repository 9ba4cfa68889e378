/*
 * Counts the whitespace-separated tokens in the jt1 selection, or in all of jt1 when nothing is
 * selected, and shows the count in a dialog.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.StringTokenizer;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$37
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$37(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				String alltxt = bench.jt1.getSelectedText();
				if(alltxt == null)
					alltxt = bench.jt1.getText();
				// Spaces, tabs, carriage returns and newlines separate tokens, and a run of them
				// counts as one break; "a  b\nc" gives 3, and empty text gives 0.
				StringTokenizer st = new StringTokenizer(alltxt, " \t\r\n");
				JOptionPane.showMessageDialog(bench, "The text/selection contains " + st.countTokens() + " tokens.", "Number of Lines", JOptionPane.INFORMATION_MESSAGE);
			}

		}).start();
	}

}
