/*
 * Question holder that is created empty and then filled by instance from a JSON string of
 * questionId, content and answer.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 闯关题目; 由ChallengeModel在解析"question"时创建, 再用instance填充.
 */
public class StudentQuestion {
    private static final String QUESTION_ID = "questionId";
    private static final String CONTENT = "content";
    private static final String ANSWER = "answer";

    private String questionId;
    private String content;
    private String answer;

    /**
     * No-arg constructor; all fields stay null until instance runs.
     */
    public StudentQuestion() {
        super();
    }

    /**
     * Fields read before a parse error keep their values, as in ChallengeModel.instance.
     */
    public void instance(String json) {
        // A malformed string fails in the JSONObject constructor, before any field changes, and
        // the error is only logged.
        try {
            JSONObject jbData = new JSONObject(json);
            // has guards each key, so a missing key leaves that field unchanged rather than
            // clearing it, and a second call to instance merges into the current values.
            if (jbData.has(QUESTION_ID)) {
                this.questionId = jbData.getString(QUESTION_ID);
            }
            if (jbData.has(CONTENT)) {
                this.content = jbData.getString(CONTENT);
            }
            if (jbData.has(ANSWER)) {
                this.answer = jbData.getString(ANSWER);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }
}
