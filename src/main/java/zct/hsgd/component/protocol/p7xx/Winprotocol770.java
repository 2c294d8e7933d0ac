/*
 * Turns an M770Request into a flat JSON POST body for protocol 770, copying each field under a
 * fixed key and adding a filtered "selectdBrand" array. getRequestInfo hands the work to
 * m770Req2Json and falls back to an empty object if a JSONException occurs.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M770Request;
import zct.hsgd.component.protocol.p7xx.model.SelectdBrand;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class Winprotocol770 extends WinProtocolBase {

	public static final String BRANDNAME = "brandName";
	public static final String BRANDCODE = "brandCode";
	private M770Request mReq;

	public Winprotocol770(Context context, M770Request req) {
		super(context);
		PID = 770;
		mReq = req;
	}

	@Override
	public void onResult(int pid, Response responseValue,
			String responseText) {
	}

	@Override
	public int getProtocalType() {
		return POST;
	}

	@Override
	public String getRequestInfo() {
		JSONObject ret = new JSONObject();
		try {
			// On a JSONException the assignment never happens, so ret keeps the empty object
			// created above and "{}" is sent.
			ret = m770Req2Json(mReq);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return ret.toString();
	}
	
	/**
	 * Expects a non-null req, since its fields are read directly, and it declares only
	 * JSONException.
	 */
	private JSONObject m770Req2Json(M770Request req) throws JSONException{
		JSONObject json = new JSONObject();
		json.put("opType", req.opType);
		json.put("orgId", req.orgId);
		json.put("bid", req.bid);
		json.put("blankName", req.blankName);
		json.put("blankSmartName",req.blankSmartName);
		json.put("buserName", req.buserName);
		json.put("bussinessRegName", req.bussinessRegName);
		json.put("crcId", req.crcId);
		json.put("legalPerson", req.legalPerson);
		json.put("poiId", req.poiId);
		json.put("customerId", req.customerId);
		json.put("zhangHao", req.zhangHao);
		json.put("carPopulation", req.carPopulation);
		json.put("busAccessNameNum", req.busAccessNameNum);
		json.put("provinceName", req.provinceName);
		json.put("provinceCode", req.provinceCode);
		json.put("cityName", req.cityName);
		json.put("cityCode", req.cityCode);
		json.put("bankCode", req.bankCode);
		json.put("validateStatus", req.validateStatus);
		json.put("blankSmartCode", req.blankSmartCode);
		// With a null list the key is omitted, and if every brand has isAdd set an empty array is
		// sent. For example, three brands with isAdd false, true and false give a two-element
		// array in list order.
		if(req.selectdBrand != null){
			JSONArray array = new JSONArray();
			for(int i=0; i<req.selectdBrand.size(); i++){
				SelectdBrand dBrand = req.selectdBrand.get(i);
				boolean isAdd = dBrand.isAdd;
				JSONObject ojb = new JSONObject();
				ojb.put(BRANDCODE, dBrand.brandCode);
				ojb.put(BRANDNAME, dBrand.brandName);
				// only brands not flagged as added are sent
				if(!isAdd){
					array.put(ojb);
				}
			}
			json.put("selectdBrand", array);
		}
		return json;
	}
}
