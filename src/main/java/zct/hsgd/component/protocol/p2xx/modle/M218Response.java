/*
 * Parses total, page and a list of entries, each with order count, order money and saler name,
 * from a response body into UnitDateTurnover items. It follows the same steps as M217Response, but
 * also offers setters for total, page and the list.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.BaseResponse;
import zct.hsgd.winbase.winlog.WinLog;

public class M218Response extends BaseResponse {

	// 总页数
	private String mTotal;

	// 第几页
	private String mPage;

	// 交易额数据
	private List<UnitDateTurnover> mUnitDateTurnoverList;

	public M218Response(String content) {
		JSONObject jsonObject;
		try {
			jsonObject = optResponseJsonObject(new JSONObject(content),"results");
			mTotal=optResponse(jsonObject,"total");
			mPage=optResponse(jsonObject,"page");
			// Created before the array is read, so a valid body whose array has zero entries gives
			// an empty list, while an invalid body leaves the field null.
			mUnitDateTurnoverList=new ArrayList<>();
			JSONArray tradesJsonArray=optResponseArray(jsonObject,"unitDateTurnoverList");
			for (int i = 0; i < tradesJsonArray.length(); i++) {
				UnitDateTurnover unitDateTurnover=new UnitDateTurnover();
				// getJSONObject throws on an entry that is not an object, ending the loop; entries
				// added before it are kept.
				JSONObject tradeObject=tradesJsonArray.getJSONObject(i);
				unitDateTurnover.setOrderCount(optResponse(tradeObject,"orderCount"));
				unitDateTurnover.setOrderMoney(optResponse(tradeObject,"orderMoney"));
				unitDateTurnover.setSalerName(optResponse(tradeObject,"salerName"));
				mUnitDateTurnoverList.add(unitDateTurnover);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getTotal() {
		return mTotal;
	}

	public void setTotal(String mTotal) {
		this.mTotal = mTotal;
	}

	public String getPage() {
		return mPage;
	}

	public void setPage(String mPage) {
		this.mPage = mPage;
	}

	public List<UnitDateTurnover> getUnitDateTurnoverList() {
		return mUnitDateTurnoverList;
	}

	/**
	 * Stores the given list reference as is; no copy is made.
	 */
	public void setUnitDateTurnoverList(List<UnitDateTurnover> mUnitDateTurnoverList) {
		this.mUnitDateTurnoverList = mUnitDateTurnoverList;
	}
}
