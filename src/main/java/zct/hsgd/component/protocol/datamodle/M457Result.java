/*
 * Parses the items array of a JSONObject into ScoreData entries. parseData builds the instance,
 * and the getter exposes the list.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M457Result implements Serializable{
	private List<ScoreData> mScoreDataList;
	
	public M457Result(){
		mScoreDataList = new ArrayList<ScoreData>();
	}
	
	public List<ScoreData> getScoreDataList(){
		return mScoreDataList;
	}
	
	/**
	 * A missing items key gives an empty list. Any JSONException is logged and yields null instead
	 * of a partial list.
	 */
	public static M457Result parseData(JSONObject json){
		M457Result res = new M457Result();
		try {
			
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
