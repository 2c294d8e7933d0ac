/*
 * Parses a JSON response into a list of MAchieveInterval entries, one per object in the scaleinfos
 * array. Each entry copies the scale id, the slimming and health factor bounds and the scale value
 * as strings. All the work happens in the constructor, and getAchieveIntervals returns the same
 * public list.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResultAchieveInterval315 {

	private static final String TAG = "ResultAchieveInterval315";

	private static final String SCALEINFOS = "scaleinfos";
	private static final String SCALE_ID = "scale_id";
	private static final String SLIMMING_FACTOR_MAX = "slimming_factor_max";
	private static final String SLIMMING_FACTOR_MIN = "slimming_factor_min";
	private static final String HEALTH_FACTOR_MAX = "health_factor_max";
	private static final String HEALTH_FACTOR_MIN = "health_factor_min";
	private static final String SCALE_VALUE = "scale_value";

	public List<MAchieveInterval> achieveIntervals = null;

	public ResultAchieveInterval315(String content) {
		// The field is still null at this point, so the list is always created. It exists even
		// when parsing fails or finds no entries.
		if (achieveIntervals == null)
			achieveIntervals = new ArrayList<MAchieveInterval>();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(SCALEINFOS)) {
				JSONArray arrays = jsonObject.getJSONArray(SCALEINFOS);
				if (arrays != null && arrays.length() > 0) {
					int length = arrays.length();

					for (int i = 0; i < length; i++) {
						MAchieveInterval achieveInterval = new MAchieveInterval();
						JSONObject objArrays = arrays.getJSONObject(i);
						// isNull is true both for a missing key and for a JSON null, so objects
						// without a usable scale_id are skipped and never added.
						if (!objArrays.isNull(SCALE_ID)) {
							if (objArrays.has(SCALE_ID)) {
								achieveInterval.setScale_id(objArrays
										.getString(SCALE_ID));
							}
							// Each remaining key is optional; when a key is absent, its setter is
							// not called.
							if (objArrays.has(SLIMMING_FACTOR_MAX)) {
								achieveInterval
										.setSlimming_factor_max(objArrays
												.getString(SLIMMING_FACTOR_MAX));
							}
							if (objArrays.has(SLIMMING_FACTOR_MIN)) {
								achieveInterval
										.setSlimming_factor_min(objArrays
												.getString(SLIMMING_FACTOR_MIN));
							}
							if (objArrays.has(HEALTH_FACTOR_MAX)) {
								achieveInterval.setHealth_factor_max(objArrays
										.getString(HEALTH_FACTOR_MAX));
							}
							if (objArrays.has(HEALTH_FACTOR_MIN)) {
								achieveInterval.setHealth_factor_min(objArrays
										.getString(HEALTH_FACTOR_MIN));
							}
							if (objArrays.has(SCALE_VALUE)) {
								achieveInterval.setScale_value(objArrays
										.getString(SCALE_VALUE));
							}
							// A JSONException in a later element ends the loop but keeps the
							// entries added before it.
							achieveIntervals.add(achieveInterval);
						}
					}
				}
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public List<MAchieveInterval> getAchieveIntervals() {
		return achieveIntervals;
	}

}
