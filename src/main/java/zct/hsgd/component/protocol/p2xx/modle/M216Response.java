/*
 * Parses a turnover summary from a response body. The constructor takes the raw content, picks the
 * "results" object through the BaseResponse helpers and copies six values into String fields,
 * which the getters and setters then expose.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.BaseResponse;
import zct.hsgd.winbase.winlog.WinLog;

public class M216Response extends BaseResponse {

	//总交易额
    private String mTotalTurnover;
	//交易额同比环比率
    private String mTurnoverRate;
	//次均交易额
	private String mAvgTurnover;
	//次均交易额同比环比率
    private String mAvgTurnoverRate;
	//总动销SKU
	private String mTotalSku;
	//动销SKU同比环比率
	private String mSkuRate;

	public String getTotalTurnover() {
		return mTotalTurnover;
	}

	public void setTotalTurnover(String mTotalTurnover) {
		this.mTotalTurnover = mTotalTurnover;
	}

	public String getTurnoverRate() {
		return mTurnoverRate;
	}

	public void setTurnoverRate(String mTurnoverRate) {
		this.mTurnoverRate = mTurnoverRate;
	}

	public String getAvgTurnover() {
		return mAvgTurnover;
	}

	public void setAvgTurnover(String mAvgTurnover) {
		this.mAvgTurnover = mAvgTurnover;
	}

	public String getAvgTurnoverRate() {
		return mAvgTurnoverRate;
	}

	public void setAvgTurnoverRate(String mAvgTurnoverRate) {
		this.mAvgTurnoverRate = mAvgTurnoverRate;
	}

	public String getTotalSku() {
		return mTotalSku;
	}

	public void setTotalSku(String mTotalSku) {
		this.mTotalSku = mTotalSku;
	}

	public String getSkuRate() {
		return mSkuRate;
	}

	public void setSkuRate(String mSkuRate) {
		this.mSkuRate = mSkuRate;
	}

	/**
	 * If content is not valid JSON, new JSONObject throws before any assignment; the exception is
	 * logged and all six fields stay null.
	 */
	public M216Response(String content) {
		JSONObject jsonObject;
		try {
			jsonObject = optResponseJsonObject(new JSONObject(content),"results");
			mTotalTurnover=optResponse(jsonObject,"totalTurnover");
			mTurnoverRate=optResponse(jsonObject,"turnoverRate");
			mAvgTurnover=optResponse(jsonObject,"avgTurnover");
			mAvgTurnoverRate=optResponse(jsonObject,"avgTurnoverRate");
			// The JSON key is "totalSKU" with an upper-case SKU, unlike the field name.
			mTotalSku=optResponse(jsonObject,"totalSKU");
			mSkuRate=optResponse(jsonObject,"skuRate");
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}
