/*
 * Click-event statistics contract with overloads that take or omit a Context, label and value, and
 * extra info as a JSONObject or JSONArray.
 */
package zct.hsgd.wingui.winactivity;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IWinstat
{
    // 带有扩展信息点击事件
    public void addClickEvent(Context context, String categoryId, String actionId,
            String labelId, String sValue, JSONObject joInfo);

    /**
     * Same event without extra info.
     */
    public void addClickEvent(Context context, String categoryId, String actionId,
            String labelId, String sValue);

    // 普通点击事件
    public void addClickEvent(Context context, String categoryId, String actionId, JSONObject joInfo);

    /**
     * Minimal form carrying only category and action.
     */
    public void addClickEvent(Context context, String categoryId, String actionId);

    // 带有扩展信息点击事件
    public void addClickEvent(String categoryId, String actionId,
            String labelId, String sValue, JSONObject joInfo);

    public void addClickEvent(String categoryId, String actionId,
            String labelId, String sValue);

    /**
     * Takes extra info as a JSONArray instead of a JSONObject.
     */
    public void addClickEvent(String categoryId, String actionId,
            String labelId, String sValue, JSONArray extendJoin);
}
