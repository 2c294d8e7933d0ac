/*
 * Same fields as ScoreData; its own factory returns the subclass type, filled by the inherited
 * fill.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONObject;

/**
 * 888积分列表("scoreList")中的一条记录: 与 ScoreData 同形.
 */
public class ScoreData888 extends ScoreData {

	public static ScoreData888 parseScoreData(JSONObject json) {
		ScoreData888 data = new ScoreData888();
		data.fill(json);
		return data;
	}
}
