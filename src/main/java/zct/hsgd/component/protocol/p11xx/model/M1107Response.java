/*
 * Holds the result of a friend-list sync: the split time plus lists of added, updated and removed
 * users, built from a JSON response or restored from a Parcel. The JSON constructor fills each
 * list only when its key is present, and it converts each non-empty object entry to a
 * WinNimUserInfo. writeToParcel and the Parcel constructor use the same order: the time, then the
 * three lists. That order must stay in step for CREATOR to rebuild an equal object.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class M1107Response implements Parcelable {
    //splitTime
    //新增好友,更新好友,删除好友的更新时间
    public String mUpdateTime;

    //newFriends
    //新增的好友列表
    private List<WinNimUserInfo> mNewFriends;

    //updateFriends
    //更新的好友列表
    private List<WinNimUserInfo> mUpdateFriends;

    //deleteFriends
    //删除的好友列表
    private List<WinNimUserInfo> mDeleteFriends;


    public M1107Response() {

    }

    public M1107Response(JSONObject rsp) {

        //splitTime
        mUpdateTime = rsp.optString("splitTime");

        //newFriends
        if(rsp.has("newFriends")){
            JSONArray newFriends = rsp.optJSONArray("newFriends");
            mNewFriends = new ArrayList<>();
            for(int i = 0 ; i < newFriends.length(); i++){
                // Entries are expected to be JSON objects, as the cast requires; null or empty
                // objects are skipped, so the list can be shorter than the array.
                JSONObject temp  = (JSONObject) newFriends.opt(i);
                if(temp != null && temp.length() > 0){
                    WinNimUserInfo user = new WinNimUserInfo(temp);
                    mNewFriends.add(user);
                }
            }
        }

        //updateFriends
        if(rsp.has("updateFriends")){
            JSONArray updateFriends = rsp.optJSONArray("updateFriends");
            mUpdateFriends = new ArrayList<>();
            for(int i = 0 ; i < updateFriends.length() ; i++){
                JSONObject temp  = (JSONObject) updateFriends.opt(i);
                if(temp != null && temp.length() > 0){
                    WinNimUserInfo user = new WinNimUserInfo(temp);
                    mUpdateFriends.add(user);
                }
            }
        }

        //deleteFriends
        if(rsp.has("deleteFriends")){
            JSONArray deleteFriends = rsp.optJSONArray("deleteFriends");
            mDeleteFriends = new ArrayList<>();
            for(int i = 0; i < deleteFriends.length(); i++){
                JSONObject temp  = (JSONObject) deleteFriends.opt(i);
                if(temp != null && temp.length() > 0){
                    WinNimUserInfo user = new WinNimUserInfo(temp);
                    mDeleteFriends.add(user);
                }
            }
        }
    }


    /**
     * Reads the fields in the order writeToParcel writes them; a list written as null comes back
     * null from createTypedArrayList.
     */
    protected M1107Response(Parcel in) {
        mUpdateTime = in.readString();
        mNewFriends = in.createTypedArrayList(WinNimUserInfo.CREATOR);
        mUpdateFriends = in.createTypedArrayList(WinNimUserInfo.CREATOR);
        mDeleteFriends = in.createTypedArrayList(WinNimUserInfo.CREATOR);
    }

    public static final Creator<M1107Response> CREATOR = new Creator<M1107Response>() {
        @Override
        public M1107Response createFromParcel(Parcel in) {
            return new M1107Response(in);
        }

        @Override
        public M1107Response[] newArray(int size) {
            return new M1107Response[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUpdateTime);
        // writeTypedList accepts null and records it, so absent lists survive a round trip as
        // null.
        dest.writeTypedList(mNewFriends);
        dest.writeTypedList(mUpdateFriends);
        dest.writeTypedList(mDeleteFriends);
    }

    /**
     * Returns the held list itself, not a copy, and returns null when the response had no
     * newFriends key.
     */
    public List<WinNimUserInfo> getNewFriends() {
        return mNewFriends;
    }

    public void setNewFriends(List<WinNimUserInfo> newFriends) {
        this.mNewFriends = newFriends;
    }

    public List<WinNimUserInfo> getUpdateFriends() {
        return mUpdateFriends;
    }

    public void setUpdateFriends(List<WinNimUserInfo> updateFriends) {
        this.mUpdateFriends = updateFriends;
    }

    public List<WinNimUserInfo> getDeleteFriends() {
        return mDeleteFriends;
    }

    public void setDeleteFriends(List<WinNimUserInfo> deleteFriends) {
        this.mDeleteFriends = deleteFriends;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.mUpdateTime = updateTime;
    }
}
