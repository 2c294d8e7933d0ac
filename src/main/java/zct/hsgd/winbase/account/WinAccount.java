/*
 * Carries one stored account through a Parcel: name, token, expiry time, operator id, contact id,
 * tag and city codes. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so reordering either one breaks the round trip.
 */
package zct.hsgd.winbase.account;

import android.os.Parcel;
import android.os.Parcelable;

public class WinAccount implements Parcelable {
    public static final String KEY_TAG = "zct.hsgd.crm.tag";
    /**
     * the user name
     */
    public String mName;

    /**
     * the user token
     */
    public String mToken;

    /**
     * the user token expire time
     */
    public long mExpires;

    /**
     * the operator id
     */
    public String mBaId;

    /**
     * the contact id
     */
    public String mContactId;

    /**
     * AccountHelper.getTag reports the stored value "none" as "".
     */
    public String mTag;

    public String mCityCodes;

    public WinAccount() {

    }

    /**
     * Read order must match writeToParcel; mExpires is the only field read as a long.
     */
    protected WinAccount(Parcel in) {
        mName = in.readString();
        mToken = in.readString();
        mExpires = in.readLong();
        mBaId = in.readString();
        mContactId = in.readString();
        mTag = in.readString();
        mCityCodes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mToken);
        dest.writeLong(mExpires);
        dest.writeString(mBaId);
        dest.writeString(mContactId);
        dest.writeString(mTag);
        dest.writeString(mCityCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Parcel framework to rebuild single instances and arrays.
     */
    public static final Creator<WinAccount> CREATOR = new Creator<WinAccount>() {
        @Override
        public WinAccount createFromParcel(Parcel in) {
            return new WinAccount(in);
        }

        @Override
        public WinAccount[] newArray(int size) {
            return new WinAccount[size];
        }
    };
}
