/*
 * Holds user identifiers, nick, name, a context and a ChatProtocolEntity for chat entry points,
 * and can be passed in an Intent as a Parcelable. The four strings and the entity are written and
 * read in one fixed order. The context is never parcelled.
 */
package zct.hsgd.component.libadapter.winim;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;

public class ImChatInfo implements Parcelable {
    private String mUserHxId;
    private String mUserNick;
    private String mUserCustomId;
    private String mUserName;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has this set to null.
     */
    private Context mActivity;
    private ChatProtocolEntity mEntity;

    public String getUserHxId() {
        return mUserHxId;
    }

    public void setUserHxId(String mUserHxId) {
        this.mUserHxId = mUserHxId;
    }

    public String getUserNick() {
        return mUserNick;
    }

    public void setUserNick(String mUserNick) {
        this.mUserNick = mUserNick;
    }

    public String getUserCustomId() {
        return mUserCustomId;
    }

    public void setUserCustomId(String mUserCustomId) {
        this.mUserCustomId = mUserCustomId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public Context getActivity() {
        return mActivity;
    }

    public void setActivity(Context mActivity) {
        this.mActivity = mActivity;
    }

    public ChatProtocolEntity getEntity() {
        return mEntity;
    }

    public void setEntity(ChatProtocolEntity entity) {
        mEntity = entity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserHxId);
        dest.writeString(mUserNick);
        dest.writeString(mUserCustomId);
        dest.writeString(mUserName);
        // The entity is written last. The Parcel constructor reads it with ChatProtocolEntity's
        // class loader, and a null entity comes back as null.
        dest.writeParcelable(mEntity, 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public ImChatInfo() {
    }

    public static final Creator<ImChatInfo> CREATOR = new Creator<ImChatInfo>() {
        @Override
        public ImChatInfo createFromParcel(Parcel source) {
            return new ImChatInfo(source);
        }

        @Override
        public ImChatInfo[] newArray(int size) {
            return new ImChatInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * shift each value into the wrong field.
     */
    public ImChatInfo(Parcel parcel) {
        mUserHxId = parcel.readString();
        mUserNick = parcel.readString();
        mUserCustomId = parcel.readString();
        mUserName = parcel.readString();
        mEntity = parcel.readParcelable(ChatProtocolEntity.class.getClassLoader());
    }
}
