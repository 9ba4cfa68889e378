/*
 * Lets the user choose files, passes all of them to DuplicatedTextFilter3 in one call, and shows
 * the cleaned text in jt2.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

import textfilter.DuplicatedTextFilter3;

class WorkBenchBasicV3$43
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$43(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				File files[] = bench.getFilesFromChooser("Select Lexicon Files:", WorkBenchBasicV3.CURRENT_DIRECTORY);
				// A null array means nothing was chosen, so the method returns with no change, not
				// even to the status bar.
				if(files == null)
					return;
				WorkBenchBasicV3.status_bar_text = "Filtering out duplicated lines in the selected files.";
				bench.updateStatusBar();
				DuplicatedTextFilter3 dmf = new DuplicatedTextFilter3();
				bench.jt2.setText(dmf.getCleanedText(files));
				WorkBenchBasicV3.status_bar_text = "Status Bar";
				bench.updateStatusBar();
			}

		}).start();
	}

}
