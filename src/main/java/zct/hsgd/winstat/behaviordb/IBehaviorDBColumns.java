/*
 * Names the behavior table, each of its columns, and the projection that the operator's queries
 * use. Extending BaseColumns also brings in the standard _ID and _COUNT names.
 */
package zct.hsgd.winstat.behaviordb;

import android.provider.BaseColumns;

public interface IBehaviorDBColumns extends BaseColumns {
    String TABLE_NAME_BEHAVIOR_INFO = "behavior_info_table";

    String PAGE_ID = "page_id";// 页面id
    String PAGE_FC = "page_fc";// 页面fc
    String PAGE_TYPE = "page_type";// 页面类型
    String PAGE_PATH = "page_path";// 页面使用之后的跳转路径
    String PAGE_END_TIME = "page_end_time";// 页面结束时的时间戳
    String PAGE_TREE_CODE = "page_tree_code";// 页面树编码
    String PAGE_START_TIME = "page_start_time";// 页面开始的时间戳
    String PAGE_NAME = "page_name";// 页面名字
    String EVENT_NAME = "page_event_name";// 页面事件的名字
    String EVENT_STATUS  = "page_event_status";//页面事件的状态
    String EVENT_CODE = "page_event_code";//页面事件的code
    String LATITUDE = "latitude";//纬度
    String LONGITUDE = "longitude";//经度
    String ACTIVITY_ID = "activity_id";//唯一标示active的ID

    /**
     * Queries return columns in this order, so code that reads a Cursor by index depends on it.
     */
    String[] PAGE_TABLE_ALL_COLUMNS = new String[]{
            "",// 数据库主键
            IBehaviorDBColumns.PAGE_ID,// 页面id
            IBehaviorDBColumns.PAGE_FC,// 页面fc
            IBehaviorDBColumns.PAGE_TYPE,// 页面类型
            IBehaviorDBColumns.PAGE_PATH,// 页面使用之后的跳转路径
            IBehaviorDBColumns.PAGE_END_TIME,// 页面结束时的时间戳
            IBehaviorDBColumns.PAGE_TREE_CODE,// 页面树编码
            IBehaviorDBColumns.PAGE_START_TIME,// 页面开始的时间戳
            IBehaviorDBColumns.PAGE_NAME,// 页面名字
            IBehaviorDBColumns.EVENT_NAME,// 事件名称
            IBehaviorDBColumns.EVENT_STATUS,
            IBehaviorDBColumns.EVENT_CODE,
            IBehaviorDBColumns.LATITUDE,
            IBehaviorDBColumns.LONGITUDE,
            IBehaviorDBColumns.ACTIVITY_ID
    };

}
