/*
 * Base for response models, offering key-guarded JSON readers and a guarded writer. Each reader
 * checks has(key) first and returns a fallback when the key is absent: null for strings, arrays
 * and objects, false, 0 or 0.0. A present key whose value can't be read as the asked type throws
 * JSONException, except in getJSONObject, which uses optJSONObject and returns null instead.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M7xxBaseResponse {

	protected int getInt(JSONObject jsonObject, String key, int defaultValue) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getInt(key);
		}
		return defaultValue;
	}

	protected String getString(JSONObject jsonObject, String key) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getString(key);
		}
		return null;
	}

	protected boolean getBoolean(JSONObject jsonObject, String key) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getBoolean(key);
		}
		return false;
	}

	protected double getDouble(JSONObject jsonObject, String key) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getDouble(key);
		}
		return 0.0f;
	}

	protected long getLong(JSONObject jsonObject, String key) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getLong(key);
		}
		return 0;
	}

	protected JSONArray getJSONArray(JSONObject jsonObject, String key) throws JSONException {
		if ( jsonObject.has(key) ) {
			return jsonObject.getJSONArray(key);
		}
		return null;
	}

	protected JSONObject getJSONObject(JSONObject jsonObject, String key) {
		if ( jsonObject.has(key) ) {
			return jsonObject.optJSONObject(key);
		}
		return null;
	}

    /**
     * Skips the put when the key is null or empty or the value is null, so such entries are left
     * out of the object rather than removing an existing key.
     */
    protected void putJson(JSONObject jsonObject, String key,Object value) throws JSONException {
        if(!TextUtils.isEmpty(key) && null != value){
            jsonObject.put(key,value);
        }
    }

}
