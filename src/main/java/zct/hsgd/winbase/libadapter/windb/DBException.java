/*
 * Checked exception with only a detail message, declared by the database interface's operations.
 */
package zct.hsgd.winbase.libadapter.windb;

/**
 * Desc: 数据库异常
 */
public class DBException extends Exception{
    private static final long serialVersionUID = 1L;


    public DBException(String detailMessage) {
        super(detailMessage);
    }
}
