/*
 * Parses a gift-list response into a count and a list of DeliveryInformation entries, each holding
 * a gift code, a creation value and receiver details. The outer constructor reads the "giftObject"
 * object. It then passes each element of that object's "items" array, turned back into text, to
 * the DeliveryInformation constructor, which reads the nested "deliveryInformation" object. Both
 * constructors catch and log JSONException, so malformed input yields a partly filled object
 * instead of an error.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M185Result {
	private static final String COUNT = "count";

	private String mCount;

	private static final String TAG = "M185Result";

	// deliveryInformation
	public static final String DELIVERYINFORMATION = "deliveryInformation";
	public static final String RECEIVERADDRESS = "receiverAddress";
	public static final String RECEIVERNAME = "receiverName";
	public static final String RECEIVERPROVINCE = "receiverProvince";
	public static final String RECEIVERCITY = "receiverCity";
	public static final String RECEIVERMOBILE = "receiverMobile";

	/**
	 * gift list
	 */
	private List<DeliveryInformation> mDeliveryInformationList = new ArrayList<M185Result.DeliveryInformation>();

	/**
	 * getJSONObject throws when "giftObject" is absent, so such input is logged and leaves count
	 * null and the list empty. If element i is not an object, the loop stops and keeps the entries
	 * before i.
	 */
	public M185Result(String json) {
		try {
			JSONObject object = new JSONObject(json);
			JSONObject js = object.getJSONObject("giftObject");
			if (js.has(COUNT)) {
				setCount(js.getString(COUNT));
			}
			if (js.has(ITEMS)) {
				JSONArray array = js.getJSONArray(ITEMS);
				for (int i = 0; i < array.length(); i++) {
					// The element is turned back into text because DeliveryInformation only
					// accepts a JSON string and parses it again itself.
					DeliveryInformation info = new DeliveryInformation(array.getJSONObject(i).toString());
					mDeliveryInformationList.add(info);
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public void setCount(String count) {
		mCount = count;
	}

	public String getCount() {
		return mCount;
	}

	/**
	 * Returns the live list, so a caller's changes are seen by anyone else holding this result.
	 */
	public List<DeliveryInformation> getDeliveryInformationList() {
		return mDeliveryInformationList;
	}

	private static final String ITEMS = "items";

	public static class DeliveryInformation {
		private String mGiftCode;

		private String mCreated;

		private String mReceiverAddress;
		private String mReceiverCity;
		private String mReceiverProvince;
		private String mReceiverMobile;
		private String mReceiverName;

		/**
		 * Each field is set only when its key is present, so an absent key leaves null. If
		 * "deliveryInformation" is present but is not an object, getJSONObject throws. The
		 * receiver fields then stay null, while the gift code and created values keep what was
		 * already read.
		 */
		public DeliveryInformation(String json) {
			try {
				JSONObject object = new JSONObject(json);
				if (object.has(GIFTCODE)) {
					setGiftCode(object.getString(GIFTCODE));
				}
				if (object.has(CREATED)) {
					setCreated(object.getString(CREATED));
				}
				if (object.has(DELIVERYINFORMATION)) {
					JSONObject js = object.getJSONObject(DELIVERYINFORMATION);
					if (js.has(RECEIVERADDRESS)) {
						setReceiverAddress(js.getString(RECEIVERADDRESS));
					}

					if (js.has(RECEIVERCITY)) {
						setReceiverCity(js.getString(RECEIVERCITY));
					}

					if (js.has(RECEIVERPROVINCE)) {
						setReceiverProvince(js.getString(RECEIVERPROVINCE));
					}

					if (js.has(RECEIVERMOBILE)) {
						setReceiverMobile(js.getString(RECEIVERMOBILE));
					}

					if (js.has(RECEIVERNAME)) {
						setReceiverName(js.getString(RECEIVERNAME));
					}
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}

		public void setGiftCode(String giftCode) {
			mGiftCode = giftCode;
		}

		public String getGiftCode() {
			return mGiftCode;
		}

		public void setCreated(String created) {
			mCreated = created;
		}

		public String getCreated() {
			return mCreated;
		}

		public void setReceiverAddress(String receiverAddress) {
			mReceiverAddress = receiverAddress;
		}

		public String getReceiverAddress() {
			return mReceiverAddress;
		}

		public void setReceiverName(String receiverName) {
			mReceiverName = receiverName;
		}

		public String getReceiverName() {
			return mReceiverName;
		}

		public void setReceiverProvince(String receiverProvince) {
			mReceiverProvince = receiverProvince;
		}

		public String getReceiverProvince() {
			return mReceiverProvince;
		}

		public void setReceiverCity(String receiverCity) {
			mReceiverCity = receiverCity;
		}

		public String getReceiverCity() {
			return mReceiverCity;
		}

		public void setReceiverMobile(String receiverMobile) {
			mReceiverMobile = receiverMobile;
		}

		public String getReceiverMobile() {
			return mReceiverMobile;
		}
	}

	private static final String GIFTCODE = "giftCode";
	private static final String CREATED = "created";

}
