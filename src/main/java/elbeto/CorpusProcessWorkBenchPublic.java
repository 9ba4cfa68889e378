/*
 * Builds the MLCT Swing workbench on top of WorkBenchBasicV3 by adding a Concordance menu, a
 * LexTools menu, and handlers for the inherited concordance button and about item. A concordance
 * run reads the key from con_textfield and takes its text from the left window (jt1) or from files
 * chosen through the menu. It stores the resulting list in CON_LIST_BAK and writes the highlighted
 * list to jt2. The sort items later reorder that same shared list in place of extracting again, so
 * a concordance must be extracted before sorting has anything to act on. LexTools runs n-gram
 * extraction, Porter-style stemming and contingency-based collocation extraction, each reading its
 * options from menu fields at the moment it starts. Every long task runs on a new Thread and
 * frames its work with status-bar updates.
 */
package elbeto;

import auxiliaries.OpenSaveFile;

import elbeto.concordance.ConcData;
import elbeto.concordance.ConcordHihglight;
import elbeto.concordance.MultiLingualConcordancer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

import lexicaltools.stemmer;

import pelvavio.Collocation2;

import calrilin.SingleTextArea;
import calrilin.WorkBenchBasicV3;

public class CorpusProcessWorkBenchPublic extends WorkBenchBasicV3
{
private static int FREQUENCY_THRESHOLD;
private static double DISTANCE_THRESHOLD;
private static int WORD_MAXNUM;

/**
 * Shared helper that reads one or more files into a single string in the current encoding; the
 * n-gram tool and the readme display both use it.
 */
private OpenSaveFile osf=new OpenSaveFile();

private JCheckBoxMenuItem max_number=null;
JCheckBoxMenuItem tokenise_chi=null;
private JCheckBoxMenuItem col_lexan_maxtoknum=null;
private JCheckBoxMenuItem colocat_minf_filt=null;
private JCheckBoxMenuItem colocat_tscore_filt=null;

private JMenuItem corpus_point1=null,corpus_point2=null;
private JRadioButtonMenuItem forml1=null,forml2=null;
private JRadioButtonMenuItem distance_forml1=null,distance_forml2=null;
/**
 * Holds the context length across runs and performs both extraction and sorting, so every
 * concordance handler goes through this one instance.
 */
MultiLingualConcordancer mtlcon=null;

/**
 * Null means concordances come from the left-window text; non-null means they come from these
 * files. The select handler refuses to overwrite a non-null value, so the user must clear it
 * first.
 */
File[] INDEXED_FILES=null;
/**
 * Last concordance list, shared by the extract handler (which replaces it) and the six sort
 * handlers (which reorder it and store the result back).
 */
Vector CON_LIST_BAK=null;

private JMenuItem type1=null,type2=null,type3=null,type4=null,type5=null;
private JMenuItem type6=null,type7=null,type8=null,type9=null,type10=null;
private JMenuItem type11=null,type12=null,type13=null,type14=null,type15=null;
private JMenuItem type16=null,type17=null,type18=null;
private JCheckBoxMenuItem ignore_puntc=null;

private JCheckBoxMenuItem lexan_maxtoknum=null,lexan_minf_filt=null,show_sent_num=null;

private final String THIS_SOFTWARE_ID="lamel2002";
/**
 * Collocation defaults are a scan distance of 6, at most 500 tokens and a minimum frequency of 3;
 * the dialogs in the Collocation Parameters menu overwrite them.
 */
private int collocate_scan_distance=6,collocate_maxn=500,collocate_minf=3;

/**
 * The static thresholds are reset on every construction, and the concordancer is built before the
 * menus, because the handlers created in initialise dereference mtlcon.
 */
public CorpusProcessWorkBenchPublic()
  {
  super("MLCT: Concordancer");                                 //set title
  FREQUENCY_THRESHOLD=3;
  DISTANCE_THRESHOLD=50;
  WORD_MAXNUM=100;
mtlcon=new MultiLingualConcordancer(UNC_PATH);
  // Starting with an empty list rather than null lets a sort chosen before any extraction work on
  // an empty list.
  CON_LIST_BAK=new Vector();
  INDEXED_FILES=null;
  try
    {
    // If menu construction throws, the stack trace is printed and the window is still created,
    // possibly with only some menus attached.
    initialise();
    }
  catch(Exception e){e.printStackTrace();}
  }

private void initialise() throws Exception
  {
  //**corpus menu
  JMenu corpus_menu=new JMenu("Concordance");
  corpus_menu.setToolTipText("Concordance tools for multi-lingual texts.");
  // Inserted at index 3; LexTools is later inserted at the same index, which pushes Concordance to
  // index 4, so LexTools appears before Concordance in the menu bar.
  jmb.add(corpus_menu,3);

    JMenu menu_backoff=new JMenu("Update Parameters");
    corpus_menu.add(menu_backoff);
    corpus_menu.addSeparator();
    JMenuItem context_length=new JMenuItem("Update Context Length");
    menu_backoff.add(context_length);
    context_length.addActionListener
      (
      new ActionListener()
        {
        public void actionPerformed(ActionEvent ee)
	  {
	  int lc;
	  String c=JOptionPane.showInputDialog(CorpusProcessWorkBenchPublic.this,
                        "Give a new context length:\n[Current length = "
                         +mtlcon.getCurrentContextLength()+"]");
          // Cancel gives null and OK with no text gives ""; both leave the length unchanged. Any
          // other entry is parsed as a decimal int and passed on as the new left/right context
          // length.
          if(c==null||c.equals("")) {return;}
	  else
	    {
	    lc=Integer.parseInt(c);
	    mtlcon.setLRContextLength(lc);
	    }
	  }
        }
      );
    // Read through isSelected() at each extraction, so toggling it affects only later concordance
    // runs.
    tokenise_chi=new JCheckBoxMenuItem("Tokenise Chi. text?");
    tokenise_chi.setSelected(false);
    menu_backoff.add(tokenise_chi);


    JMenuItem assign_files_for_indexing=new JMenuItem("Select Files for Concordance");
    assign_files_for_indexing.setToolTipText
      ("Select files so that the program collects concordances from them.");
    corpus_menu.add(assign_files_for_indexing);
    assign_files_for_indexing.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent pp)
	  {
	  // Keeps the current file set from being replaced silently; the Clear item resets it to null.
	  if(INDEXED_FILES!=null)
	     {
	     JOptionPane.showMessageDialog(CorpusProcessWorkBenchPublic.this,
                        "Some files are already indexed. Please clear them with clear MenuItem.",
                        "ERROR: Files Already Indexed",
                        JOptionPane.ERROR_MESSAGE);
	     return;
	     }
	  // A null result (for example, after cancelling the chooser) leaves INDEXED_FILES null, so
	  // later extractions fall back to the left-window text.
	  INDEXED_FILES=getFilesFromChooser("Select File(s) to index",CURRENT_DIRECTORY);
	  if(INDEXED_FILES==null)
	     {
	     JOptionPane.showMessageDialog(CorpusProcessWorkBenchPublic.this,
                      "No file is indexed.",
                      "ERROR",
                      JOptionPane.ERROR_MESSAGE);
	     return;
	     }
	  else
	    {
	    // The next chooser opens in the folder of the first selected file.
	    CURRENT_DIRECTORY=INDEXED_FILES[0].getParent();
	    }
	  }
	}
      );
    JMenuItem remove_indexed_file=new JMenuItem("Clear Selected Files");
    remove_indexed_file.setToolTipText
     ("Clear file index. It is needed for processing opened text(s) in the left window.");
    corpus_menu.add(remove_indexed_file);
    remove_indexed_file.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent rr)
	  {
	  // Clearing only drops the file list; CON_LIST_BAK still holds the last results until the
	  // next extraction.
	  INDEXED_FILES=null;
	  }
	}
      );

    JMenu sort_menu=new JMenu("Sort Concordance List by");
    sort_menu.setToolTipText
    ("Sort concordance list by selected context word colomn between three to left and right from the key.");
    corpus_menu.addSeparator();
    corpus_menu.add(sort_menu);
    JMenuItem thr_to_left=new JMenuItem("First word to left");
    sort_menu.add(thr_to_left);
    thr_to_left.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the first word to left.";
	      updateStatusBar();
	      // Negative offsets count words to the left of the key, so -1 sorts by the first word on
	      // the left. The same offset is passed to highlightKeys so that the sorting column is
	      // marked.
	      CON_LIST_BAK=mtlcon.sort(-1,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      // The language field is compared exactly, so only "Chinese" turns on CJK spacing in the
	      // highlighter.
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(-1,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );
    JMenuItem two_to_left=new JMenuItem("Second word to left");
    sort_menu.add(two_to_left);
    two_to_left.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the second word to left.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.sort(-2,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(-2,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );
    // Despite the variable name, this item's label and offset are the third word to the left (-3).
    JMenuItem one_to_left=new JMenuItem("Third word to left");
    sort_menu.add(one_to_left);
    one_to_left.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the third word to left.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.sort(-3,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(-3,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );
    sort_menu.addSeparator();
    JMenuItem thr_to_right=new JMenuItem("First word to right");
    sort_menu.add(thr_to_right);
    thr_to_right.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the first word to right.";
	      updateStatusBar();
	      // Positive offsets count words to the right of the key, with 1 to 3 matching the item
	      // labels.
	      CON_LIST_BAK=mtlcon.sort(1,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(1,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );
    JMenuItem two_to_right=new JMenuItem("Second word to right");
    sort_menu.add(two_to_right);
    two_to_right.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the second word to right.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.sort(2,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(2,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );
    JMenuItem one_to_right=new JMenuItem("Third word to right");
    sort_menu.add(one_to_right);
    one_to_right.addActionListener
      (
      new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	  {
	  new Thread()
	    {
	    public void run()
	      {
	      status_bar_text="Sorting concordance by the third word to right.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.sort(3,CON_LIST_BAK);
	      ConcordHihglight hihglight=new ConcordHihglight();
	      if(language.equals("Chinese")) hihglight.useCjkSpace(true);
	      hihglight.highlightKeys(3,jt2,CON_LIST_BAK);
	      status_bar_text="Status Bar";
	      updateStatusBar();
	      }
	    }.start();
	  }
	}
      );

  concordance_button.setToolTipText
    ("Extract concordance. Use Courier font to precise align the key words.");
  concordance_button.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	// Work runs off the Swing event thread so the window stays responsive during extraction; the
	// status bar shows progress and is reset to "Status Bar" afterwards.
	new Thread()
	  {
	  public void run()
	    {
	    String key=con_textfield.getText();
	    ConcordHihglight hihglight=new ConcordHihglight();
	    // The file-based call also passes cur_encoding so the selected files are decoded; the
	    // left-window variant works on text that is already in memory.
	    if(INDEXED_FILES==null)
	      {
	      status_bar_text="Extracting concordance from text in the left window.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.getConcorVector(language,tokenise_chi.isSelected(),key,jt1.getText());
	      // Offset 0 highlights the key column itself, unlike the sort handlers, which highlight
	      // their sort column.
	      hihglight.highlightKeys(0,jt2,CON_LIST_BAK);
	      }
	    else
	      {
	      status_bar_text="Extracting concordance from selected files.";
	      updateStatusBar();
	      CON_LIST_BAK=mtlcon.getConcorVector(language,cur_encoding,tokenise_chi.isSelected(),key,INDEXED_FILES);
	      hihglight.highlightKeys(0,jt2,CON_LIST_BAK);
	      }
	    status_bar_text="Status Bar";
	    updateStatusBar();
	    }
	  }.start();
	}
      }
    );
  //**corpus menu

  //**LexTools menu
  JMenu lextool_menu=new JMenu("LexTools");
  lextool_menu.setToolTipText("Tools for processing lexicons");
  // Index 3 shifts the Concordance menu one place to the right.
  jmb.add(lextool_menu,3);
  ignore_puntc=new JCheckBoxMenuItem("Remove Punctuation Marks?");
  // Selected by default, so n-gram input is passed through removePunctMarks unless the user
  // unticks this item.
  ignore_puntc.setSelected(true);
  lextool_menu.addSeparator();
  lextool_menu.add(ignore_puntc);
    JMenu getNgrams=new JMenu("Extract N-grams");
    lextool_menu.add(getNgrams);
    JMenuItem uni_gram=new JMenuItem("1-gram (Word List)");
    getNgrams.add(uni_gram);
    uni_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	// The argument is n; each item maps to a pattern in getNgramList, for example 2 gives two
	// whitespace-separated groups.
	new Thread(){public void run(){getNgramList(1);}}.start();
	}
      }
    );
    JMenuItem bi_gram=new JMenuItem("2-gram");
    getNgrams.add(bi_gram);
    bi_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){getNgramList(2);}}.start();
	}
      }
    );
    JMenuItem trig_gram=new JMenuItem("3-gram");
    getNgrams.add(trig_gram);
    trig_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){getNgramList(3);}}.start();
	}
      }
    );
    JMenuItem quad_gram=new JMenuItem("4-gram");
    getNgrams.add(quad_gram);
    quad_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){getNgramList(4);}}.start();
	}
      }
    );
    JMenuItem quin_gram=new JMenuItem("5-gram");
    getNgrams.add(quin_gram);
    quin_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){getNgramList(5);}}.start();
	}
      }
    );
    JMenuItem sixt_gram=new JMenuItem("6-gram");
    getNgrams.add(sixt_gram);
    sixt_gram.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){getNgramList(6);}}.start();
	}
      }
    );
    JMenu eng_stemmer=new JMenu("Extended Porter's Stemmer");
    lextool_menu.addSeparator();
    lextool_menu.add(eng_stemmer);
    JMenuItem stem_only=new JMenuItem("Stems Only");
    eng_stemmer.add(stem_only);
    stem_only.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread()
	  {
	  public void run()
	    {
	    String text=jt1.getText();
	    // An empty left window ends the thread before any status text or output changes.
	    if(text.equals("")) return;
	    status_bar_text="Converting English words into stems.";
	    updateStatusBar();
	    stemmer stm=new stemmer(UNC_PATH);
	    // Mode 1 here and mode 2 under Keep Tokens are the only difference between the two stemmer
	    // items; the output replaces the right window's content.
	    jt2.setText(stm.stemText(1,text));
	    status_bar_text="Status Bar";
	    updateStatusBar();
	    }
	  }.start();
	}
      }
    );
    JMenuItem keep_token=new JMenuItem("Keep Tokens");
    eng_stemmer.add(keep_token);
    keep_token.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread()
	  {
	  public void run()
	    {
	    String text=jt1.getText();
	    if(text.equals("")) return;
	    status_bar_text="Converting English words into stems.";
	    updateStatusBar();
	    stemmer stm=new stemmer(UNC_PATH);
	    jt2.setText(stm.stemText(2,text));
	    status_bar_text="Status Bar";
	    updateStatusBar();
	    }
	  }.start();
	}
      }
    );
    JMenu update_colloc_param=new JMenu("Collocation Parameters");
    lextool_menu.addSeparator();
    lextool_menu.add(update_colloc_param);
    JMenuItem distance=new JMenuItem("Update Scan Distance");
    update_colloc_param.add(distance);update_colloc_param.addSeparator();
    distance.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent www)
	{
	String x=JOptionPane.showInputDialog
		  ("Scan Distance of Collocation:\n[Current Scan Distance = "
		   +collocate_scan_distance+"]");
	// Same rule as the other parameter dialogs: null or "" keeps the old value, and anything else
	// is parsed as an int.
	if(x==null||x.equals("")){return;}
	else collocate_scan_distance=Integer.parseInt(x);
	}
      }
    );
    col_lexan_maxtoknum=new JCheckBoxMenuItem("Limit Number of Tokens?");
    col_lexan_maxtoknum.setSelected(false);
    update_colloc_param.add(col_lexan_maxtoknum);
    JMenuItem maxn2=new JMenuItem("Update Max Number of Tokens");
    update_colloc_param.add(maxn2);
    maxn2.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent www)
	{
	String x=JOptionPane.showInputDialog
		  ("Max Number of Tokens to Retain:\n[Current Max Number = "
		   +collocate_maxn+"]");
	if(x==null||x.equals(""))
	   {
	   return;
	   }
	else
	  collocate_maxn=Integer.parseInt(x);
	}
      }
    );
    update_colloc_param.addSeparator();
    // On by default; the threshold value appears only in the label, and the flag is passed to
    // Collocation2 at extraction time.
    colocat_tscore_filt=new JCheckBoxMenuItem("Filter by T-score (1.65)?");
    colocat_tscore_filt.setSelected(true);
    update_colloc_param.add(colocat_tscore_filt);
    update_colloc_param.addSeparator();
    colocat_minf_filt=new JCheckBoxMenuItem("Filter by Frequency?");
    colocat_minf_filt.setSelected(true);
    update_colloc_param.add(colocat_minf_filt);
    JMenuItem updmin_f=new JMenuItem("Update Min Frequency");
    update_colloc_param.add(updmin_f);
    updmin_f.addActionListener
    (
    new ActionListener()
	{
	public void actionPerformed(ActionEvent e)
	    {
	    String s=JOptionPane.showInputDialog
		  ("Minimum Frequency of Tokens to Retain:\n[Current Min_F = "
		   +collocate_minf+"]");
	    if(s==null||s.equals("")){return;}
	    else collocate_minf=Integer.parseInt(s);
	    }
	}
    );
    JMenu eng_collocate=new JMenu("Extract Collocates by");
    lextool_menu.add(eng_collocate);
    JMenuItem freq_miner=new JMenuItem("Mutual Information (MI)");
    eng_collocate.add(freq_miner);
    freq_miner.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	// Each item passes the 1-based position of its measure in this menu, from 1 for MI to 10 for
	// Kulczinsky, as the max_score code.
	new Thread(){public void run(){extractCollocates(1);}}.start();
	}
      }
    );

    JMenuItem freq_miner_s=new JMenuItem("Mutual Information (Squared)");
    eng_collocate.add(freq_miner_s);
    freq_miner_s.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(2);}}.start();
	}
      }
    );
    JMenuItem freq_miner_c=new JMenuItem("Mutual Information (Cubic)");
    eng_collocate.add(freq_miner_c);
    freq_miner_c.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(3);}}.start();
	}
      }
    );
    JMenuItem freq_miner_phisqr=new JMenuItem("Phi-Square");
    eng_collocate.add(freq_miner_phisqr);
    freq_miner_phisqr.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(4);}}.start();
	}
      }
    );

    JMenuItem log_likelihood=new JMenuItem("Log-likelihood");
    eng_collocate.add(log_likelihood);
    log_likelihood.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(5);}}.start();
	}
      }
    );
    JMenuItem new_coeff_fm=new JMenuItem("Ochiai");
    eng_collocate.add(new_coeff_fm);
    new_coeff_fm.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(6);}}.start();
	}
      }
    );
    JMenuItem new_coeff_m=new JMenuItem("McConnoughy Coefficient");
    eng_collocate.add(new_coeff_m);
    new_coeff_m.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(7);}}.start();
	}
      }
    );
    JMenuItem new_coeff_y=new JMenuItem("Yule Coefficient");
    eng_collocate.add(new_coeff_y);
    new_coeff_y.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(8);}}.start();
	}
      }
    );
    JMenuItem new_coeff_fager=new JMenuItem("Fager/McGowan Coefficient");
    eng_collocate.add(new_coeff_fager);
    new_coeff_fager.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(9);}}.start();
	}
      }
    );
    JMenuItem new_coeff_kulc=new JMenuItem("Kulczinsky Coefficient");
    eng_collocate.add(new_coeff_kulc);
    new_coeff_kulc.addActionListener
    (
    new ActionListener()
      {
      public void actionPerformed(ActionEvent e)
	{
	new Thread(){public void run(){extractCollocates(10);}}.start();
	}
      }
    );
  //**LexTools menu

   //about me
   aboutme.addActionListener
    (
    new ActionListener()
     {
     public void actionPerformed(ActionEvent a)
      {
      // Changes the window title; displayHelp sets it back to the concordancer title.
      setTitle("MLCT: Multi-Lingual Corpus Toolkit");
      JOptionPane.showMessageDialog
                  (CorpusProcessWorkBenchPublic.this,
                  "MLCT: Multi-Lingual Corpus Toolkit\nVersion: Public\nAuthor: Jane Doe (2002)\nContact: jane.doe@mail.example");
      }
     }
     );
    //about me
  } // initialise method ends

