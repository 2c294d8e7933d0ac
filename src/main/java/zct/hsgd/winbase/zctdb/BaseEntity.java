/*
 * Base for database entities; getPrimaryKey returns -1 unless a subclass overrides it.
 */
package zct.hsgd.winbase.zctdb;

public class BaseEntity {

    /**
     * 数据库主键
     */
    protected int getPrimaryKey() {
        return -1;
    }

}
