/*
 * Holds the database file name and schema version shared by the database code.
 */
package zct.hsgd.winsqlitedb;

public class Contants {

    public static final String DATABASE_NAME    = "hsgd.db";
    public static final int    DATABASE_VERSION = 1;
    

}
