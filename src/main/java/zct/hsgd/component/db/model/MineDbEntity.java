/*
 * Stored entity holding a search user id and search time, both as strings.
 */
package zct.hsgd.component.db.model;

import androidx.annotation.Keep;

@Keep
public class MineDbEntity extends DbBaseEntity {

    public String searchUserId;
    public String searchTime;

}
