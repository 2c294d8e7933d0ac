package zct.hsgd.winstat.uploader;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.event.WinStatBaseEvent;
import zct.hsgd.winstat.event.WinStatErrorEvent;

public class WinProtocol432 extends WinProtocolBase{
	public WinProtocol432(Context context) {
		super(context);
		PID = 432;
	}

	private static String TYPE = "type";
	private static String TIME = "time";
	private static String APPVER = "appver";
	private static String CURRENTLON = "clon";
	private static String CURRENTLAT = "clat";
	private static String GPSENABLED = "gpse";
	private static String CELLID = "cellid";
	private static String USERACCOUNT = "ua";
	private static String PASSWORD = "pwd";
	private static String CURRENTNETWORKTYPE = "cnt";
	private static String INTERNETCONNECTED = "ic";
	private static String WIFIENABLED = "wifie";
	private static String SYSTEMFREEMOMORY = "sfm";
	private static String SYSFREESPACE = "sfs";
	private static String EXTERNALSTORAGESTATE = "ess";
	private static String SDCARDTOTALSPACE = "sdts";
	private static String SDCARDFREESPACE = "sdfs";
	private static String SYSTEMTOTALMEMORY = "stm";
	private static String SYSTOTALSPACE = "sts";
	private static String APPPATH = "apppath";
	private static String DETAIL = "detail";
	private static String ITEMS = "items";
	
	protected ArrayList<WinStatBaseEvent> mEvents;
	private static String mApppath;
	
	public void initEvent(ArrayList<WinStatBaseEvent> events) {
		mEvents = events;
	}
	
	@Override
	public int getProtocalType() {
		return POST;
	}

	@Override
	public String getRequestInfo() {
		getBaseContent();
		mApppath = getAppPath();
		JSONObject postInfo = new JSONObject();
		try {
			postInfo.put("manufacturer", manufacturer);
			postInfo.put("phonetype", phonetype);
			postInfo.put(SYSTEMTOTALMEMORY, "");
			postInfo.put(SYSTOTALSPACE, "");
			postInfo.put(APPPATH, mApppath);
			if (mEvents.isEmpty()) {}
			else {
				// there is any exception event
				JSONArray exceptionArray = new JSONArray();
				for (int i = 0; i < mEvents.size(); i ++) {     // add each exception detail
					// Every queued event must be a WinStatErrorEvent; any other subtype throws
					// ClassCastException here, and nothing catches it.
					WinStatErrorEvent event = (WinStatErrorEvent) mEvents.get(i);
					JSONObject exceptionDetail = new JSONObject();
					exceptionDetail.put("osver", event.getOSVersion());
					exceptionDetail.put(APPVER, event.getAppVersion());
					exceptionDetail.put(TYPE, event.getObjId());
					exceptionDetail.put(TIME, UtilsDate.getyyyyMMddHHmmss_f2(event.getEventStartTime()));
					// -1 marks an unknown longitude or latitude and is sent as an empty string
					// rather than "-1.0".
					if (event.getCurrentLon() == -1F) {
						exceptionDetail.put(CURRENTLON, "");
					}
					else {
						exceptionDetail.put(CURRENTLON, String.valueOf(event.getCurrentLon()));
					}
					if (event.getCurrentLat() == -1F) {
						exceptionDetail.put(CURRENTLAT, "");
					}
					else{
						exceptionDetail.put(CURRENTLAT, String.valueOf(event.getCurrentLat()));
					}
					exceptionDetail.put(GPSENABLED, getYesorNo(event.getGPSEnabled()));
					// A cell id of 0 is treated as unknown and sent empty.
					if (event.getCellID() == 0) {
						exceptionDetail.put(CELLID, "");
					}
					else {
						exceptionDetail.put(CELLID, String.valueOf(event.getCellID()));
					}
					if (event.getUserAccount() == null) {
						exceptionDetail.put(USERACCOUNT, "");
					} else {
						exceptionDetail.put(USERACCOUNT, event.getUserAccount());
					}
					// The password field is always sent empty.
					exceptionDetail.put(PASSWORD, "");
					
                    if (event.getNetWorkType() == null) {
						exceptionDetail.put(CURRENTNETWORKTYPE, "");
					} else {
						exceptionDetail.put(CURRENTNETWORKTYPE, event.getNetWorkType());
					}
					exceptionDetail.put(INTERNETCONNECTED, getYesorNo(event.getInternetConnected()));
					exceptionDetail.put(WIFIENABLED, getYesorNo(event.getWifiEnabled()));
					// -1 marks an unavailable memory or storage figure and becomes an empty
					// string; other values go out as numbers.
					if (event.getSystemFreeMemory() == -1) {
						exceptionDetail.put(SYSTEMFREEMOMORY, "");
					} else {
						exceptionDetail.put(SYSTEMFREEMOMORY, event.getSystemFreeMemory());
					}
					if (event.getSystemFreeSpace() == -1) {
						exceptionDetail.put(SYSFREESPACE, "");
					} else {
						exceptionDetail.put(SYSFREESPACE, event.getSystemFreeSpace());
					}
					exceptionDetail.put(EXTERNALSTORAGESTATE, getYesorNo(event.getExternalStorageState()));
					if (event.getSdcardTotoalSpace() == -1) {
						exceptionDetail.put(SDCARDTOTALSPACE, "");
					} else {
						exceptionDetail.put(SDCARDTOTALSPACE, event.getSdcardTotoalSpace());
					}
					if (event.getSdcardFreeSpace() == -1) {
						exceptionDetail.put(SDCARDFREESPACE, "");
					} else {
						exceptionDetail.put(SDCARDFREESPACE, event.getSdcardFreeSpace());
					}
					if (event.getDetailInfo() == null) {
						exceptionDetail.put(DETAIL, "");
					} else {
						exceptionDetail.put(DETAIL, event.getDetailInfo());
					}
					exceptionArray.put(exceptionDetail);
				}
				postInfo.put(ITEMS, exceptionArray);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		WinLog.t("this request size is: " + postInfo.toString().getBytes().length +" byte ");
		return postInfo.toString();	
	}

	@Override
	public void onResult(int pid, Response response,
			String result) {
		
	}
	
	/**
	 * Only 0 maps to "N"; any other value, including negatives, is sent as "Y".
	 */
	private String getYesorNo(int value) {
		if (value == 0) {
			return "N";
		}
		return "Y";
	}
    
	private String getAppPath() {
		return null;
	}
}
