/*
 * Parses a promotion string and a list array into M798ProInfoResponse entries. mList stays null,
 * not empty, when list is absent or empty, so callers must check for null. One malformed element
 * throws JSONException out of the constructor, and no partial response is returned.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M798Response extends M7xxBaseResponse {

	private List<M798ProInfoResponse> mList;
	private String mProdPromotion;


	public M798Response(JSONObject jsonObject) throws JSONException {
		super();
		setProdPromotion(getString(jsonObject, "prodPromotion"));
		JSONArray jsonArray = getJSONArray(jsonObject, "list");
		if (jsonArray != null && jsonArray.length() > 0) {
			mList = new ArrayList<M798ProInfoResponse>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				mList.add(new M798ProInfoResponse(object));
			}
		}
	}

	public List<M798ProInfoResponse> getList() {
		return mList;
	}

	public void setList(List<M798ProInfoResponse> list) {
		mList = list;
	}

	public String getProdPromotion() {
		return mProdPromotion;
	}

	public void setProdPromotion(String prodPromotion) {
		mProdPromotion = prodPromotion;
	}
}
