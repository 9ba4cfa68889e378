/*
 * Removes repeated segments from text, read from files as UTF-8 or given directly, and keeps first
 * occurrences in their original order. The text is split on the delimiter (a newline by default),
 * each piece is trimmed, and a LinkedHashSet drops duplicates before the pieces are rejoined.
 */
package textfilter;

import auxiliaries.OpenSaveFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

/* filters duplicated lines, keeping the first occurrence of each */

public class DuplicatedTextFilter3 {

	public String getCleanedText(File[] txt_file) {
		String txt = osf.getStringFromFiles(txt_file, "UTF8");  	
		return filterDuplicatedSegments(txt);
	}
	
	public String getCleanedText(String txt) {
		return filterDuplicatedSegments(txt);
	}

	/**
	 * The delimiter is a regular expression for String.split, so characters such as "." or "|"
	 * must be escaped.
	 */
	public void setdelimiter(String str) { 
		segment_delimiter=str;
	}
	
	private String filterDuplicatedSegments(String txt) 
	{		
		String txt_segments []= getSegmentsOfCorpus(txt);   
		
	      // Trimming before this step makes " b" and "b" equal. For example, "a\n b\na" gives
	      // "a\nb\n".
	      Iterator it = new LinkedHashSet(  
	    		  new ArrayList(Arrays.asList(txt_segments))).iterator(); 

	      StringBuffer out = new StringBuffer();
	      
	      while (it.hasNext()) {
	    	  out.append(""+it.next()+"\n");
	      }		  
	      return new String(out);
	}
	
	private String[] getSegmentsOfCorpus(String txt) {
		// Trailing empty pieces are dropped by split, but inner blank lines stay, so one empty
		// line can appear in the output.
		String[] corpus_segs = txt.split(segment_delimiter);
		
		for (int i=0; i<corpus_segs.length; i++) {
		   corpus_segs[i] = corpus_segs[i].trim();
		}
		
		return corpus_segs;
	}

	private Vector txt_segments=new Vector();
	
	OpenSaveFile osf = new OpenSaveFile(); 
	private StringBuffer filtered_segments = new StringBuffer();
	private String segment_delimiter = "\\n";
}
