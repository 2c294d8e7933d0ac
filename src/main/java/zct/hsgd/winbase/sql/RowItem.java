/*
 * Holds a key string and a value string as public fields, set directly or through the constructor.
 */
package zct.hsgd.winbase.sql;

public class RowItem {
    /**主键*/
    public String key;
    /**JSON数据*/
    public String value;

    public RowItem() {
    }

    public RowItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
