/*
 * Names the three tables of the statistics database and their columns, and groups each table's
 * readable columns into a projection array. WinStatDBOpenHelper builds and migrates the tables
 * from these names, and WinStatDBOperator uses them for inserts, queries and deletes, so renaming
 * a constant changes the SQL in both places. The stat, error and crash tables reuse the
 * stat_obj_string_id and stat_event_start_time column names. Because of that, code written against
 * the stat-table constants reaches the same columns in the other two tables. _ID comes from
 * BaseColumns.
 */
package zct.hsgd.winstat.db;

import android.provider.BaseColumns;

/**
 * 定义数据库的表名和列名
 */

public interface IWinStatDBColumns extends BaseColumns {

    /* TABLE NAMES */
    public static final String TABLE_NAME_STAT_INFO = "stat_info_table";
    /**
     * WinStatDBOpenHelper's version-4 migration writes err_info_table as a literal. Migrations 5,
     * 7, 9, 10 and 11 write stat_info_table literally. These table names cannot change unless
     * those strings change with them.
     */
    public static final String TABLE_NAME_ERR_INFO = "err_info_table";
    /**
     * The version-6 migration spells crash_info_table out literally, so it must stay equal to this
     * value.
     */
    public static final String TABLE_NAME_CRASH_INFO = "crash_info_table";

    /* COMMON COLUMNS */
    /**
     * 事件ID
     */
    public static final String STAT_OBJ_STRING_ID = "stat_obj_string_id";

    /**
     * 事件的ctc
     */
    public static final String STAT_OBJ_TC = "stat_obj_tc";
    /**
     * 事件的ptc
     */
    public static final String STAT_OBJ_PTC = "stat_obj_ptc";

    /**
     * 事件附带的描述信息
     */
    public static final String STAT_OBJ_DESP = "stat_obj_desp";

    /**
     * 事件附加信息
     */
    public static final String STATE_OBJ_EXTRAS = "stat_obj_extra";

    /**
     * 事件类型
     */
    public static final String STAT_EVENT_TYPE = "stat_event_type";

    /**
     * Filled from the stat event's getLat() on insert. The version-10 migration added this column
     * and the next two to existing databases.
     */
    public static final String STATE_EVENT_LOC_LAT = "stat_event_loc_lat";

    /**
     * Filled from the event's getLot(). Like the other two location columns, it is stored as TEXT.
     */
    public static final String STATE_EVENT_LOC_LOT = "stat_event_loc_lot";

    /**
     * Filled from the event's getLocDes().
     */
    public static final String STATE_EVENT_LOC_DES = "stat_event_loc_des";

    /**
     * Filled from the event's getUserId(). The version-11 migration, the last step of the upgrade
     * chain, added it to older databases.
     */
    public static final String STATE_EVENT_USER_ID = "stat_event_user_id";


    /**
     * 事件开始的时间戳
     */
    public static final String STAT_EVENT_START_TIME = "stat_event_start_time";
    /**
     * Has the same column name as STAT_EVENT_START_TIME. That is why the
     * STAT_EVENT_START_TIME-based where clauses in WinStatDBOperator's error delete and log-path
     * update hit this column in the error table.
     */
    public static final String ERR_EVENT_TIME = "stat_event_start_time";
    /**
     * The same name again for the crash table, where deleteCrashEvents finds rows through
     * STAT_EVENT_START_TIME.
     */
    public static final String CRASH_EVENT_TIME = "stat_event_start_time";

    /**
     * 事件结束的时间戳
     */
    public static final String STAT_EVENT_END_TIME = "stat_event_end_time";

    /**
     * 需要记录的所有列
     */
    public static final String[] STAT_TABLE_ALL_COLUMNS = new String[]
            {
                    _ID,
                    STAT_OBJ_STRING_ID, STAT_OBJ_TC, STAT_OBJ_PTC, STAT_OBJ_DESP,
                    STAT_EVENT_TYPE,
                    STAT_EVENT_START_TIME,
                    STAT_EVENT_END_TIME, STATE_OBJ_EXTRAS, STATE_EVENT_LOC_LAT, STATE_EVENT_LOC_LOT, STATE_EVENT_LOC_DES,
                    STATE_EVENT_USER_ID,
            };



	/* ERROR EVENT COLUMNS */

    /**
     * 错误事件ID，与统计事件ID共用同一列
     */
    public static final String ERR_OBJ_ID = STAT_OBJ_STRING_ID;

    /**
     * 错误事件类型
     */
    public static final String ERR_EVENT_TYPE = "err_event_type";

