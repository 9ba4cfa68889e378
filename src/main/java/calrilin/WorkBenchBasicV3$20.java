/*
 * Lets the user pick a colour, starting from bench.color, and applies it as the background of both
 * jt1 and jt2.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class WorkBenchBasicV3$20
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$20(WorkBenchBasicV3 bench)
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
				// bench.color is also written by the text-colour chooser, and a cancel here leaves
				// it null.
				if(bench.color == null)
				{
					return;
				} else
				{
					bench.jt1.setBackground(bench.color);
					bench.jt2.setBackground(bench.color);
					return;
				}
			}

		}).start();
	}

}
