/*
 * Renders each table cell as a new word-wrapping text area. The first column shows its value as
 * plain text. Every other column takes a space-separated value, drops its markup tags, and paints
 * the runs of words between tags with coloured highlights. Tag positions are recorded as offsets
 * into the text actually appended, not into the input, so the highlights line up with what is
 * shown.
 */
package calrilin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

// Design a table cell renderer. 

class MyCustomTableCellRenderer2 implements TableCellRenderer 
{
    /**
     * One painter per colour: green for ngram spans, red for word spans, yellow for dice spans.
     */
    private final Highlighter.HighlightPainter rpainter = new DefaultHighlighter.DefaultHighlightPainter(Color.red);
    private final Highlighter.HighlightPainter gpainter = new DefaultHighlighter.DefaultHighlightPainter(Color.green);
    private final Highlighter.HighlightPainter ypainter = new DefaultHighlighter.DefaultHighlightPainter(Color.yellow);

    public  Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
	JTextArea ta = new JTextArea();			

	ta.setLineWrap( true );
	ta.setWrapStyleWord( true );
    	ta.setFont(new Font("Arial Unicode MS", Font.PLAIN, 16));

	ta.setEditable(true);
    
	// The value is cast to String in every column, and columns above 0 also need it to be
	// non-null, since its length is read.
	if(column>0)
		setTextAndHighlights(ta, (String) value,row,column);
	else
		ta.setText((String) value);
	return ta;
    }

    /**
     * Walks the tokens, appending each plain one with a trailing space and recording the area
     * offset tp at each opening and closing tag. For "<word> cat </word> dog" it records 0,
     * appends "cat " so tp is 4, records 4, then appends "dog "; the red highlight then spans
     * offsets 0 to 3, which covers "cat" without its trailing space.
     */
    private void setTextAndHighlights(JTextArea ta, String s, int row, int column)
    {
	 int wl=s.length();

	 StringTokenizer st = new StringTokenizer(s," ");
	 int nts=100;

	 // Each kind holds up to 100 spans (40 for new), indexed by the number of spans of that kind
	 // already closed, so an opening tag writes into the slot its closing tag completes.
	 int ngramb[]=new int[nts];
	 int ngrame[]=new int[nts];
	 int wordb[]=new int[nts];
	 int worde[]=new int[nts];

	 int diceb[]=new int[nts];
	 int dicee[]=new int[nts];

	 int unib[]=new int[40];
	 int unie[]=new int[40];

	 int numn=0;
	 int numw=0;
	 int numu=0;
	 int numd=0;

	 String tempToken="Empty";
	 int tp=0;
	 while (st.hasMoreTokens() )
	 {
		tempToken=st.nextToken();
		if(tempToken.equals("<ngram>"))
			ngramb[numn]=tp;
		else
			if(tempToken.equals("</ngram>"))
			{
				 ngrame[numn]=tp;
				 numn=numn+1;
			}
			else
				if(tempToken.equals("<dice>"))
					diceb[numd]=tp;
				else
					if(tempToken.equals("</dice>"))
					{
				 		dicee[numd]=tp;
				 		numd=numd+1;
					}
					else
						if(tempToken.equals("</dice>\n"))
						{
				 			dicee[numd]=tp;
				
				 	    		ta.append("\n");
				 	    		tp=tp+1;
				 			numd=numd+1;
						}		
						else
							if(tempToken.equals("<word>"))
								wordb[numw]=tp;
							else
								if(tempToken.equals("</word>"))
								{
				 					worde[numw]=tp;
				 					numw=numw+1;
								}
								else
									if(tempToken.equals("</word>\n"))
									{
				 						worde[numw]=tp;
				 		
				 				    		ta.append("\n");
				 				    		tp=tp+1;
				 						numw=numw+1;
									}		
									else
										if(tempToken.equals("<new>"))
											unib[numu]=tp;
										else
											if(tempToken.equals("</new>"))
											{
				 									unie[numu]=tp;
				 									numu=numu+1;
											}
											else
												if(tempToken.equals("</new>\n"))
												{
				 									unie[numu]=tp;
	 
													ta.append("\n");
													tp=tp+1;
				 									numu=numu+1;
												}
												else						 	
													if(tempToken.equals("\n"))
													{
										 				ta.append(tempToken);
										 				tp=tp+1;
													}	
													else
													{
												 		tp=tp+tempToken.length()+1;
											
												 		if(tp>wl)
												 		{
															 int ignored=-1;
															 tp=-1;
												 		}
											 		 	if(!tempToken.equals("\n"))
													 		ta.append(tempToken+" ");	
											 		 	else
											 			 	ta.append(tempToken);
													}
	}
	Highlighter h = ta.getHighlighter();
	if(numn>0)
		for(int i=0;i<numn;i++)
		{
			try
			{
				h.addHighlight(ngramb[i],ngrame[i]-1,gpainter);
			}
			catch (javax.swing.text.BadLocationException e) 
			{
			 	e.printStackTrace();
			}
		}
	if(numw>0)
		for(int k=0;k<numw;k++)
		{
			try
			{
				h.addHighlight(wordb[k],worde[k]-1,rpainter);
			}
			catch (javax.swing.text.BadLocationException e) 
			{
			 	e.printStackTrace();
			}
		}

	if(numd>0)
		for(int j=0;j<numd;j++)
		{
			try
			{
				h.addHighlight(diceb[j],dicee[j]-1,ypainter);
			}
			catch (javax.swing.text.BadLocationException e) 
			{
			 	e.printStackTrace();
			}
		}
    }	 
}
