/*
 * Writes to jt2 the lines of jt1 that do not appear among the lines of the chosen reference files.
 * The reference files are read through osf in the current encoding and their lines go into a
 * Hashtable through putLinesInHashtable. Each trimmed, non-empty jt1 line is then looked up in
 * that table.
 */
package calrilin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

class WorkBenchBasicV3$45
	implements ActionListener
{

	final WorkBenchBasicV3 bench;

	WorkBenchBasicV3$45(WorkBenchBasicV3 bench)
	{
		this.bench = bench;
	}

	public void actionPerformed(ActionEvent e)
	{
		(new Thread()
		{

			public void run()
			{
				String query_txt = bench.jt1.getText();
				if(query_txt.trim().equals(""))
				{
					JOptionPane.showMessageDialog(bench, "Open your list in the left window.", "No List Error!", JOptionPane.ERROR_MESSAGE);
					return;
				}
				File files[] = bench.getFilesFromChooser("Give Reference List:", WorkBenchBasicV3.CURRENT_DIRECTORY);
				if(files == null)
					return;
				// Stores the folder of the first chosen file, so the next chooser that starts from
				// CURRENT_DIRECTORY opens there.
				WorkBenchBasicV3.CURRENT_DIRECTORY = files[0].getParent();
				WorkBenchBasicV3.status_bar_text = "Comparing lists.";
				bench.updateStatusBar();
				String ref_txt = bench.osf.getStringFromFiles(files, WorkBenchBasicV3.cur_encoding);
				Hashtable ref_h = bench.putLinesInHashtable(ref_txt);
				// Lines are split on newline only, and StringTokenizer skips empty lines. Trimming
				// drops a trailing carriage return, so "cat\r\ndog\n" checked against a table with
				// the key "dog" gives "cat\n".
				StringTokenizer st = new StringTokenizer(query_txt, "\n");
				StringBuffer sb = new StringBuffer();
				while(st.hasMoreTokens()) 
				{
					String aword = st.nextToken().trim();
					// A jt1 line that occurs several times and is missing from the reference is
					// written once for each occurrence.
					if(!aword.equals("") && ref_h.get(aword) == null)
						sb.append(aword + "\n");
				}
				bench.jt2.setText(sb.toString());
				sb.delete(0, sb.length());
				WorkBenchBasicV3.status_bar_text = "Status Bar";
				bench.updateStatusBar();
			}

		}).start();
	}

}
