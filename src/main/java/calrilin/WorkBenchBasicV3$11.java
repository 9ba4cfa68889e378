/*
 * Asks the user for a URL, fetches that page's text through osf in the current encoding, and shows
 * a plain-text version in jt1. All of this runs on a new thread, so actionPerformed returns at
 * once.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$11
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$11(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				String webpage_url = JOptionPane.showInputDialog(bench, "Type/paste in a full URL:");
				WorkBenchBasicV3.status_bar_text = "Extracting text from webpage: " + webpage_url;
				bench.updateStatusBar();
				String webpage_text = bench.osf.getStringFromUrl(webpage_url, WorkBenchBasicV3.cur_encoding);
				// A null or empty fetch result counts as a failure. The status bar is reset before
				// the error dialog opens, so it no longer shows the URL message.
				if(webpage_text == null || webpage_text.equals(""))
				{
					WorkBenchBasicV3.status_bar_text = "Status Bar";
					bench.updateStatusBar();
					JOptionPane.showMessageDialog(bench, "Cannot open webpage: " + webpage_url, "Webpage Error", JOptionPane.INFORMATION_MESSAGE);
				} else
				{
					// convertHtmlToPlainTxt strips the page markup before the text is shown.
					bench.jt1.setText(bench.convertHtmlToPlainTxt(webpage_text));
					WorkBenchBasicV3.status_bar_text = "Status Bar";
					bench.updateStatusBar();
				}
			}

		}).start();
	}

}
