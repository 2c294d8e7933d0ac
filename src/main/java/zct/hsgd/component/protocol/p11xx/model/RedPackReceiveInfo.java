/*
 * Holds one red-packet receipt record (receiver name and id, receive time, red-packet id, icon) so
 * it can travel between Android components. It is filled once from a JSON object and then carried
 * through a Parcel. The Parcel constructor and writeToParcel must keep the same field order.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RedPackReceiveInfo implements Parcelable {
    private String mName;
    private String mReceiveTime;
    /**
     * 领取的人
     */
    private String mReceiveCustomerId;
    private String mRedPackageId;
    private String mIcon;

    /**
     * A missing key does not leave a field null: optString without a fallback yields an empty
     * string. The receiver id is read from the key "receivedCustomerId", not "receiveCustomerId".
     */
    public RedPackReceiveInfo(JSONObject json) {
        mName = json.optString("name");
        mReceiveTime = json.optString("receiveTime");
        mReceiveCustomerId = json.optString("receivedCustomerId");
        mRedPackageId = json.optString("redPackageId");
        mIcon = json.optString("icon");
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getReceiveTime() {
        return mReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.mReceiveTime = receiveTime;
    }

    public String getReceiveCustomerId() {
        return mReceiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.mReceiveCustomerId = receiveCustomerId;
    }

    public String getRedPackageId() {
        return mRedPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.mRedPackageId = redPackageId;
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Adding or reordering
     * a field on one side only would shift every later value.
     */
    protected RedPackReceiveInfo(Parcel in) {
        mName = in.readString();
        mReceiveTime = in.readString();
        mReceiveCustomerId = in.readString();
        mRedPackageId = in.readString();
        mIcon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mReceiveTime);
        dest.writeString(mReceiveCustomerId);
        dest.writeString(mRedPackageId);
        dest.writeString(mIcon);
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel; it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RedPackReceiveInfo> CREATOR = new Parcelable.Creator<RedPackReceiveInfo>() {
        @Override
        public RedPackReceiveInfo createFromParcel(Parcel in) {
            return new RedPackReceiveInfo(in);
        }

        @Override
        public RedPackReceiveInfo[] newArray(int size) {
            return new RedPackReceiveInfo[size];
        }
    };
}
