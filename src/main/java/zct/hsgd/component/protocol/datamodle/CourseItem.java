/*
 * Parses one course entry from JSON into four optional string fields, leaving the field for any
 * absent key null and returning null, after logging, if a getString call throws JSONException.
 * ClassState.parseClassState calls it for each element of its items array.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class CourseItem implements Serializable {
    private String formId;
    private String isOpen;
    private String isStar;
    private String classroomNo;

    public String getClassroomNo() {
        return classroomNo;
    }

    public void setClassroomNo(String classroomNo) {
        this.classroomNo = classroomNo;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }

    /**
     * Fields are set only for keys that are present, so a missing key never reaches getString; an
     * empty object yields a CourseItem with every field null.
     */
    public static CourseItem parseCourseItem(JSONObject json) {
        CourseItem courseItem = new CourseItem();
        try {
            if (json.has("classroomNo")) {
                courseItem.setClassroomNo(json.getString("classroomNo"));
            }
            if (json.has("isOpen")) {
                courseItem.setIsOpen(json.getString("isOpen"));
            }
            if (json.has("formId")) {
                courseItem.setFormId(json.getString("formId"));
            }
            if (json.has("isStar")) {
                courseItem.setIsStar(json.getString("isStar"));
            }
            return courseItem;

        } catch (JSONException e) {
            WinLog.e(e);
        }
        return null;
    }
}
