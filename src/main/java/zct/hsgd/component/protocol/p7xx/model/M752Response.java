/*
 * Parses a JSON text into a list of M752FilterResponse items, one per element of the
 * brandClassifyList array.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M752Response extends M7xxBaseResponse {

    private List<M752FilterResponse> mList = new ArrayList<>();

    public M752Response() {
    }

    /**
     * Throws JSONException if data is not a JSON object or an element is not an object; when
     * brandClassifyList is absent the list stays empty rather than null, as it does with the
     * no-argument constructor.
     */
    public M752Response(String data) throws JSONException {
        mList.clear();
        JSONObject obj = new JSONObject(data);
        if (obj.has("brandClassifyList")) {
            JSONArray array = obj.getJSONArray("brandClassifyList");
            for (int i = 0; i < array.length(); i++) {
                mList.add(new M752FilterResponse(array.getJSONObject(i)));
            }
        }
    }

    public List<M752FilterResponse> getList() {
        return mList;
    }
}
