/*
 * Parses a raw JSON string and reads "antiCheating" and "distanceOfStoreReg" from its
 * "antiCheatingConfig" object.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import org.json.JSONException;
import org.json.JSONObject;

public class M271Response {
    private String mAntiCheating;
    private String mDistanceOfStoreReg;

    /**
     * A null string or a missing "antiCheatingConfig" leaves both fields null. Text that is not
     * valid JSON makes the JSONObject constructor throw JSONException.
     */
    public M271Response(String response) throws JSONException {
        if (response == null) {
            return;
        }
        JSONObject obj = new JSONObject(response);
        JSONObject items = obj.optJSONObject("antiCheatingConfig");
        if (items == null) {
            return;
        }
        mAntiCheating = items.optString("antiCheating");
        // Both values are kept as strings; a missing key yields an empty string, not null.
        mDistanceOfStoreReg = items.optString("distanceOfStoreReg");
    }

    public String getAntiCheating() {
        return mAntiCheating;
    }

    public void setAntiCheating(String mAntiCheating) {
        this.mAntiCheating = mAntiCheating;
    }

    public String getDistanceOfStoreReg() {
        return mDistanceOfStoreReg;
    }

    public void setDistanceOfStoreReg(String mDistanceOfStoreReg) {
        this.mDistanceOfStoreReg = mDistanceOfStoreReg;
    }


}
