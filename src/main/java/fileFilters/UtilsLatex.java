package fileFilters;

/** The file-name helper of UtilsText, under the name LatexFilter calls. */
public class UtilsLatex extends UtilsText
{
}
