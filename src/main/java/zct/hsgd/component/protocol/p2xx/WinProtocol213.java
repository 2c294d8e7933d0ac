/*
 * Fetches a paged list of dealers for a user, filtered by time type, dates and area code, and
 * caches each page's items in a SparseArray keyed by the page number the server returns. The
 * caller sets the filters and a page with setPage, then sends; after a response, getResult(page)
 * returns that page's list and getTotal the server's total. mPage is both sent in the request and
 * overwritten from the answer, so it follows the last page received. Each item is Parcelable so a
 * list can be passed between components.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol213 extends WinProtocolBase {

	private String mUserId;
	private SparseArray<List<DistListItem>> mDistListArrays;
	private String mTimeType;
	private String mStartTime;
	private String mEndTime;

	private int mTotal = 0;
	private String mAreaCode;
	public int mPage = 0;


	public WinProtocol213(Context context, String userId) {
		super(context);
		mUserId = userId;
		PID = 213;
	}

	public void setPage(int page) {
		mPage = page;
	}

	public int getCurrentPage() {
		return mPage;
	}

	public int getTotal() {
		return mTotal;
	}

	/**
	 * Sends again with the current mPage; it does not advance the page itself, so a different page
	 * needs setPage beforehand.
	 */
	public void getNextPage() {
		sendRequest(true);
	}

	public List<DistListItem> getResult(int page) {
		if (mDistListArrays != null) {
			return mDistListArrays.get(page);
		}
		return null;
	}

	/**
	 * Drops every cached page, but only while mPage is 1, so a call after reaching a later page
	 * keeps the cache.
	 */
	public void clearResult() {
		if (mDistListArrays != null && mPage == 1) {
			mDistListArrays.clear();
		}
	}

	public void setTimeType(String timeType) {
		mTimeType = timeType;
	}

	public void setTime(String start, String end) {
		mStartTime = start;
		mEndTime = end;
	}

	public void setAreaCode(String areaCode) {
		mAreaCode = areaCode;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {
		if (response != null && response.mError == 0) {
			try {
				JSONObject json = new JSONObject(response.mContent);

				JSONObject resultObj = json.getJSONObject("results");
				// optInt gives 0 when "page" is missing, and the list is then stored under key 0.
				mPage = resultObj.optInt("page");
				mTotal = resultObj.optInt("total");
				JSONArray array = resultObj.optJSONArray("dealBody");
				// A missing or empty "dealBody" stores nothing, so an earlier list under the same
				// page stays cached.
				if (array != null && array.length() > 0) {
					if (mDistListArrays == null) {
						mDistListArrays = new SparseArray<List<DistListItem>>();
					}
					List<DistListItem> list = new ArrayList<DistListItem>();
					int size = array.length();
					for (int i = 0; i < size; i++) {
						JSONObject obj = array.getJSONObject(i);
						DistListItem item = new DistListItem();
						item.distName = obj.optString("dealerName");
						item.distId = obj.optString("dealerId");
						item.distArea = obj.optString("dealerArea");
						item.distImg = obj.optString("dealerImage");
						item.distOrders = obj.optInt("orderCount");
						item.distAmount = obj.optString("turnover");
						item.deliveryRate = obj.optString("deliveryRatio");
						list.add(item);
					}
					mDistListArrays.put(mPage, list);
				}

			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("userid", mUserId);
			jsonObj.put("timeType", mTimeType);
			jsonObj.put("startDate", mStartTime);
			jsonObj.put("endDate", mEndTime);
			jsonObj.put("areaCode", mAreaCode);
			// The page goes out as a string: mPage 2 is sent as "2".
			jsonObj.put("page", "" + mPage);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	public static class DistListItem implements Parcelable {
		public String distName;
		public String distId;
		public String distArea;
		public String distImg;
		public int distOrders;
		public String distAmount;
		public String deliveryRate;

		public DistListItem() {
		}

		/**
		 * Fields must be read in the same order writeToParcel writes them, or values land in the
		 * wrong fields.
		 */
		protected DistListItem(Parcel in) {
			distName = in.readString();
			distId = in.readString();
			distArea = in.readString();
			distImg = in.readString();
			distOrders = in.readInt();
			distAmount = in.readString();
			deliveryRate = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(distName);
			dest.writeString(distId);
			dest.writeString(distArea);
			dest.writeString(distImg);
			dest.writeInt(distOrders);
			dest.writeString(distAmount);
			dest.writeString(deliveryRate);
		}

		public static final Parcelable.Creator<DistListItem> CREATOR = new Parcelable.Creator<DistListItem>() {
			@Override
			public DistListItem createFromParcel(Parcel in) {
				return new DistListItem(in);
			}

			@Override
			public DistListItem[] newArray(int size) {
				return new DistListItem[size];
			}
		};
	}

}
