/*
 * Builds GET request data for protocol 767 either from an M767Request or from three separate id
 * strings, depending on which constructor was used. Both paths write the same three keys:
 * "srUserid", "poiUserid" and "couponid".
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M767Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class Winprotocol767 extends WinProtocolBase {
	
	private M767Request mRequest;
	private String mUserId;
	private String mPoiUserId;
	private String mCouponId;

	public Winprotocol767(Context context,M767Request req) {
		super(context);
		PID = 767;
		mRequest = req;
	}
	
	public Winprotocol767(Context context,String srUserId,String poiUserId,String couponId) {
		super(context);
		PID = 767;
		mUserId = srUserId;
		mPoiUserId = poiUserId;
		mCouponId = couponId;
	}

	@Override
	public void onResult(int pid, Response responseValue,
			String responseText) {
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public String getRequestInfo() {
		JSONObject ret = new JSONObject();
		try {
			// A non-null request object wins, so the string fields are read only when the second
			// constructor was used or the first one got null.
			if(mRequest != null){
				ret.put("srUserid", mRequest.getUserId());
				ret.put("poiUserid", mRequest.getPoiUserId());
				ret.put("couponid", mRequest.getCouponId());
			}else{
				// A null id here makes put drop that key, so the body may hold fewer than three
				// fields.
				ret.put("srUserid", mUserId);
				ret.put("poiUserid", mPoiUserId);
				ret.put("couponid", mCouponId);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return ret.toString();
	}
}
