/*
 * One score record built from a JSON object by parseScoreData, which creates an instance and then
 * calls fill. Subclasses reuse fill in their own factory.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 积分明细的一条记录; 各字段按字符串保存, 缺少的键为空串.
 */
public class ScoreData implements Serializable {

	private static final String S_SCORE = "score";
	private static final String S_TYPE = "type";
	private static final String S_CONTENT = "content";
	private static final String S_TIME = "time";

	private String mScore;//积分值
	private String mType;//积分类型
	private String mContent;//积分说明
	private String mTime;//积分时间

	public static ScoreData parseScoreData(JSONObject json) {
		ScoreData data = new ScoreData();
		data.fill(json);
		return data;
	}

	/**
	 * optString gives an empty string for a missing key, so a missing key never leaves a field
	 * null.
	 */
	protected void fill(JSONObject json) {
		mScore = json.optString(S_SCORE);
		mType = json.optString(S_TYPE);
		mContent = json.optString(S_CONTENT);
		mTime = json.optString(S_TIME);
	}
}
