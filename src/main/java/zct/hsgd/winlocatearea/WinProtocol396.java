/*
 * Requests the area list (protocol 396) as a GET whose JSON body carries only an isHot flag, then
 * turns the flat "cities" array of the reply into a three-level tree. onResult hands the reply to
 * onJsonResult, which fills the province, city and county maps that the getters expose. Each
 * province holds its cities and each city holds its counties. Callers should read the getters only
 * after onResult has run, and the maps keep growing if the same instance handles more than one
 * reply.
 */
package zct.hsgd.winlocatearea;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaCounty;
import zct.hsgd.winlocatearea.areas.AreaProvince;

public class WinProtocol396 extends WinProtocolBase {
		private boolean mIshot = false;
		/**
		 * Province id to name, filled in the first pass and used in the second pass to recognise
		 * which entries are cities; it is never cleared.
		 */
		private HashMap<String, String> mPmap = new HashMap<String, String>();
		/**
		 * City id to name, built in the second pass so the third pass can recognise which entries
		 * are counties.
		 */
		private HashMap<String, String> mCmap = new HashMap<String, String>();
		private JSONObject mReqJson = new JSONObject();
		/**
		 * LinkedHashMaps keep the order in which entries appear in the reply, so getResult
		 * iterates provinces in reply order.
		 */
		private LinkedHashMap<String, AreaProvince> mProvinces;
		private LinkedHashMap<String, AreaCity> mCities;
		private LinkedHashMap<String, AreaCounty> mCounties;// 现县级地区
		
		private AreaProvince mProvince = null;
		private AreaCity mCity = null;
	
		public WinProtocol396(Context context, boolean ishot) {
			super(context);
			PID = 396;
			mProvinces = new LinkedHashMap<>();
			mCities = new LinkedHashMap<>();
			mCounties = new LinkedHashMap<>();
			this.mIshot = ishot;
		}

		public Collection<AreaProvince> getResult() {
			return mProvinces.values();
		}

		public LinkedHashMap<String, AreaProvince> getProvince() {
			return mProvinces;
		}

		public LinkedHashMap<String, AreaCity> getCities() {
			return mCities;
		}

		public LinkedHashMap<String, AreaCounty> getCounties() {
			return mCounties;
		}
		
		/*请求回来的结果需要自己做解析*/
		protected void onJsonResult(int error,
				String module, String errMsg) {
			
			// Nothing is parsed on a non-zero error, so the maps keep whatever they already held.
			// A JSONException is logged and stops parsing, leaving whatever the earlier passes had
			// added.
			if(error==0){
				try {
					JSONObject json = new JSONObject(module);
					JSONArray jsonArray = json.getJSONArray("cities");
					
					// First pass: entries whose "p" is empty are provinces; containsKey keeps the
					// first object stored for a repeated id.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String data = "";
						if (obj.getString("p").equals(data)) {
							String id = obj.getString("id");
							String name = obj.getString("name");
							if (!mProvinces.containsKey(id))
								mProvinces.put(id, new AreaProvince(id,name));
							mPmap.put(id, name);
						}
					}

					// Second pass: an entry whose p equals a province id becomes a city, e.g.
					// {id:"A1", p:"A"} is added under province "A". Each entry is compared against
					// every province, so the cost grows with entries times provinces.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String areaNum = obj.getString("p");
						for (Map.Entry<String, String> entry : mPmap.entrySet()) {
							String id = entry.getKey().toString();
							String name = entry.getValue().toString();
							if (id.equals(areaNum)) {
								String cid = obj.getString("id");
								String cname = obj.getString("name");
								mCmap.put(cid, cname);
								AreaCity c = new AreaCity(cid, cname);
								mCities.put(cid, c);
								
								mProvince = mProvinces.get(id);
								mProvince.addCity(c);
							}
							
						}
					}

					// Third pass does the same against city ids. The county stored in mCounties
					// and the one added to the city are separate objects.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String areaNum = obj.getString("p");
						for (Map.Entry<String, String> entry : mCmap.entrySet()) {
							String id = entry.getKey().toString();
							String name = entry.getValue().toString();
							if (id.equals(areaNum)) {
								String cid = obj.getString("id");
								String cname = obj.getString("name");
								mCounties.put(cid, new AreaCounty(cid,cname));
								
								mCity = mCities.get(id);
								mCity.addCounty(new AreaCounty(cid, cname));
							}

						}

					}

				} catch (JSONException e) {
					WinLog.e(e);
				}
		}}

		/*协议封装参数*/
		@Override
		public String getRequestInfo() {
			try {
				// isHot is written as "1" or "0", and repeated calls overwrite the same key. Any
				// exception yields null instead of a request body.
				onRequestArgs(mReqJson);
				return mReqJson.toString();
			} catch (Exception e) {
				WinLog.e(e);
				return null;
			}

		}

		public void addArg(String key, Object value) {
			try {
				mReqJson.put(key, value);
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}

		protected void onRequestArgs(JSONObject reqArgs) {
			this.addArg("isHot", mIshot?"1":"0");
		}

		@Override
		public int getProtocalType() {
			return GET;
		}
		
		/*请求完成后返回*/
		@Override
		public void onResult(int pid, Response response, String bakParams) {
			//onResult格式转化
			String errMsg = ErrorInfoConstants.getErrMsg(response.mError);
			// The error code and raw content go straight to the parser; errMsg is passed along but
			// onJsonResult never reads it.
			onJsonResult(response.mError, response.mContent, errMsg);
			
		}
	}
