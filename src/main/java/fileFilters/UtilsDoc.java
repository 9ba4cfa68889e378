package fileFilters;

/** The file-name helper of UtilsText, under the name DocFilter calls. */
public class UtilsDoc extends UtilsText
{
}
