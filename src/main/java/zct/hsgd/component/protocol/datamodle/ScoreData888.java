package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 888积分列表("scoreList")中的一条记录; 各字段按字符串保存, 缺少的键为空串.
 */
public class ScoreData888 implements Serializable {

	private static final String S_SCORE = "score";
	private static final String S_TYPE = "type";
	private static final String S_CONTENT = "content";
	private static final String S_TIME = "time";

	private String mScore;//积分值
	private String mType;//积分类型
	private String mContent;//积分说明
	private String mTime;//积分时间

	public static ScoreData888 parseScoreData(JSONObject json) {
		ScoreData888 data = new ScoreData888();
		data.mScore = json.optString(S_SCORE);
		data.mType = json.optString(S_TYPE);
		data.mContent = json.optString(S_CONTENT);
		data.mTime = json.optString(S_TIME);
		return data;
	}
}