/**
 * Runs on a worker thread and asks for its files first; it returns without touching the status bar
 * when the chooser yields null. The current menu state and numeric fields are copied into a fresh
 * Collocation2, so a parameter changed after this point affects only later runs. max_score selects
 * the association measure, numbered as in the Extract Collocates menu. The result string replaces
 * the content of jt2.
 */
final void extractCollocates(int max_score)
  {
  File[] selected_files=getFilesFromChooser("Select file(s) for extracting collocates:",
                                         CURRENT_DIRECTORY);
  if(selected_files==null) return;
  status_bar_text="Extracting collocates. Please wait.";
  updateStatusBar();
  // The next chooser opens in the folder of the first file picked here.
  CURRENT_DIRECTORY=selected_files[0].getParent();
Collocation2 col=new Collocation2(UNC_PATH);
col.setScanDistance(collocate_scan_distance);
col.limitTokenNumber(col_lexan_maxtoknum.isSelected());
col.setMaxTokenNumber(collocate_maxn);
col.setTscoreFilter(colocat_tscore_filt.isSelected());
col.useFreqFilter(colocat_minf_filt.isSelected());
col.setMinFrequency(collocate_minf);
jt2.setText(col.getContingencyCollocates(max_score,selected_files,cur_encoding));
status_bar_text="Status Bar";
updateStatusBar();
  }

