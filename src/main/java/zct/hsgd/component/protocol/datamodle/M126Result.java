/*
 * Carries a usable score, a total score and a list of score records, filled by the static
 * parseData factory from a JSON object.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M126Result implements Serializable {
	private String useScore;//当前可用积分
	private String allScore;//总积分
	/**
	 * Starts empty and is only appended to by parseData, so getScoreDataList never returns null.
	 */
	private List<ScoreData> mScoreDataList = new ArrayList<ScoreData>();

	public List<ScoreData> getScoreDataList() {
		return mScoreDataList;
	}

	public String getUseScore() {
		return useScore;
	}

	public void setUseScore(String useScore) {
		this.useScore = useScore;
	}

	public String getAllScore() {
		return allScore;
	}

	public void setAllScore(String allScore) {
		this.allScore = allScore;
	}

	/**
	 * Each score key is set only when present. Every element of items must be a JSON object, and
	 * each is passed in order to ScoreData.parseScoreData. Any JSONException, for example from an
	 * item that is a plain string, is logged and makes the method return null, dropping the
	 * partial result.
	 */
	public static M126Result parseData(JSONObject obj) {
		M126Result mAllM126Result = new M126Result();
		try {
			if (obj.has("useScore")) {
				mAllM126Result.setUseScore(obj.getString("useScore"));
			}
			if (obj.has("allScore")) {
				mAllM126Result.setAllScore(obj.getString("allScore"));
			}
			if (obj.has("items")) {
				JSONArray mJSONArray = obj.getJSONArray("items");
				for (int i = 0; i < mJSONArray.length(); i++) {
					JSONObject mJSONObject = mJSONArray.getJSONObject(i);
					mAllM126Result.mScoreDataList.add(ScoreData
							.parseScoreData(mJSONObject));
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
			return null;
		}
		return mAllM126Result;
	}
}
