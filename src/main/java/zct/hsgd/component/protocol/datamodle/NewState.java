/*
 * Serializable holder for three string values that parseNewState reads from a JSON object.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class NewState implements Serializable {

    private String classroomNo;
    private String formId;
    private String isNew;

    public String getClassroomNo() {
        return classroomNo;
    }

    public void setClassroomNo(String classroomNo) {
        this.classroomNo = classroomNo;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * Creates a fresh NewState and copies "classroomNo", "formId" and "isNew" only when present,
     * so absent keys stay null. "isNew" is kept as text, so a JSON true becomes the string "true".
     * If a read throws JSONException, it returns null instead of a partial object.
     */
    public static NewState parseNewState(JSONObject json) {
        NewState newState = new NewState();
        try {
            if (json.has("classroomNo")) {
                newState.setClassroomNo(json.getString("classroomNo"));
            }
            if (json.has("formId")) {
                newState.setFormId(json.getString("formId"));
            }
            if (json.has("isNew")) {
                newState.setIsNew(json.getString("isNew"));
            }
            return newState;
        } catch (JSONException e) {
            WinLog.e(e);
            return null;
        }
    }


}
