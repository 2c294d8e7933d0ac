/*
 * Base for stored entities; its string key is the primary key.
 */
package zct.hsgd.component.db.model;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

@Keep
public class DbBaseEntity {

    @DBPrimaryKey
    public String key;

}
