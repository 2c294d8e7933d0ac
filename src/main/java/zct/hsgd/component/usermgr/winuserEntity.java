package zct.hsgd.component.usermgr;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

/**
 * 登录用户信息(加密后的用户 json), 表中只保留 key 为 "1" 的一行.
 * Kept from shrinking because the database layer maps its public fields by reflection.
 */
@Keep
public class winuserEntity {
    @DBPrimaryKey
    public String key;
    public String info;

    public String getInfo() {
        return info;
    }
}
