/*
 * Lets the user pick a colour, starting from bench.color, and applies it as the text colour of
 * both jt1 and jt2.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class WorkBenchBasicV3$18
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$18(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				bench.color = JColorChooser.showDialog(bench, "Choose a colour", bench.color);
				// Cancel stores null in bench.color before this check, so the next chooser opens
				// without the previous colour.
				if(bench.color == null)
				{
					return;
				} else
				{
					bench.jt1.setForeground(bench.color);
					bench.jt2.setForeground(bench.color);
					return;
				}
			}

		}).start();
	}

}
