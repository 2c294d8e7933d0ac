/*
 * Parses a paged push-message response from a JSON string in the constructor. It keeps the page
 * number, totals, unread count, message id and one Item370PushMsg per entry of the items array.
 * All parsing happens there; the getters and setters only read or replace the stored values
 * afterwards. A JSONException is logged and ends parsing, so fields read before the failure keep
 * their values and the rest stay at 0 or null.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Result370PushMsg {


	private static final String TAG = "Result370PushMsg";

	private static final String CURRENT_PAGE = "curpage";
	private static final String TOTAL_COUNT = "totalcount";
	private static final String TOTAL_PAGE = "totalpage";
	private static final String ITEMS = "items";
	private static final String MSGID = "msgid";
	private static final String UNREADCOUNT = "unreadcount";

	/**
	 * 当前页数
	 */
	private int curPage;
	/**
	 * 全部记录数
	 */
	private int totalCount;
	/**
	 * 总页数
	 */
	private int totalPage;
	private List<Item370PushMsg> items;
	
	/**
	 * 消息id
	 */
	private String msgid;
	/**
	 * 未读条数
	 */
	private int mUnreadCount;

	public Result370PushMsg(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			// The three paging values are read as strings and parsed with Integer.parseInt, so "3"
			// gives 3. A non-numeric value throws NumberFormatException out of the constructor,
			// since only JSONException is caught.
			if (jsonObject.has(CURRENT_PAGE)) {
				this.curPage = Integer
						.parseInt(jsonObject.getString(CURRENT_PAGE));
			}
			if (jsonObject.has(TOTAL_COUNT)) {
				this.totalCount = Integer.parseInt(jsonObject
						.getString(TOTAL_COUNT));
			}
			if (jsonObject.has(TOTAL_PAGE)) {
				this.totalPage = Integer.parseInt(jsonObject
						.getString(TOTAL_PAGE));
			}
			// unreadcount is read with getInt rather than parsed from a string like the paging
			// values.
			if (jsonObject.has(UNREADCOUNT)) {
				this.setUnreadCount(jsonObject.getInt(UNREADCOUNT));
			}
			if (jsonObject.has(MSGID)){
				this.msgid = jsonObject.optString(MSGID);
			}
			// items stays null when the key is absent, while an empty array gives an empty list.
			// Each element's JSON text is handed to Item370PushMsg to parse.
			if (jsonObject.has(ITEMS)) {
				items = new ArrayList<Item370PushMsg>();
				JSONArray arrays = jsonObject.getJSONArray(ITEMS);

				for (int i = 0; i < arrays.length(); i++) {
					items.add(new Item370PushMsg(arrays.getString(i)));
				}

			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getUnreadCount() {
		return mUnreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.mUnreadCount = unreadCount;
	}

	public List<Item370PushMsg> getItems() {
		return items;
	}

	public void setItems(List<Item370PushMsg> items) {
		this.items = items;
	}

}
