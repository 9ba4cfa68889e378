/*
 * Finds every match of a Perl 5 style pattern in a string or in files and turns each into a
 * ConcData row: a fixed-width left context, the matched text, a right context, and up to three
 * context words on each side. getConcorVector first sets shared language state (pad character,
 * word-split pattern, tokenise flag), which the extract helpers read. The text is tokenised for
 * Chinese, its whitespace is collapsed and markup stripped, and then windows are cut around each
 * match. sort reorders the same vector in place with concordanceComparator, and format renders the
 * rows as tab-separated lines.
 */
package elbeto.concordance;

import auxiliaries.OpenSaveFile;

import elbeto.tokenisers.ChineseTokeniser;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;
import gnu.regexp.REMatchEnumeration;
import gnu.regexp.RESyntax;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

public class MultiLingualConcordancer {

	private RE regex;
	private REMatch match;
	/**
	 * Character window sizes around each match; the constructor and setLRContextLength set both
	 * together, so getCurrentContextLength reports LEFT_LENGTH alone.
	 */
	private int LEFT_LENGTH, RIGHT_LENGTH;
	private ConcData concordance;
	private RESyntax syntax;
	private OpenSaveFile openSaveFile;
	/**
	 * SPACE pads the left context and SPACE_DELIMT is the regex that splits contexts into words;
	 * both switch to the ideographic space for Chinese. CUR_ENCODING is set only by the File
	 * overload.
	 */
	private String CUR_LANGUAGE, CUR_ENCODING, SPACE, SPACE_DELIMT, UNC_PATH;
	private boolean CHI_TOKENISE;
	private ChineseTokeniser chitokeniser;

	public MultiLingualConcordancer(String unc){
		LEFT_LENGTH = 50;
		RIGHT_LENGTH = 50;
		CUR_LANGUAGE = "English";
		
		UNC_PATH = unc;
		SPACE = " "; // the default delimiter
		SPACE_DELIMT = "\\s+";
		CHI_TOKENISE = true;
				
		openSaveFile = new OpenSaveFile();
		syntax = new RESyntax(RESyntax.RE_SYNTAX_PERL5);
	}
	
	/**
	 * Uses whatever language state the last getConcorVector call left; a fresh instance uses the
	 * English defaults.
	 */
	public String getConcordance(String search, String text){
		return format(extractConcordances(search, text));
	}

	public Vector getConcorVector(String cur_language, boolean tokeniseChi, String search, String text){
		CUR_LANGUAGE = cur_language;
		if(cur_language.equals("Chinese")){
			SPACE = "　";
			SPACE_DELIMT = "\\u3000+";
			CHI_TOKENISE = tokeniseChi;
		}else{
			SPACE = " ";
			SPACE_DELIMT = "\\s+";
		}

		return extractConcordances(search, text);
	}

	public Vector getConcorVector(String cur_language, String encoding, boolean tokeniseChi, String search, File[] f){
		CUR_LANGUAGE = cur_language;
		CUR_ENCODING = encoding;
		if(cur_language.equals("Chinese")){
			SPACE = "　";
			SPACE_DELIMT = "\\u3000+";
			CHI_TOKENISE = tokeniseChi;
		}else{
			SPACE = " ";
			SPACE_DELIMT = "\\s+";
		}
		
		return extractConcordances(search, f);
	}

	public void setLRContextLength(int len){
		LEFT_LENGTH = len;
		RIGHT_LENGTH = len;
	}

	public int getCurrentContextLength(){
		return LEFT_LENGTH;
	}

	/**
	 * Sorts conc_vec in place, ascending on the context word at index (-3 to +3), and returns that
	 * same vector.
	 */
	public Vector sort(int index, Vector conc_vec){
		Collections.sort(conc_vec,new concordanceComparator(true, index));
		return conc_vec;
	}

	public String sort(int index, boolean ASC, Vector conc_vec){
		concordanceComparator cmprs = new concordanceComparator(ASC, index);
		Collections.sort(conc_vec,cmprs);
		return format(conc_vec);
	}

	/**
	 * Rows are LEFT, KEY and RIGHT joined by tabs, one per line, without the row numbers the
	 * highlighter adds.
	 */
	private String format(Vector conc_vec){
		StringBuffer concTxt = new StringBuffer();
		int i, arrlen = conc_vec.size();

		for(i=0; i<arrlen; i++){
			concordance = (ConcData)conc_vec.get(i);
			concTxt.append(concordance.LEFT+"\t"+concordance.KEY+"\t"+concordance.RIGHT+"\n");
		}

		return concTxt.toString();
	}

