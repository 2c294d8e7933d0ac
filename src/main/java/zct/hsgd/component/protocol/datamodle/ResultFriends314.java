/*
 * Parses the friendlist array of a JSON response into MFriend objects in the constructor. It
 * copies each friend's id, source, group, update and add times, focus count, content and recent
 * contract as strings. Only objects with a non-null friend_id are kept. getFriends returns the
 * same public list the constructor fills.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResultFriends314 {

	private static final String TAG = "ResultFriends314";

	private static final String FRIENDLIST = "friendlist";
	private static final String FRIEND_ID = "friend_id";
	private static final String FRIEND_FROM = "friend_from";
	private static final String FRIEND_GROUP = "friend_group";
	private static final String LAST_UPDATE_TIME = "last_update_time";
	private static final String ADD_DATE = "add_date";
	private static final String FOCUST_COUNT = "focust_count";
	private static final String CONTENT = "content";
	private static final String FRIEND_RECENT_CONTRACT = "friend_recent_contract";
	public List<MFriend> friends = null;

	public ResultFriends314(String content) {
		// The field is still null here, so a new empty list is always made, and it exists even if
		// parsing fails.
		if (friends == null)
			friends = new ArrayList<MFriend>();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(FRIENDLIST)) {
				JSONArray arrays = jsonObject.getJSONArray(FRIENDLIST);
				if (arrays != null && arrays.length() > 0) {
					int length = arrays.length();

					for (int i = 0; i < length; i++) {
						MFriend friend = new MFriend();
						JSONObject objArrays = arrays.getJSONObject(i);
						// isNull covers both a missing key and a JSON null, so such entries are
						// dropped without any log.
						if (!objArrays.isNull(FRIEND_ID)) {
							if (objArrays.has(FRIEND_ID)) {
								friend.setFriend_id(objArrays.getString(FRIEND_ID));
							}
							if (objArrays.has(FRIEND_FROM)) {
								friend.setFriend_from(objArrays.getString(FRIEND_FROM));
							}
							if (objArrays.has(FRIEND_GROUP)) {
								friend.setFriend_group(objArrays.getString(FRIEND_GROUP));
							}
							if (objArrays.has(LAST_UPDATE_TIME)) {
								friend.setLast_update_time(objArrays.getString(LAST_UPDATE_TIME));
							}
							if (objArrays.has(ADD_DATE)) {
								friend.setAdd_date(objArrays.getString(ADD_DATE));
							}
							// The key focust_count fills the focus count, and the key content
							// below fills the friend info content.
							if (objArrays.has(FOCUST_COUNT)) {
								friend.setFocus_count(objArrays.getString(FOCUST_COUNT));
							}
							if (objArrays.has(CONTENT)) {
								friend.setFriend_info_content(objArrays.getString(CONTENT));
							}
							if (objArrays.has(FRIEND_RECENT_CONTRACT)) {
								friend.setFriend_recent_contract(objArrays.getString(FRIEND_RECENT_CONTRACT));
							}
							friends.add(friend);
						}
					}
				}
			}

		} catch (JSONException e) {
			// A JSONException is logged, and friends added before it stay in the list.
			WinLog.e(e);
		}
	}

	public List<MFriend> getFriends() {
		return friends;
	}

}
