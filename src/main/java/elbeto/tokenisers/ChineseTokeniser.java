package elbeto.tokenisers;

import auxiliaries.OpenSaveFile;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * This class takes a string of Chinese Simplified or Traditional characters
 * and returns the string with word boundaries (spaces) added. 
 * The algorithm is a simple bottom-up longest word strategy.
 * <p>
 * note: The lexicon files in the lexicon path are read as UTF8.
 *
 */

public class ChineseTokeniser
{
  private OpenSaveFile osf = new OpenSaveFile();
  private Hashtable chi_lex; // words and probs
  private Hashtable chi_puncts; // punctuation symbols
  /**
   * Prefixed directly to "lexicon/...", so the path must end with a path separator.
   */
  private final String UNC_PATH; // local path for dictionaries
  private int MaxChiTokLength; // longest word length
  private String SPACE;  // word delimiter

  /**
    * Creates a tokeniser and loads the lexicon and punctuation files
    * found below the given path.
    */

  public ChineseTokeniser(String local_path) // where lexicon files are located
  {
    UNC_PATH = local_path;
    // Must not exceed 8, the size of the candidate arrays in tokeniseText, which hold one
    // candidate per length.
    MaxChiTokLength = 8;
    SPACE = " ";
    chi_lex = new Hashtable(2200);// default is 101
    chi_puncts = new Hashtable();

    // upload mandarin lexicon and punctuation symbols
    uploadChineseLexicon(UNC_PATH + "lexicon/mandarin_fre_tk.utf8",
                         UNC_PATH + "lexicon/chi_punct.utf8");
  } // ChineseTokeniser

  /**
   * Set the word delimiter.
   * useCjkSpace(true) adds a std. Chinese white space (U+3000) between words.
   * useCjkSpace(false) adds an ordinary space between words.
   * @param cjkSpace to determine whether cjk space will be used or not
   */

  public void useCjkSpace(boolean cjkSpace)
  {
    // SPACE is appended after every chosen word and punctuation symbol.
    if (cjkSpace)
      SPACE = "\u3000";
    else
      SPACE = " ";
  }

  /**
   * This code scans the text and places white spaces at word boundaries.
   * Specifically, we check the string one character at a time (from left to right),
   * and then find all substrings (of size 1 up to MaxChiTokLength)
   * following the current position, stopping at punctuation marks.
   * After generating all these substrings, we retrieve them from the dictionary and place them
   * in a small vector.  If there are no entries in the vector, then of course this character is
   * added to the new string.  If there is one entry, we add it to the new string.  If there are
   * more than one entries, then we must select one of them as the definition.
   * This process is now done by placing all definitions in a very small vector and accessing the
   * last one, selecting the longest word.
   * <p>
   *
   * @param text the string to add spaces too.
   * @return String with spaces added
   */
  public String tokeniseText(String text)
  {
    char[] one_text_char = new char[2]; // short string holding single character
    // One entry per candidate length, so both arrays need at least MaxChiTokLength slots.
    String[] chosen_words = new String[8]; // candidates: longest words, not necessarily highest prob
    double[] chosen_frqcy = new double[8]; // probabilities of words
    char[] text_str = text.toCharArray(); // text
    int text_size = text_str.length; // size of text
    StringBuffer new_text = new StringBuffer();// text with spaces added

    // PRIMARY algorithm: search for all words of length (1,2,...,maxlength)
    //in the dictionary
    // check for all word candidates

    //
    // ***********************************************************
    // For each character in the text do the following:
    //   - set current char position in the loop
    //   - check whether it belongs to the punctuation symbols.
    //     If it does, add it followed by a space.
    //   - check all candidates that appear in the dictionary and
    //     choose the longest one.  If no words are in the dictionary,
    //     add the character to the new string.
    // ***********************************************************

    for(int current=0; current<text_size; current++)
    {
      one_text_char[0] = text_str[current]; // upload char

      // remove any spaces at the edges if they exist
      String one_ch = (new String(one_text_char)).trim();

      // add character as separate token,
      // if there is white space or a punctuation symbol
      if(Character.isWhitespace(text_str[current]))
      {
        // one_ch is empty here after trim(), so input whitespace is dropped and word separation
        // comes only from SPACE.
        new_text.append(one_ch);
      }
      else if(chi_puncts.get(one_ch) != null) // punct symbol
      {// add punctuation symbol as a meaningfull unit
        new_text.append(one_ch + SPACE);
      }
      else
      {
        char[] new_chi_word = new char[MaxChiTokLength];
        int i = 0;
        int vector_pos = 0;
        for(int j=current; j<(current+MaxChiTokLength) && j<text_size; j++)
        {
          one_text_char[0] = text_str[j];
          String next_ch = (new String(one_text_char)).trim();

          // Candidates never extend across a punctuation symbol.
          if(chi_puncts.get(next_ch) != null) // punct symbol
            break;

          new_chi_word[i++] = text_str[j];
          String s_word = (new String(new_chi_word)).trim();
          Double d_prob = (Double)chi_lex.get(s_word);
          if(d_prob != null)
          {// found an entry in dictionary
            // Candidates are stored by increasing length, and getBestCandidate relies on this to
            // take the last one as the longest.
            chosen_words[vector_pos] = s_word;
            chosen_frqcy[vector_pos] = d_prob.doubleValue();
            vector_pos++;
          }
        }

        // Characters not found are appended without SPACE, so a run of them stays joined.
        if (vector_pos == 0) // no words found at all!!!
          new_text.append(one_ch);
        else
          // some candidates found
        {
          String best_word = getBestCandidate(chosen_words,
                                              chosen_frqcy, vector_pos);
          new_text.append(best_word + SPACE);// append + space everytime
          // The loop's own increment supplies the last step: a 3-character word at position 5 sets
          // current to 7, and scanning resumes at 8.
          current += best_word.length()-1;// advance marker by the number
          // of characters in the chosen word
        }
      } // end of word search
    } // end "current" loop through text

    // trim() strips only characters up to U+0020, so a trailing ordinary space is removed but a
    // trailing U+3000 stays. Empty input gives just "\n".
    new_text = new StringBuffer(new_text.toString().trim());
    // add a last "\n" character
    new_text.append("\n");

    return (new_text.toString());
  } // end of tokeniseText


/**
 * Returns the longest candidate, i.e. the last one.
 * (Note: candidates are ordered increasingly, ie shorter words first).
 * @param candidates candidates words
 * @param original frequencies of the candidate words
 * @param how_many_candidates how many items in each vector
 */

