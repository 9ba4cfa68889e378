package fileFilters;

/** The file-name helper of UtilsText, under the name SgmlFilter calls. */
public class UtilsSgml extends UtilsText
{
}
