/*
 * Turns a JSON object into a ClassState holding three string counters and the list of CourseItem
 * entries from its items array, each parsed by CourseItem.parseCourseItem. Absent keys leave the
 * matching field null, while a missing items array still yields an empty list. Any JSONException
 * stops parsing and the method returns null instead of a partial object.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ClassState implements Serializable {

    private String classroomNum;
    private String pointNum;
    private String starNum;

    private List<CourseItem> mCourseItemList;

    public List<CourseItem> getCourseItemList() {
        return mCourseItemList;
    }

    public void setCourseItemList(List<CourseItem> courseItemList) {
        mCourseItemList = courseItemList;
    }

    public String getClassroomNum() {
        return classroomNum;
    }

    public void setClassroomNum(String classroomNum) {
        this.classroomNum = classroomNum;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public static ClassState parseClassState(JSONObject json) {
        ClassState classState = new ClassState();
        try {
            if (json.has("classroomNum")) {
                classState.setClassroomNum(json.getString("classroomNum"));
            }
            if (json.has("pointNum")) {
                classState.setPointNum(json.getString("pointNum"));
            }
            if (json.has("starNum")) {
                classState.setStarNum(json.getString("starNum"));
            }

            // ItemList
            List<CourseItem> courseItemList = new ArrayList<>();
            // Each element must be a JSON object; a non-object element throws JSONException and
            // the whole ClassState becomes null. An element that parseCourseItem cannot read comes
            // back as null and is still added, so the list may hold null entries.
            if (json.has("items")) {
                JSONArray jsonArray = json.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CourseItem courseItem = CourseItem.parseCourseItem(jsonObject);
                    courseItemList.add(courseItem);
                }
            }
            classState.setCourseItemList(courseItemList);
            return classState;

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return null;
    }
}
