package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐详情(715): 套餐包含的商品列表, 每项与798的商品行格式相同.
 */
public class M715Response extends M7xxBaseResponse {

	private List<M798ProInfoResponse> mList;

	/**
	 * A missing or empty "list" leaves mList null, as in M798Response. A bad element throws and
	 * stops the whole parse.
	 */
	public M715Response(JSONObject jsonObject) throws JSONException {
		super();
		JSONArray jsonArray = getJSONArray(jsonObject, "list");
		if (jsonArray != null && jsonArray.length() > 0) {
			mList = new ArrayList<M798ProInfoResponse>();
			for (int i = 0; i < jsonArray.length(); i++) {
				mList.add(new M798ProInfoResponse(jsonArray.getJSONObject(i)));
			}
		}
	}

	public List<M798ProInfoResponse> getList() {
		return mList;
	}
}
