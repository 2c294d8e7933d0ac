/*
 * Parses a JSON object string into three text fields, read under ageStage, familyStructure and
 * isNative, copying each only when its key is present. isNative stays a string as read, not a
 * boolean, so any comparison on it must be done on text. Parse errors are logged and swallowed,
 * leaving unset fields null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PersonalSituation {
	private static final String TAG = "PersonalSituation";
	private static final String AGE_STAGE = "ageStage";
	private static final String FAMILY_STRUCTURE = "familyStructure";
	private static final String IS_NATIVE = "isNative";
	private String ageStage;
	private String familyStructure;
	private String isNative;

	public PersonalSituation(String value) {
		try {
			// If this parse fails, none of the three setters has run, so all getters return null.
			JSONObject mJsonObject = new JSONObject(value);

			if (mJsonObject.has(AGE_STAGE)) {
				setAgeStage(mJsonObject.getString(AGE_STAGE));
			}
			if (mJsonObject.has(FAMILY_STRUCTURE)) {
				setFamilyStructure(mJsonObject.getString(FAMILY_STRUCTURE));
			}
			if (mJsonObject.has(IS_NATIVE)) {
				setIsNative(mJsonObject.getString(IS_NATIVE));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getAgeStage() {
		return ageStage;
	}

	public void setAgeStage(String ageStage) {
		this.ageStage = ageStage;
	}

	public String getFamilyStructure() {
		return familyStructure;
	}

	public void setFamilyStructure(String familyStructure) {
		this.familyStructure = familyStructure;
	}

	public String getIsNative() {
		return isNative;
	}

	public void setIsNative(String isNative) {
		this.isNative = isNative;
	}

}