	// Collects the concordance lines of every match of the search pattern in the given files
	private Vector extractConcordances(String search, File[] f){
		int i, i2, i3, lineNO; 
		String tmpLEFT, tmpRIGHT, s, line;
		int a,b,leftStart,rightEnd;
		i=i2=i3=lineNO=0; 
		Vector conc_vec = new Vector();

		try{
			for(i=0; i<f.length; i++){
				// Each file is processed on its own, so no window spans two files.
				s = openSaveFile.getStringFromFile(f[i], CUR_ENCODING);

				if(CUR_LANGUAGE.equals("Chinese")){
					if(CHI_TOKENISE){
						// The tokeniser is built anew per file from UNC_PATH and set to CJK space,
						// in line with the ideographic SPACE and SPACE_DELIMT chosen for Chinese.
						chitokeniser = new ChineseTokeniser(UNC_PATH);
						chitokeniser.useCjkSpace(true);
						s = chitokeniser.tokeniseText(s);
					} else {
						// Without tokenising, ASCII spaces become ideographic spaces so the
						// Chinese split pattern still separates the words.
						s = s.replace(' ', '　');
					}
				}

				// replace tabs; any white space sequence with single space
				// and multiple spaces with one space
				s = s.replace('\t',(char)32).replaceAll("\\s+"," "); 

				// strip, if there any, xml markups
				try{
					// Markup is removed before matching, so match offsets and windows refer to the
					// stripped text.
					regex = new RE("<.*?>",4,syntax);
					s = regex.substituteAll(s, "");
				}catch(REException ree){
					ree.printStackTrace();
				}

				regex = new RE(search,4,syntax);
				REMatchEnumeration re_lines = regex.getMatchEnumeration(s);
				while(re_lines.hasMoreMatches()){
					match = re_lines.nextMatch();

					line = match.toString();
					a = match.getStartIndex(); // returns start index of 0th subexpression
					b = match.getEndIndex(); // returns end index of 0th subexpression

					// Windows are clamped to the text. For example, with LEFT_LENGTH 50 a match
					// starting at 20 gets leftStart 0 and only 20 left characters, which the
					// padding below fills out.
					if ((a-LEFT_LENGTH)>=0)
						leftStart = a-LEFT_LENGTH;
					else
						leftStart = 0;
					if ((b+RIGHT_LENGTH)<=s.length())
						rightEnd = b+RIGHT_LENGTH;
					else
						rightEnd = s.length();

					if ( !CUR_LANGUAGE.equals("Chinese")){
						tmpLEFT = s.substring(leftStart, a).trim().replace('\n',' ');
						tmpRIGHT = s.substring(b,rightEnd).trim().replace('\n',' ');
					}else{
						tmpLEFT = s.substring(leftStart, a).trim().replace('\n',(char)12288);
						// String.trim does not remove the ideographic space, so CjkTrim strips it
						// from the right context.
						tmpRIGHT = this.CjkTrim(s.substring(b,rightEnd)).replace('\n',(char)12288);
					}

					// pad shorter left side with spaces up to LEFT_LENGTH so that all concordance lines are 
					// the same length 
					int padding_num = 0;
					if (tmpLEFT.length() < LEFT_LENGTH){
						padding_num = LEFT_LENGTH - tmpLEFT.length();
						if( CUR_LANGUAGE.equals("Chinese") || CUR_LANGUAGE.equals("Japanese") ){
							for(int padInd=0; padInd<padding_num; padInd++){
								tmpLEFT = SPACE+tmpLEFT;
							}
						}else if( CUR_LANGUAGE.equals("Korean") ){
							// Korean rows get three pad characters per missing character.
							int kor_adj = padding_num * 3;
							for(int kr=0; kr<kor_adj; kr++)
								tmpLEFT = SPACE+tmpLEFT;
						}else{
							for(int padInd=0; padInd<padding_num; padInd++){
								tmpLEFT = SPACE+tmpLEFT;
							}
						}
					}

					//add to the vector, 
					ConcData concord = new ConcData(tmpLEFT,line,tmpRIGHT);

					// add left context words to an array
					String[] leftWords = tmpLEFT.split(SPACE_DELIMT);
					int words_num = leftWords.length;
					int num_keep = concord.MAX_DIST_FROM_KEY;
					int ctr=0;
					for(int ish = words_num; ish>0; ish--){
						ctr++;
						concord.setContxtWord(ish-words_num-1, leftWords[ish-1]);
						if(ctr==num_keep) break;
					}

					// add right context words to an array
					String[] rightWords = tmpRIGHT.split(SPACE_DELIMT);
					int len = rightWords.length;
					ctr = 0;
					for(int ish=0; ish<len; ish++){
						ctr++;
						concord.setContxtWord(ish+1, rightWords[ish]);
						if(ctr==num_keep) break;
					}

					conc_vec.addElement(concord);
				}// end of the while{} that is iterating through s
			}
		}catch(REException re){
			re.printStackTrace();
		}

		return conc_vec;	
	}

