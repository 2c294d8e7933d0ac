package zct.hsgd.wincrm.frame.alarm;

import org.json.JSONObject;

/**
 * Called once per fired alarm with the id, the stored trigger time and the stored args.
 */
public interface IAlarmCallback {

    /**
     * 闹钟回调函数
     *
     * @param id    编号
     * @param time  触发时间
     * @param args  参数
     */
    void onAlarm(long id, long time, JSONObject args);
}
