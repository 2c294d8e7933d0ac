/*
 * Holds the table names used by the download database.
 */
package zct.hsgd.windownload.database.constants;

public final class TablesName {

    public static final String TASKS = "tasks";

    public static final String CHUNKS = "chunks";

}
