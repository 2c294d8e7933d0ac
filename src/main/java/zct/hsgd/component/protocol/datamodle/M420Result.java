/*
 * Parses a score response from a JSONObject into two totals plus a list of ScoreData entries.
 * parseData is the only builder that fills them, and callers read the results through the getters.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M420Result implements Serializable{
	private List<ScoreData> mScoreDataList;
	private String useScore;
	private String allScore;
	
	public M420Result(){
		mScoreDataList = new ArrayList<ScoreData>();
	}
	
	public List<ScoreData> getScoreDataList(){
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
	 * Copies useScore and allScore when present, then parses each element of items, in order, with
	 * ScoreData.parseScoreData. Any JSONException, such as an items element that is not an object,
	 * is logged and yields null rather than a partial result. Example:
	 * {"useScore":"10","items":[{},{}]} gives useScore "10", allScore null and two entries.
	 */
	public static M420Result parseData(JSONObject json){
		M420Result res = new M420Result();
		try {
			if (json.has("useScore")) {
				res.setUseScore(json.getString("useScore"));
			}
			
			if (json.has("allScore")) {
				res.setAllScore(json.getString("allScore"));
			}
			
			if (json.has("items")) {
				JSONArray array = json.getJSONArray("items");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					res.getScoreDataList().add(ScoreData.parseScoreData(object));
				}
			}			
			
			return res;
			
		} catch (JSONException e) {
			WinLog.e(e);
		}
		
		return null;
	}
	
}