/**
 * Concatenates all chosen files in cur_encoding, optionally strips punctuation, and hands the text
 * to the inherited getNgram with a newline separator and the regex for n.
 */
final void getNgramList(int gram_type)
  {
  String gram_pattern=null;
  // Each pattern has n capture groups of non-space runs joined by whitespace, so no word is
  // split. For example, gram_type 3 gives three groups. Any value outside 1..6 returns before a
  // chooser is shown.
  if(gram_type==1) gram_pattern="(\\S+)";
  else if(gram_type==2) gram_pattern="(\\S+)\\s+(\\S+)";
  else if(gram_type==3) gram_pattern="(\\S+)\\s+(\\S+)\\s+(\\S+)";
  else if(gram_type==4) gram_pattern="(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)";
  else if(gram_type==5) gram_pattern="(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)";
  else if(gram_type==6) gram_pattern="(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)";
  else return;

  File[] target_files=getFilesFromChooser
	   ("Select file(s) for N-gram Extraction:",CURRENT_DIRECTORY);
  if(target_files==null) return;
  status_bar_text="Extracting "+gram_type+"-grams from selected files.";
  updateStatusBar();CURRENT_DIRECTORY=target_files[0].getParent();

  // The punctuation setting is read here, so it applies to the whole concatenated text of all
  // selected files.
  if(ignore_puntc.isSelected())
	  getNgram
	   ("\n",removePunctMarks(osf.getStringFromFiles(target_files,cur_encoding)),gram_pattern);
  else
	  getNgram("\n",osf.getStringFromFiles(target_files,cur_encoding),gram_pattern);

  status_bar_text="Status Bar";
  updateStatusBar();
  }

