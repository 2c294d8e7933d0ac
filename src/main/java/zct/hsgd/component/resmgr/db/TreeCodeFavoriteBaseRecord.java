/*
 * Defines the favourites table, a single treecode TEXT column plus the nullColumnHack column, with
 * create and drop statements built the same way as the tree code table's.
 */
package zct.hsgd.component.resmgr.db;

import java.util.Map;

import zct.hsgd.winbase.db.DBDecorator;
import zct.hsgd.winbase.db.DBHelperBase;

public class TreeCodeFavoriteBaseRecord extends DBDecorator {

    protected static final String TAG = "TreeCodeFavoriteBaseRecord";

    /**
     * An instance field, unlike the static column names of the tree code table, so each record
     * object holds its own copy of the "treecode" column name.
     */
    protected final String TreeCode = "treecode";

    public TreeCodeFavoriteBaseRecord(DBHelperBase dbHelperBase) {
        super(dbHelperBase);
        map.put(TreeCode, "TEXT");
    }
    @Override
    public final String getCreatesql(){
        StringBuilder el_create_table = new StringBuilder();
        el_create_table.append("CREATE TABLE ").append(TAG).append(" (");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            el_create_table.append(entry.getKey()).append(" ").append(entry.getValue()).append(",");
        }
        el_create_table.append("nullColumnHack").append(" ").append("TEXT").append(")");

        return el_create_table.toString();
    }
    @Override
    public final String getDropsql() {
        return "DROP TABLE IF EXISTS " + TAG + ";";
    }
    @Override
    public final String getTableName() {
        return TAG;
    }
}
