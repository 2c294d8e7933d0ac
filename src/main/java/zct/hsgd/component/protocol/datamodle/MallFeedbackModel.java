/*
 * Holds one feedback entry of six strings, filled by instance from a JSON string and read or
 * changed through getters and setters. instance assigns only the keys that are present, so an
 * absent key leaves its field unchanged, which is null on a new object.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class MallFeedbackModel {
    private static final String TAG = "MallFeedbackModel";

    private String answerCont;
    private String anDate;
    private String cont;
    private String title;
    private String created;
    private String kefu;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getAnDate() {
        return anDate;
    }

    public void setAnDate(String anDate) {
        this.anDate = anDate;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getAnswerCont() {
        return answerCont;
    }

    public void setAnswerCont(String answerCont) {
        this.answerCont = answerCont;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    /**
     * Fields are set one at a time, so if getString throws partway through, the keys read before
     * it stay updated and the rest do not. If the whole string fails to parse, nothing changes.
     * Either exception is only logged, and the caller gets no signal that parsing failed.
     */
    public void instance(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }

            if (jsonObject.has("created")) {
                created = jsonObject.getString("created");
            }

            if (jsonObject.has("anDate")) {
                anDate = jsonObject.getString("anDate");
            }

            if (jsonObject.has("cont")) {
                cont = jsonObject.getString("cont");
            }

            if (jsonObject.has("answerCont")) {
                answerCont = jsonObject.getString("answerCont");
            }

            if (jsonObject.has("kefu")) {
                kefu = jsonObject.getString("kefu");
            }

        } catch (JSONException e) {
            WinLog.e(e);
        }

    }
}
