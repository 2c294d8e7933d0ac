/*
 * Parses a task list from taskList and icon strings from bgIconList, each element becoming a
 * TaskInfo or a String.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M1212Response {
    private List<TaskInfo> mTaskInfos;
    private List<String> mActivityIcons;

    public List<TaskInfo> getTaskInfos() {
        return mTaskInfos;
    }

    public M1212Response(JSONObject jo) {
        JSONArray ja;
        try {
            // The task list is created first, so getTaskInfos returns an empty list rather than
            // null when taskList is absent.
            mTaskInfos = new ArrayList<>();
            ja = jo.optJSONArray("taskList");
            JSONArray iconList = jo.optJSONArray("bgIconList");

            if (ja != null) {
                int len = ja.length();
                for (int i = 0; i < len; i++) {
                    // The cast requires each element to be an object; a JSONException here jumps
                    // past the icon step.
                    JSONObject jo_task = (JSONObject) ja.get(i);
                    TaskInfo taskInfo = new TaskInfo(jo_task);
                    mTaskInfos.add(taskInfo);
                }
            }

            // Only reached if the task loop finished, so after a parse failure this field is null
            // and the getter falls back to a fresh empty list.
            mActivityIcons = new ArrayList<>();
            if (iconList != null) {
                int bRLen = iconList.length();
                for (int i = 0; i < bRLen; i++) {
                    mActivityIcons.add((String) iconList.get(i));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field itself when it is set, so changes the caller makes to the list show up in
     * this response.
     */
    public List<String> getActivityIcons() {
        return mActivityIcons == null?new ArrayList<String>():mActivityIcons;
    }

}
