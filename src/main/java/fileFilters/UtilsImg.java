package fileFilters;

/** The file-name helper of UtilsText, under the name ImageFilter calls. */
public class UtilsImg extends UtilsText
{
}
