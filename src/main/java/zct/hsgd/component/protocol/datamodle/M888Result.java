/*
 * Parses a score summary from a JSONObject into five string totals (useScore, allScore, ration,
 * level, surScore) plus a list of ScoreData888 entries read from scoreList. parseData is the
 * builder, and the getters and setters only hold the values.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M888Result implements Serializable{
	private List<ScoreData888> mScoreDataList;
	private String useScore;
	private String allScore;
	private String ration;
	private String level;
	private String surScore;
	
	public M888Result(){
		mScoreDataList = new ArrayList<ScoreData888>();
	}
	
	public List<ScoreData888> getScoreDataList(){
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
	
	public String getRation() {
		return ration;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSurScore() {
		return surScore;
	}

	public void setSurScore(String surScore) {
		this.surScore = surScore;
	}


	public void setRation(String ration) {
		this.ration = ration;
	}


	/**
	 * Each scalar is copied only when its key exists, so missing keys stay null. The array key
	 * here is scoreList, not items. Any JSONException, such as a scoreList element that is not an
	 * object, is logged and null is returned, which discards the fields already read. Example:
	 * {"level":"2","scoreList":[{}]} gives level "2" and one entry.
	 */
	public static M888Result parseData(JSONObject json){
		M888Result res = new M888Result();
		try {
			if (json.has("useScore")) {
				res.setUseScore(json.getString("useScore"));
			}
			
			if (json.has("allScore")) {
				res.setAllScore(json.getString("allScore"));
			}

			if (json.has("ration")) {
				res.setRation(json.getString("ration"));
			}

			if (json.has("level")) {
				res.setLevel(json.getString("level"));
			}

			if (json.has("surScore")) {
				res.setSurScore(json.getString("surScore"));
			}
			
			if (json.has("scoreList")) {
				JSONArray array = json.getJSONArray("scoreList");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					res.getScoreDataList().add(ScoreData888.parseScoreData(object));
				}
			}
			return res;
			
		} catch (JSONException e) {
			WinLog.e(e);
		}
		
		return null;
	}
	
}
