package zct.hsgd.winstat.uploader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.event.WinStatBaseEvent;
import zct.hsgd.winstat.event.WinStatEvent;

public class WinProtocol433 extends WinProtocolBase {

	public WinProtocol433(Context context) {
		super(context);
		PID = 433;
	}
	private static final String OBJDESP = "objdesp";
	private static final String APPVER = "appver";
	private static final String OBJECTID = "objid";
	private static final String TC = "tc";
	private static final String LOT = "lot";
	private static final String LAT = "lat";
	private static final String LOC_DESP = "locdesp";
	private static final String PTC = "ptc";
	private static final String ENDTIME = "endtime";
	private static final String STARTTIME = "starttime";
	private static final String NETWORK = "network";
	private static final String RESVER = "resver";
	private static final String ITEMS = "items";
	private static final String KEYARRAY = "keyArray";
	private static final String OBJEXTRAS = "extras";
	private static final String FILTER = "filter";
	private static final String USER_ID = "userId";
	
	private String mAppVersion;
	protected ArrayList<WinStatBaseEvent> mEvents;
	
	public void initEvent(ArrayList<WinStatBaseEvent> events) {
		mEvents = events;
	}
	
	/**
	 * With no active network, or a type other than mobile or WiFi, this reports "none".
	 */
	private String getNetType() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			switch (info.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				return getMobileNet(info.getSubtype());
			case ConnectivityManager.TYPE_WIFI:
				return "WIFI";
			default:
				return "none";
			}
		}
		return "none";
	}
	
	
	protected String getAppVersion()
	{
		String vn;
		PackageManager pm = mContext.getPackageManager();
		try
		{
			vn = pm.getPackageInfo(mContext.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			vn = null;
			WinLog.e(e);
		}
		return vn;
	}
	
	@Override
	public int getProtocalType() {
		return POST;
	}

	@Override
	public String getRequestInfo() {
		getBaseContent();
		mAppVersion = getAppVersion();
		JSONObject postInfo = new JSONObject();
		try {
			postInfo.put("manufacturer", manufacturer);
			postInfo.put("phonetype", phonetype);
			postInfo.put("osver", osver);
			postInfo.put(APPVER, mAppVersion);
			postInfo.put(NETWORK, getNetType());
			
			// The filter value is added only when the POI switch is on.
			if (UtilsConfigProperties.getPoiSwitch()) {
                postInfo.put(FILTER, WinBaseShared.getShared(WinBase.getApplicationContext(), "key_org_code"));
			}
            // The stored user id is the fallback for each item that has no user id of its own, and
            // is sent at the root only when non-empty.
            String userId = WinBaseShared.getShared(WinBase.getApplicationContext(), "key_xxx_xx");
            if (!TextUtils.isEmpty(userId)) {
                postInfo.put(USER_ID, userId);
            }
			if (mEvents.isEmpty()) {}
			else {
				// there is any exception event
				JSONArray exceptionArray = new JSONArray();
				for (int i = 0; i < mEvents.size(); i ++) {     // add each exception detail
					// Every queued event must be a WinStatEvent, otherwise the cast throws.
					WinStatEvent event = (WinStatEvent) mEvents.get(i);
					JSONObject exceptionDetail = new JSONObject();
				    exceptionDetail.put(STARTTIME, UtilsDate.getyyyyMMddHHmmss_f2(event.getEventStartTime()));
					// Events of type 2 carry no end time, so endtime is left out for them.
					if (event.getEventType() != WinStatBaseEvent.EVENT_TYPE_CLICK) {
						exceptionDetail.put(ENDTIME, UtilsDate.getyyyyMMddHHmmss_f2(event.getEventEndTime()));
					}
					exceptionDetail.put(OBJECTID, event.getObjId());
					if (event.getDescription() != null) {
						exceptionDetail.put(OBJDESP, event.getDescription());
					}
					if (event.getPtc() != null) {
						exceptionDetail.put(PTC, event.getPtc());
					}
					if (event.getTc() != null) {
						exceptionDetail.put(TC, event.getTc());
					}
					appendExtras(exceptionDetail, event, userId);
					if (event.getLat() != null) {
						exceptionDetail.put(LAT, event.getLat());
					}
					if (event.getLot() != null) {
						exceptionDetail.put(LOT, event.getLot());
					}
					if (event.getLocDes() != null) {
						exceptionDetail.put(LOC_DESP, event.getLocDes());
					}
					if (event.getUserId() != null) {
						exceptionDetail.put(USER_ID, event.getUserId());
					} else {
	                    if (!TextUtils.isEmpty(userId)) {
	                        exceptionDetail.put(USER_ID, userId);
	                    }
					}
					exceptionArray.put(exceptionDetail);
				}
				postInfo.put(ITEMS, exceptionArray);
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return postInfo.toString();
	}
	
	/**
	 * Extras text that parses as a JSON object is sent as-is, with its resver value also copied up
	 * to the item; text that parses only as an array is wrapped as {"keyArray": [...]}. Text that
	 * is neither adds nothing. The userId argument is not read.
	 */
	private JSONObject appendExtras(JSONObject exceptionDetail, WinStatEvent event, String userId) {
		JSONObject json = null;
		JSONArray array2 = null;
		if ((event.getExtras()) != null) {
			try {
				json = new JSONObject(event.getExtras());
				exceptionDetail.put(RESVER, json.opt(RESVER));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A failed parse is expected here whenever extras hold an object, so the exception is
			// ignored.
			try {	// extras may also be stored as a JSON array
				array2 = new JSONArray(event.getExtras());
			} catch (JSONException e) {
			}
		}
		
		try {
			if (json != null) {
				exceptionDetail.put(OBJEXTRAS, json);
			}
			else if(array2 != null){
				JSONObject extrasJSONArray = new JSONObject();
				extrasJSONArray.put(KEYARRAY, array2);
				exceptionDetail.put(OBJEXTRAS, extrasJSONArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void onResult(int pid, Response response,
			String result) {
		
	}

    /**
     * Maps a mobile subtype to a generation label; unlisted subtypes, including ones newer than
     * LTE, fall to "none".
     */
    private String getMobileNet(int subtype) {
        switch (subtype)
        {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            {
                return "2G";
            }

            case TelephonyManager.NETWORK_TYPE_EDGE: // 550k
            {
                return "2G";
            }

            case TelephonyManager.NETWORK_TYPE_UMTS: // 2-14Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_CDMA:
            {
                return "2G";
            }

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3.1Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_1xRTT:
            {
                return "2G";
            }

            case TelephonyManager.NETWORK_TYPE_HSDPA: // 3.5-14 Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_HSUPA: // 2-8 Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_HSPA: // 8-12 Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_IDEN:
            {
                return "2G";
            }

            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_LTE:
            {
                return "4G";
            }

            case TelephonyManager.NETWORK_TYPE_EHRPD:
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_HSPAP: // 10-20 Mb
            {
                return "3G";
            }

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            {
                return "none";
            }
            default:
            {
                return "none";
            }
        }
    }
    
}
