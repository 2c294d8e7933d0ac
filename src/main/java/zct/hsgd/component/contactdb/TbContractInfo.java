/*
 * Table and column names for the contact database. Its _ID comes from BaseColumns as "_id".
 * NimContactHelper builds both tables from these constants.
 */
package zct.hsgd.component.contactdb;

import android.provider.BaseColumns;

public class TbContractInfo implements BaseColumns {

    /**
     * 联系人本地数据
     */
    public static final String TB_NAME = "tb_contact_info";
    public static final String USERID = "userId";
    public static final String ACCOUNT_ID = "account_id";
    public static final String AVATARURL = "avatarUrl";
    public static final String EXT = "ext";
    public static final String MOBILE = "mobile";
    public static final String NICKNAME = "nickName";

    /***
     * 联系人更新时间
     */
    public static final String TB_TIME_NAME = "tb_contact_updateTime";
    /**
     * Stored as TEXT in the update time table, one row per account_id.
     */
    public static final String UPDATETIME = "updateTime";
}
