package fileFilters;

/** The file-name helper of UtilsText, under the name HtmlFilter calls. */
public class UtilsHtml extends UtilsText
{
}