	/**
	 * Strips leading ideographic and ASCII spaces only and keeps trailing ones; an all-space input
	 * gives an empty string because the loop stops at chars.length.
	 */
	private String CjkTrim(String inArg){
		char[] chars = inArg.toCharArray();
		char toTrim0 = '\u3000';
		char toTrim1 = ' ';
		boolean trimDone=false;

		if( chars.length > 0 && (chars[0] == toTrim0 || chars[0] == toTrim1) ){
			int trimCount = 0;
			while( !trimDone && trimCount<chars.length ){
				if(chars[trimCount] == toTrim0 || chars[trimCount] == toTrim1){
					trimCount++; continue;
				}
				else{
					trimDone = true;
					break;
				}
			}
			return inArg.substring(trimCount);
		}
		else
			return inArg;

	}

	/**
	 * Same pipeline as the File variant, applied to one string; a bad search pattern is caught
	 * here and yields an empty vector.
	 */
	private Vector extractConcordances(String search, String text) {
		int a,b,counter,charNO,i,leftStart,rightEnd;
		String tmpLEFT, tmpRIGHT, line;	
		String s = text;

		counter=charNO=i=0;
		Vector conc_vec = new Vector();

		
		if(CUR_LANGUAGE.equals("Chinese")){
			if(CHI_TOKENISE){
				chitokeniser = new ChineseTokeniser(UNC_PATH);
				chitokeniser.useCjkSpace(true);
				s = chitokeniser.tokeniseText(s);
			} else {
				s = s.replace(' ', '　');
				}
		}

		// replace tabs; any white space sequence with single space
		// and multiple spaces with one space
		s = s.replace('\t',' ').replaceAll("\\s+"," "); 
		// strip out html markup tags
		try{
			regex = new RE("<.*?>",4,syntax);
			s = regex.substituteAll(s, "");
		}catch(REException ree){
			ree.printStackTrace();
		}

		try{
			regex = new RE(search,4,syntax);
			REMatchEnumeration re_lines = regex.getMatchEnumeration(s);
			while(re_lines.hasMoreMatches()){
				match = re_lines.nextMatch();

				line = match.toString();
				a = match.getStartIndex(); // returns start index of 0th subexpression
				b = match.getEndIndex(); // returns end index of 0th subexpression

				if ((a-LEFT_LENGTH)>=0)
					leftStart = a-LEFT_LENGTH;
				else
					leftStart = 0;
				if ((b+RIGHT_LENGTH)<=s.length())
					rightEnd = b+RIGHT_LENGTH;
				else
					rightEnd = s.length();

				if ( !CUR_LANGUAGE.equals("Chinese")){
					tmpLEFT = s.substring(leftStart, a).trim().replace('\n',' ');
					tmpRIGHT = s.substring(b,rightEnd).trim().replace('\n',' ');
				}else{
					tmpLEFT = s.substring(leftStart, a).trim().replace('\n',(char)12288);
					tmpRIGHT = this.CjkTrim(s.substring(b,rightEnd)).replace('\n',(char)12288);
				}

				// pad shorter left side with spaces up to LEFT_LENGTH so that all concordance lines are 
				// the same length 
				int padding_num = 0;
				if (tmpLEFT.length() < LEFT_LENGTH){
					padding_num = LEFT_LENGTH - tmpLEFT.length();
					if( CUR_LANGUAGE.equals("Chinese") || CUR_LANGUAGE.equals("Japanese") ){
						for(int padInd=0; padInd<padding_num; padInd++){
							tmpLEFT = SPACE+tmpLEFT;
						}
					}else if( CUR_LANGUAGE.equals("Korean") ){
						int kor_adj = padding_num * 3;
						for(int kr=0; kr<kor_adj; kr++)
							tmpLEFT = SPACE+tmpLEFT;
					}else{
						for(int padInd=0; padInd<padding_num; padInd++){
							tmpLEFT = SPACE+tmpLEFT;
						}
					}
				}

				//add to the vector, 
				ConcData concord = new ConcData(tmpLEFT,line,tmpRIGHT);

				// add left context words to an array
				String[] leftWords = tmpLEFT.split(SPACE_DELIMT);
				int words_num = leftWords.length;
				int num_keep = concord.MAX_DIST_FROM_KEY;
				int ctr=0;
				for(int ish = words_num; ish>0; ish--){
					ctr++;
					concord.setContxtWord(ish-words_num-1, leftWords[ish-1]);
					if(ctr==num_keep) break;
				}

				// add right context words to an array
				String[] rightWords = tmpRIGHT.split(SPACE_DELIMT);
				int len = rightWords.length;
				ctr = 0;
				for(int ish=0; ish<len; ish++){
					ctr++;
					concord.setContxtWord(ish+1, rightWords[ish]);
					if(ctr==num_keep) break;
				}

				conc_vec.addElement(concord);
			}// end of the while{} that is iterating through s
		}catch(REException ree2){
			ree2.printStackTrace();
		}

		return conc_vec;		
	}
}