/**
 * Renders each ConcData entry as one line with LEFT, KEY and RIGHT separated by tabs; an empty
 * vector gives an empty string.
 */
private String format(Vector v)
   {
   StringBuffer bf=new StringBuffer();
   int s=v.size();
   for(int i=0;i<s;i++)
      {
      ConcData cd=(ConcData)v.get(i);
      bf.append(cd.LEFT+"\t"+cd.KEY+"\t"+cd.RIGHT+"\n");
      }
   return bf.toString();
   }

/**
 * Looks for readme.txt directly under UNC_PATH and reads it as ASCII into a read-only text window;
 * otherwise it shows an error dialog. In both cases it restores the concordancer title, which the
 * about handler may have changed.
 */
protected void displayHelp()
  {
  File readme=new File(UNC_PATH+"readme.txt");
  if(readme.exists())
      {
      SingleTextArea readme_area=new SingleTextArea("Readme.txt");
      readme_area.setEditable(false);
      readme_area.setText(osf.getStringFromFile(readme,"ASCII"));
      }
  else
	JOptionPane.showMessageDialog(this,
				      "No readme file available!",
                                      "Error",
                                      JOptionPane.ERROR_MESSAGE);
  setTitle("MLCT: Concordancer");
  }

/**
 * Checks the items in order and returns the 1-based number of the first selected one; if none is
 * selected it returns 19.
 */
