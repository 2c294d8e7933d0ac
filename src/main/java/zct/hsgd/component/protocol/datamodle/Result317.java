/*
 * Parses a friends array from a JSON response into MFriend317 entries with an id and an icon. They
 * are kept in the public freds list, which getFriendsByCtId returns.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Result317 {

    private static final String TAG = "Result317";
    private static final String FRIENDS = "friends";
    private static final String FRIEND_ID = "friend_id";
    private static final String FRIEND_ICON = "friend_icon";

    public List<MFriend317> freds = null;


    public Result317(String response) {
        // freds is set before parsing, so it is an empty list rather than null when the response
        // is malformed or lacks friends.
        if (freds == null) {
            freds = new ArrayList<MFriend317>();
        }

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has(FRIENDS)) {
                JSONArray jsonArray = jsonObject.getJSONArray(FRIENDS);
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        int count = jsonArray.length();
                        for (int i = 0; i < count; i++) {
                            MFriend317 friend = new MFriend317();
                            // An element that is not an object throws and ends the loop, keeping
                            // only the friends added before it.
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // Entries whose friend_id is missing or JSON null are skipped, so
                            // every stored entry has an id; the icon may still be null.
                            if (!jsonObj.isNull(FRIEND_ID)){
	                            if (jsonObj.has(FRIEND_ID)) {
		                            friend.setFriend_id(jsonObj.getString(FRIEND_ID));
	                            }
	                            if (jsonObj.has(FRIEND_ICON)) {
		                            friend.setFriend_icon(jsonObj.getString(FRIEND_ICON));
	                            }
	                            freds.add(friend);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


    public List<MFriend317> getFriendsByCtId() {
        return freds;
    }

    /**
     * Holder for one friend; its fields are public and also exposed through accessors.
     */
    public static class MFriend317 {

        public String friend_id;
        public String friend_icon;

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public String getFriend_icon() {
            return friend_icon;
        }

        public void setFriend_icon(String friend_icon) {
            this.friend_icon = friend_icon;
        }
    }
}
