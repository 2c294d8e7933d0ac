/*
 * Wraps the "promotion" array of a JSON object as Extension items, each read with optString so
 * that missing keys become empty strings. mChilds stays null when the array is absent or empty, so
 * callers of getChilds must handle null.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mgfit {

    private List<Extension>             mChilds;

    public Mgfit(JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("promotion");
        if (null != array && array.length() > 0) {
            mChilds = new ArrayList<Mgfit.Extension>();
            for (int i = 0; i < array.length(); i++) {
                Extension extension = new Extension(array.getJSONObject(i));
                mChilds.add(extension);
            }
        }
    }

    public List<Extension> getChilds() {
        return mChilds;
    }

    public static class Extension {
        public String imgURL;
        public String giftId;
        public String giftType;

        public Extension(JSONObject json) {
            imgURL = json.optString("imgURL");
            // The gift id is read from the "commonId" key.
            giftId = json.optString("commonId");
            giftType = json.optString("giftType");
        }
    }
}
