/*
 * Passes jt1's text to DuplicatedTextFilter3 to remove duplicated lines and writes the cleaned
 * text to jt2, leaving jt1 unchanged.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import textfilter.DuplicatedTextFilter3;

class WorkBenchBasicV3$41
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$41(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		// The message is set on the calling thread before the worker starts, so it is already
		// showing while the filter runs. Both paths of the worker reset it.
		WorkBenchBasicV3.status_bar_text = "Filtering out duplicated lines in text in the left window.";
		bench.updateStatusBar();
		(new Thread()
		{

			public void run()
			{
				String all_txt = bench.jt1.getText();
				// On whitespace-only text the worker returns early and resets the status bar.
				if(all_txt.trim().equals(""))
				{
					WorkBenchBasicV3.status_bar_text = "Status Bar";
					bench.updateStatusBar();
					return;
				} else
				{
					// The filter gets the string read before the emptiness check, so any edit to
					// jt1 after that point is not filtered.
					DuplicatedTextFilter3 dmf = new DuplicatedTextFilter3();
					bench.jt2.setText(dmf.getCleanedText(all_txt));
					WorkBenchBasicV3.status_bar_text = "Status Bar";
					bench.updateStatusBar();
					return;
				}
			}

		}).start();
	}

}