  private String getBestCandidate(String[] candidates, double[]
                                  original, int how_many_candidates)
  {
    if (how_many_candidates == 1)
      return(candidates[0]); // only ONE candidate

    // Frequencies are ignored; the last candidate is the longest because tokeniseText adds
    // candidates in order of length.
    String best_str = candidates[how_many_candidates-1];

    // always get the longest word
    return(best_str);

  }

/**
 * Load two types of lexical information: the 1st is the most frequent
 * Chinese words and the probabilities of this frequency in the "language".
 * The 2nd is the punctuation symbols.
 * @param str_lex   path of string representing chinese words and frequencies
 * @param str_punct path of string representing punctuation symbols
 */

private void uploadChineseLexicon(String str_lex, String str_punct)
{
   // upload Mandarin lexicon
   StringTokenizer st =
       new StringTokenizer(getLexicon(str_lex), " \n\r\t");
   double frequency = 0.0;

   // Tokens come in pairs, frequency then word. An odd count makes nextToken() throw, and a
   // duplicate word keeps the last frequency read.
   while(st.hasMoreTokens())
   {
     String one_token  = st.nextToken();
     String one_token2 = st.nextToken();
     frequency = Double.parseDouble(one_token);
     chi_lex.put(one_token2, new Double(frequency));
   	}

    // upload punctuation symbols
    StringTokenizer st2 =
          new StringTokenizer(getLexicon(str_punct), " \n\r\t");

    while(st2.hasMoreTokens())
    {
      String one_token  = st2.nextToken();
      // Only the presence of the key is checked, so the value is just a placeholder.
      chi_puncts.put(one_token, new String(""));
    }
} // uploadChineseLexicon

/**
 *  Returns the contents of a file.
 * @param which_file, is the path to the file to open.
 * @return the contents of the file as a String, "" when it is missing or empty.
 */

private String getLexicon(String which_file)
{
  OpenSaveFile opener = new OpenSaveFile();

  File lexicon = new File(which_file);
  String str = "";

  if ( !lexicon.exists())
  {
    System.err.println("Error: File \"" + which_file + " can not be found!");
    return(str);
  }
  else
  {
    str = opener.getStringFromFile(lexicon, "UTF8");
    if (str.equals(""))
    {
      System.err.println("Error: File \"" + which_file + " is empty!");
      return(str);
    }
  }

  return(str);
}

} // end ChineseTokeniser
