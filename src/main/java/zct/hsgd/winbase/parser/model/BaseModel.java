package zct.hsgd.winbase.parser.model;

import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Model 基类
 */
public class BaseModel {

	public int mType = 0;
	
	/**
	 * first type key
	 */
	static final String STYPE = "type";
	
	/**
	 * instance a model object
	 * 
	 * @param jsonStr
	 *            json string
	 * @param type
	 *            expected type
	 */
	public void instance(String jsonStr, int type) {
		// A null string leaves mType unchanged.
		if (jsonStr == null) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// mType is set only when the JSON type equals the expected type; subclasses treat
			// mType 0 as "not this message" and stop.
			if (jsonObject.has(STYPE)) {
				int realType = jsonObject.getInt(STYPE);
				// same type,then instance action model
				if (type == realType) {
					mType = realType;
				} else {
					// instance nothing
					return;
				}
			} else {
				// instance nothing
				return;
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
	}
	
}