    /**
     * 操作系统的版本号
     */
    public static final String ERR_OS_VER = "err_os_ver";

    /**
     * 应用程序的版本号
     */
    public static final String ERR_APP_VER = "err_app_ver";

    /**
     * 经度
     */
    public static final String ERR_CLON = "err_clon";

    /**
     * 纬度
     */
    public static final String ERR_CLAT = "err_clat";

    /**
     * GPS当前是否开启
     */
    public static final String ERR_GPS_ENABLED = "err_gps_enabled";

    /**
     * 当前通话基站的ID
     */
    public static final String ERR_CELL_ID = "err_cell_id";

    /**
     * 当前用户登录的帐号
     */
    public static final String ERR_USER_ACCOUNT = "err_user_account";

    /**
     * 当前用户登录的密码
     */
    public static final String ERR_USER_PWD = "err_user_pwd";

    /**
     * 当前网路连接类型
     */
    public static final String ERR_NETWORK_TYPE = "err_network_type";

    /**
     * 当前是否连接到互联网
     */
    public static final String ERR_INET_CONNECTED = "err_inet_connected";

    /**
     * 当前WIFI是否开启
     */
    public static final String ERR_WIFI_ENABLED = "err_wifi_enabled";

    /**
     * 当前系统可用内存
     */
    public static final String ERR_SYS_FREE_MEM = "err_sys_free_mem";

    /**
     * 当前系统可用空间
     */
    public static final String ERR_SYS_FREE_SPS = "err_sys_free_sps";

    /**
     * 当前外存储可用状态
     */
    public static final String ERR_SD_ENABLED = "err_sd_enabled";

    /**
     * 当前外存储可用空间
     */
    public static final String ERR_SD_FREE_SPS = "err_sd_free_sps";

    /**
     * 当前外存储总空间
     */
    public static final String ERR_SD_TOTAL_SPS = "err_sd_total_sps";

    /**
     * 用于保存记录错误详细信息的文件绝对路径
     */
    public static final String ERR_LOG_PATH = "err_log_path";

    /**
     * 用于显示记录的错误详细信息
     */
    public static final String ERR_DETAIL_INFO = "err_detail_info";

    /**
     * 所有错误事件需要记录的列
     */
    public static final String[] ERR_TABLE_ALL_COLUMNS = new String[]{
            _ID,
            STAT_OBJ_STRING_ID,
            ERR_EVENT_TYPE,
            ERR_EVENT_TIME,
            ERR_OS_VER,
            ERR_APP_VER,
            ERR_CLON,
            ERR_CLAT,
            ERR_GPS_ENABLED,
            ERR_CELL_ID,
            ERR_USER_ACCOUNT,
            ERR_USER_PWD,
            ERR_NETWORK_TYPE,
            ERR_INET_CONNECTED,
            ERR_WIFI_ENABLED,
            ERR_SYS_FREE_MEM,
            ERR_SYS_FREE_SPS,
            ERR_SD_ENABLED,
            ERR_SD_FREE_SPS,
            ERR_SD_TOTAL_SPS,
            ERR_LOG_PATH,
            ERR_DETAIL_INFO
    };


    /* CRASH EVENT COLUMNS */
    /* CRASH_OBJ_ID shares the stat_obj_string_id column */
    public static final String CRASH_OBJ_ID = STAT_OBJ_STRING_ID;

    /**
     * 崩溃事件类型
     */
    public static final String CRASH_EVENT_TYPE = "crash_event_type";

    /**
     * CRASH时Android系统版本号
     */
    public static final String CRASH_OS_VER = "crash_os_ver";

    /**
     * CRASH时应用程序版本号
     */
    public static final String CRASH_APP_VER = "crash_app_ver";

    /**
     * CRASH细节记录的文件
     */
    public static final String CRASH_LOG_PATH = "crash_log_path";

    /**
     * 用户id
     */
    public static final String CRASH_USER_ID = "crash_user_id";

    /**
     * 用户名
     */
    public static final String CRASH_USER_NAME = "crash_user_name";

    /**
     * 项目名
     */
    public static final String CRASH_PROJECT = "crash_project";

    /**
     * 所有CRASH事件需要记录的列
     */
    public static final String[] CRASH_TABLE_ALL_COLUMNS = new String[]{
            _ID, CRASH_OBJ_ID,
            CRASH_EVENT_TYPE,
            CRASH_EVENT_TIME,
            CRASH_OS_VER,
            CRASH_APP_VER,
            CRASH_LOG_PATH,
            CRASH_USER_ID,
            CRASH_USER_NAME,
            CRASH_PROJECT
    };

}
