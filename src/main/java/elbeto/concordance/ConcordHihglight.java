/*
 * Writes concordance rows into a text area as numbered lines and highlights them. The key is
 * always painted green, and when a nonzero context index is chosen, the word at that slot is also
 * painted yellow. highlightKeys picks the path from the index. Both paths build the text and a
 * per-row list of character offsets in one pass, set the text, and only then add highlights.
 * useCjkSpace changes the delimiter used to find the context word, so it takes effect on the next
 * highlight call.
 */
package elbeto.concordance;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class ConcordHihglight {
	
	/**
	 * Row numbers are zero-padded to five digits, so every row starts with a seven-character
	 * prefix such as "00001: ", and the offset arithmetic below depends on that width.
	 */
	private DecimalFormat fomt = new DecimalFormat("00000");
	private String SPACE = " ";

	public ConcordHihglight(){
		
	}

	public void highlightKeys(int key_ind_no, JTextArea concordTxtArea, Vector conc_vec){
		if (key_ind_no == 0)
			this.highlightJustKeys(concordTxtArea, conc_vec);
		else
			this.highlightKeysSortedTerms(key_ind_no, concordTxtArea, conc_vec);
	}

	/**
	 * The lookup only finds a context word when it is flanked by this delimiter, so rows whose
	 * words are separated by ideographic spaces need the CJK setting.
	 */
	public void useCjkSpace(boolean use){
		if (use)
			SPACE = "　";
		else
			SPACE = " ";
	}
	
	/*
	 * Highlight just the key/node words. No other indices are required.
	 */
	private void highlightJustKeys(JTextArea concordTxtArea, Vector conc_vec){
		int arrlen = conc_vec.size();
		Vector key_ind = new Vector(); //indices to be highlighted
		int pos_counter = 0;
		// col_ind is the current row's start offset plus 10. Each row is 7 + LEFT + 1 + KEY + 1 +
		// RIGHT + 1 characters, which is the +10 added per row. Example: the first row with a
		// 4-character LEFT puts the key at 10 + 4 - 2 = 12, right after "00001: ", LEFT and the
		// tab.
		int col_ind = 10;
		StringBuffer concTxt = new StringBuffer();


		for(int i=0; i<arrlen; i++){
			ConcData concord = (ConcData)conc_vec.get(i);
			int[] high_indices = new int[2];
			high_indices[0] = col_ind + concord.LEFT.length() - 2;
			high_indices[1] = high_indices[0] + concord.KEY.length();

			col_ind += (concord.LEFT.length()+concord.KEY.length()+concord.RIGHT.length()+10);
			key_ind.addElement(high_indices);

			concTxt.append(fomt.format(i+1)+": "+concord.LEFT+"\t"+concord.KEY+"\t"+concord.RIGHT+"\n");
		}

		concordTxtArea.setText(concTxt.toString());

		// highlight the key generally, 
		DefaultHighlighter.DefaultHighlightPainter highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(Color.green);
		Highlighter h = concordTxtArea.getHighlighter();
		for (int j=0;j<arrlen;j++) {
			int[] tmparr = (int[])key_ind.get(j);
			try {
				h.addHighlight(tmparr[0], tmparr[1], highlightPainter);
			} 
			catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * Highlight both the key and another selected term.
	 */
	private void highlightKeysSortedTerms(int key_ind_no, JTextArea concordTxtArea, Vector conc_vec){
		int arrlen = conc_vec.size();
		Vector key_ind = new Vector();
		int pos_counter = 0;
		int col_ind = 10;
		StringBuffer concTxt = new StringBuffer();

		for(int i=0; i<arrlen; i++){
			ConcData concord = (ConcData)conc_vec.get(i);
			int[] high_indices = new int[4];
			high_indices[0] = col_ind + concord.LEFT.length() - 2;

			high_indices[1] = high_indices[0] + concord.KEY.length();
			
			String context_word = concord.getContextWord(key_ind_no);
			String lookup_term = SPACE+context_word+SPACE;
			int index_adj = lookup_term.length();
			if(context_word == null){
				// no word in this slot: [2] and [3] stay 0, and the row gets no yellow mark
			}else if(key_ind_no < 0){		
				String left_text = concord.LEFT+SPACE;
				// lastIndexOf picks the occurrence nearest the key. The -2 maps the delimiter's
				// index p in LEFT to the word's first character, at row start + 7 + 1 + p.
				high_indices[2] = col_ind + left_text.lastIndexOf(lookup_term) - 2;
				high_indices[3] = high_indices[2] + index_adj - 2;
			}else{
				String right_text = SPACE+concord.RIGHT+SPACE;
				// RIGHT starts one past the tab at high_indices[1], and the SPACE prepended to
				// right_text makes indexOf land on the delimiter, so +1 reaches the word's first
				// character.
				high_indices[2] = high_indices[1] + right_text.indexOf(lookup_term) + 1;
				high_indices[3] = high_indices[2] + index_adj - 2;
			}

			key_ind.addElement(high_indices);
			col_ind += (concord.LEFT.length()+concord.KEY.length()+concord.RIGHT.length()+10);
			concTxt.append(fomt.format(i+1)+": "+concord.LEFT+"\t"+concord.KEY+"\t"+concord.RIGHT+"\n");
		}
		concordTxtArea.setText(concTxt.toString());

		// highlight the key generally, and node words more saliently (yellow)
		DefaultHighlighter.DefaultHighlightPainter keyHigh = new DefaultHighlighter.DefaultHighlightPainter(Color.green);
		DefaultHighlighter.DefaultHighlightPainter wordHigh = new DefaultHighlighter.DefaultHighlightPainter(Color.yellow);
		Highlighter h = concordTxtArea.getHighlighter();
		for (int j=0;j<arrlen;j++) {
			int[] tmparr = (int[])key_ind.get(j);
			try {
				h.addHighlight(tmparr[0], tmparr[1], keyHigh);
				// Rows whose slot was null keep [2] and [3] at zero, and this check skips them.
				if(tmparr[3] > tmparr[2])
					h.addHighlight(tmparr[2], tmparr[3], wordHigh);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
}
