/*
 * Holds one challenge round read from a challenge object nested inside a response string. instance
 * fills a field only for keys present in that nested object, converts three of them to int, and
 * builds a StudentQuestion from the nested question value. The no-argument constructor leaves
 * everything empty, so instance must run before the getters return data.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ChallengeModel {

	private final static String TAG = "ChallengeModel";

	private String challengeId;
	private String recordId;
	private String itemId;
	private String round;
	private String rate;
	private String clearPoint;
	/**
	 * Filled from the keys setTime and setTimeUnit, not time and timeUnit; time stays 0 when its
	 * key is absent.
	 */
	private int time;
	private String timeUnit;
	private int isBoss;
	private int itemTyp;
	private String itemLevel;
	private String status;
	private StudentQuestion question;

	public ChallengeModel() {
		super();
	}

	public String getChallengeId() {
		return challengeId;
	}

	public void setChallengeId(String challengeId) {
		this.challengeId = challengeId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getRound() {
		return round;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getClearPoint() {
		return clearPoint;
	}

	public void setClearPoint(String clearPoint) {
		this.clearPoint = clearPoint;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}

	public int getIsBoss() {
		return isBoss;
	}

	public void setIsBoss(int isBoss) {
		this.isBoss = isBoss;
	}

	public int getItemTyp() {
		return itemTyp;
	}

	public void setItemTyp(int itemTyp) {
		this.itemTyp = itemTyp;
	}

	public String getItemLevel() {
		return itemLevel;
	}

	public void setItemLevel(String itemLevel) {
		this.itemLevel = itemLevel;
	}

	public StudentQuestion getQuestion() {
		return question;
	}

	public void setQuestion(StudentQuestion question) {
		this.question = question;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void instance(String json) {
		JSONObject jbData;
		try {
			jbData = new JSONObject(json);

			// Without a challenge key nothing is changed.
			if (jbData.has("challenge")) {
				// The value is taken as text and parsed again as its own object.
				JSONObject jbData2 = new JSONObject(jbData.getString("challenge"));

				if (jbData2.has("challengeId")) {
					this.challengeId = jbData2.getString("challengeId");
				}
				if (jbData2.has("recordId")) {
					this.recordId = jbData2.getString("recordId");
				}
				if (jbData2.has("itemId")) {
					this.itemId = jbData2.getString("itemId");
				}
				if (jbData2.has("round")) {
					this.round = jbData2.getString("round");
				}
				if (jbData2.has("rate")) {
					this.rate = jbData2.getString("rate");
				}
				if (jbData2.has("clearPoint")) {
					this.clearPoint = jbData2.getString("clearPoint");
				}
				if (jbData2.has("setTime")) {
					// setTime, isBoss and itemTyp must hold integer text, so "30" becomes 30;
					// other text throws NumberFormatException, which the JSONException catch below
					// does not handle, so it reaches the caller.
					this.time = Integer.parseInt(jbData2.getString("setTime"));
				}
				if (jbData2.has("setTimeUnit")) {
					this.timeUnit = jbData2.getString("setTimeUnit");
				}
				if (jbData2.has("isBoss")) {
					this.isBoss = Integer.parseInt(jbData2.getString("isBoss"));
				}
				if (jbData2.has("itemTyp")) {
					this.itemTyp = Integer.parseInt(jbData2.getString("itemTyp"));
				}
				if (jbData2.has("itemLevel")) {
					this.itemLevel = jbData2.getString("itemLevel");
				}
				if (jbData2.has("question")) {
					// question is assigned before its own instance call, so the field is set even
					// before that call fills its contents.
					this.question = new StudentQuestion();
					this.question.instance(jbData2.getString("question"));
				}
			}//challenge
		} catch (JSONException e) {
			// A parse error is only logged; fields set before it keep their values.
			WinLog.e(e);
		}
	}
}