private int selectedRelationTypeIndex()
  {
  if(type1.isSelected()) return 1;
  if(type2.isSelected()) return 2;
  if(type3.isSelected()) return 3;
  if(type4.isSelected()) return 4;
  if(type5.isSelected()) return 5;
  if(type6.isSelected()) return 6;
  if(type7.isSelected()) return 7;
  if(type8.isSelected()) return 8;
  if(type9.isSelected()) return 9;
  if(type10.isSelected()) return 10;
  if(type11.isSelected()) return 11;
  if(type12.isSelected()) return 12;
  if(type13.isSelected()) return 13;
  if(type14.isSelected()) return 14;
  if(type15.isSelected()) return 15;
  if(type16.isSelected()) return 16;
  if(type17.isSelected()) return 17;
  if(type18.isSelected()) return 18;
  return 19;
  }

/**
 * Closing the window ends the JVM. The frame opens at 650 by 500 pixels with its top-left corner
 * at (30, 20).
 */
public static void main(String[] args)
  {
  CorpusProcessWorkBenchPublic app=new CorpusProcessWorkBenchPublic();
  app.addWindowListener
  (
  new WindowAdapter()
    {
    public void windowClosing(WindowEvent e){System.exit(0);}
    }
  );
  app.setSize(650,500);
  app.setLocation(30,20);
  app.setVisible(true);
  }
}
