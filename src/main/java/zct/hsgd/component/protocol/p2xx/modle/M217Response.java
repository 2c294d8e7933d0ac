/*
 * Parses a paged list of trade records from a response body. The constructor reads total and page
 * from "results", then turns each "tradesList" entry into a Trade holding the date, order count,
 * order stores and turnover.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.BaseResponse;
import zct.hsgd.winbase.winlog.WinLog;

public class M217Response extends BaseResponse {

	// 总页数
	private String mTotal;

	// 第几页
	private String mPage;

	// 交易额数据
	private List<Trade> mTradesList;

	public M217Response(String content) {
		JSONObject jsonObject;
		try {
			jsonObject = optResponseJsonObject(new JSONObject(content),"results");
			mTotal=optResponse(jsonObject,"total");
			mPage=optResponse(jsonObject,"page");
			// The list is created only once the body has parsed, so an invalid body leaves it
			// null. An entry that is not a JSON object makes getJSONObject throw, ending the loop
			// but keeping the trades added before it.
			mTradesList=new ArrayList<>();
			JSONArray tradesJsonArray=optResponseArray(jsonObject,"tradesList");
			for (int i = 0; i < tradesJsonArray.length(); i++) {
				Trade trade=new Trade();
				JSONObject tradeObject=tradesJsonArray.getJSONObject(i);
				trade.setDate(optResponse(tradeObject,"date"));
				trade.setOrderCount(optResponse(tradeObject,"orderCount"));
				trade.setOrderStores(optResponse(tradeObject,"orderStores"));
				trade.setTurnover(optResponse(tradeObject,"turnover"));
				mTradesList.add(trade);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public List<Trade> getTradesList() {
		return mTradesList;
	}

	public String getTotal() {
		return mTotal;
	}
}
