/*
 * Parses a JSON string into a list of business info entries. Each element of the
 * "businessInfoList" array becomes one BusinessInfoList built from its JSON object.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M774Response {
    private List<BusinessInfoList> mBusinessInfoList;

    public M774Response(String jsonString) {
        try {
            // The list is created before any parsing, so getBusinessInfoList never returns null. A
            // missing key or bad input gives an empty or partial list.
            mBusinessInfoList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray array = jsonObject.optJSONArray("businessInfoList");
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                // Throws JSONException for an element that is not an object, so entries after it
                // are dropped and earlier ones are kept.
                JSONObject object = array.getJSONObject(i);
                BusinessInfoList infoList = new BusinessInfoList(object);
                mBusinessInfoList.add(infoList);
            }

        } catch (JSONException e) {
            // The error is only printed, so the caller cannot tell an empty result from a failed
            // parse.
            e.printStackTrace();
        }
    }

    public List<BusinessInfoList> getBusinessInfoList() {
        return mBusinessInfoList;
    }
}
