/*
 * Replaces jt2's text with the lines in the order bench.sortLine returns them. If the text is only
 * whitespace, an error dialog is shown instead.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.Vector;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$31
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$31(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				String alltxt = bench.jt2.getText();
				if(alltxt.trim().equals(""))
				{
					JOptionPane.showMessageDialog(bench, "Please open a text file in the right windoe.", "Empty Text Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				Vector sorted_v = bench.sortLine(alltxt);
				StringBuffer sorted_txt = new StringBuffer();
				// Every element gets a newline, including the last one; for example, a result of
				// [a, b] becomes "a\nb\n".
				for(int i = 0; i < sorted_v.size(); i++)
					sorted_txt.append(sorted_v.get(i) + "\n");

				bench.jt2.setText(sorted_txt.toString());
			}

		}).start();
	}

}
