package zct.hsgd.winbase.libadapter.winstat;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.M444Request;

/**
 * Statistics contract; WinStatHelper may return null for it, so callers must check before use.
 */
public interface IWinStat {

    /**
     * 错误报告
     * 
     * @param context
     * @param description
     * @param mini
     */
    void addCrashEvent(Context context, String description, long mini);

    /**
     * 点击事件
     * 
     * @param context
     * @param tc 组件类型
     * @param objId 组件实例ID
     * @param lot 来源组件实例ID
     * @param ptc 来源组件类型
     * @param extraInfo 扩展信息
     */
    public void addClickEvent(Context context, String tc, String objId, String lot, String ptc, JSONObject extraInfo);

    /**
     * Event fields are described in WinStatHelper.Event.
     */
    public void addClickEvent(Context context, WinStatHelper.Event event);

    /**
     * 客户端调用js页面访问事件
     * 
     * @param activity
     * @param event
     */
    public void addClientViewEvent(Activity activity, WinStatHelper.Event event);

    /**
     * 点击事件
     * 
     * @param tc
     * @param objId
     * @param lot
     * @param ptc
     */
    public void addClickEvent(String tc, String objId, String lot, String ptc);

    /**
     * Same as the four-string overload, with extra JSON data added to the event.
     */
    public void addClickEvent(String tc, String objId, String lot, String ptc, JSONObject extraInfo);

    /**
     * 点击事件, 扩展信息为数组
     * 
     * @param extraInfo 扩展信息
     */
    public void addClickEvent(String tc, String objId, String lot, String ptc, JSONArray extraInfo);

    /**
     * @param context
     * @param tc 组件类型
     * @param objId 组件实例ID
     * @param lot 来源组件实例ID
     * @param ptc 来源组件类型
     */
    public void addClickEvent(Context context, String tc, String objId, String lot, String ptc);

    /**
     * @param context
     * @param tc 组件类型
     * @param objId 组件实例ID
     * @param lot 来源组件实例ID
     */
    public void addClickEvent(Context context, String tc, String objId, String lot);

    /**
     * @param context
     * @param tc 组件类型
     * @param objId 组件实例ID
     */
    public void addClickEvent(Context context, String tc, String objId);

    /**
     * 浏览
     * 
     * @param context
     * @param event
     */
    public void addViewEvent(Context context, WinStatHelper.Event event);

    /**
     * 联系人显示，即刻上传
     * 
     * @param model
     */
    public void postContact(Context context, M444Request model, IOnResultCallback callback);

    /**
     * 上传日志文件
     * 
     * @param context
     * @param type
     * @param extras
     */
    public void doUpLoader(Context context, int type, String extras);

    /**
     * 获取最后错误上传的时间
     */
    WinStatHelper.CrashTime getCrashTime();

    // update the error eventId time
    public void updateErrorEventWithLogFile(long newEventId, String path);
}
