/*
 * Rebate amount and brand code for one brand, filled from a JSON response string or through
 * setters.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**返利规模
 * 1.	品牌代码		brandCode
 * 2.	返利金额		rebateMoney
 */
public class RebateMoney {
	/**返利金额*/
	private double mRebateMoney;

	/**品牌代码*/
	private String mBrandCode;

	public double getRebateMoney() {
		return mRebateMoney;
	}

	public void setRebateMoney(double rebateMoney) {
		this.mRebateMoney = rebateMoney;
	}

	public String getBrandCode() {
		return mBrandCode;
	}

	public void setBrandCode(String brandCode) {
		this.mBrandCode = brandCode;
	}

	public RebateMoney() {

	}

	public RebateMoney(String response) {


		try {
			JSONObject result = new JSONObject(response);

			// getDouble also accepts a numeric string. A missing key leaves the amount at 0.0, and
			// a bad value stops parsing and is logged, which skips brandCode.
			if(result.has("rebateMoney")) {
				mRebateMoney = result.getDouble("rebateMoney");
			}
			if(result.has("brandCode")) {
				mBrandCode = result.getString("brandCode");
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}
