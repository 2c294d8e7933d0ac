/*
 * Holds a chat user's profile: nickname, avatar, customer id, account, type, mobile and a JSON
 * "ext" string. It can be filled by Gson through the @Expose/@SerializedName keys, by the
 * JSONObject constructor using the same keys, or from a Parcel. mAvatar, userRole and userTag have
 * no JSON key and are set only by callers or by the Parcel. getExtensionMap reads the "ext" string
 * back into a map.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WinNimUserInfo implements Parcelable {
    //昵称
    @Expose
    @SerializedName("nickName")
    public String mName;

    //头像地址
    @Expose
    @SerializedName("avatarUrl")
    private String mAvatarUrl;

    public String getAvatar() {
        return mAvatar;
    }

    /**
     * Separate from mAvatarUrl. Neither the JSON constructor nor the Gson annotations fill it;
     * only setAvatar or the Parcel do.
     */
    public String mAvatar;

    //客户ID
    @Expose
    @SerializedName("customerId")
    private String mCustomerId;

    //帐号
    @Expose
    @SerializedName("userAccid")
    public String mAccount;

    //用户类型
    @Expose
    @SerializedName("type")
    private int mType;

    //用户类型名称
    @Expose
    @SerializedName("typeName")
    private String mTypeName;

    //电话号码
    @Expose
    @SerializedName("mobile")
    public String mMobile;

    //扩展信息（JSON）
    @Expose
    @SerializedName("ext")
    public String mExt;

    /**
     * Like userTag, this is public and unannotated. It is carried through the Parcel but never
     * read from JSON here.
     */
    public String userRole;

    public String userTag;

    /**
     * An empty instance for callers or Gson to fill; every field starts null, and mType starts at
     * 0.
     */
    public WinNimUserInfo() {
    }

    /**
     * Reads the same keys Gson maps; a null object leaves every field unset.
     */
    public WinNimUserInfo(JSONObject json) {
        if (json != null) {
            // The null fallback makes an absent key leave the field null instead of an empty
            // string, so TextUtils.isEmpty-style checks cover both cases.
            mName = json.optString("nickName", null);
            mAvatarUrl = json.optString("avatarUrl", null);
            mCustomerId = json.optString("customerId", null);
            mAccount = json.optString("userAccid", null);
            // An absent or non-numeric "type" gives 0, which cannot be told apart from a real type
            // 0.
            mType = json.optInt("type");
            mTypeName = json.optString("typeName", null);
            mMobile = json.optString("mobile", null);
            mExt = json.optString("ext", null);
        }
    }

    /**
     * Eleven values: ten strings and mType as an int in sixth position. Any change here must be
     * matched in writeToParcel.
     */
    protected WinNimUserInfo(Parcel in) {
        mName = in.readString();
        mAvatarUrl = in.readString();
        mAvatar = in.readString();
        mCustomerId = in.readString();
        mAccount = in.readString();
        mType = in.readInt();
        mTypeName = in.readString();
        mMobile = in.readString();
        mExt = in.readString();
        userRole = in.readString();
        userTag = in.readString();
    }

    public static final Creator<WinNimUserInfo> CREATOR = new Creator<WinNimUserInfo>() {
        @Override
        public WinNimUserInfo createFromParcel(Parcel in) {
            return new WinNimUserInfo(in);
        }

        @Override
        public WinNimUserInfo[] newArray(int size) {
            return new WinNimUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order WinNimUserInfo(Parcel) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mAvatarUrl);
        dest.writeString(mAvatar);
        dest.writeString(mCustomerId);
        dest.writeString(mAccount);
        dest.writeInt(mType);
        dest.writeString(mTypeName);
        dest.writeString(mMobile);
        dest.writeString(mExt);
        dest.writeString(userRole);
        dest.writeString(userTag);
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getExt() {
        return mExt;
    }

    public void setExt(String ext) {
        mExt = ext;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public int getType() {
        return mType;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    /**
     * Returns a new map on every call. A null or empty ext gives an empty map. So does ext that is
     * not valid JSON, after the stack trace is printed. Otherwise only "role" is copied. For
     * example, ext {"role":"admin","x":1} gives {role=admin}, and {"x":1} gives {role=""}, because
     * optString defaults to an empty string.
     */
    public Map<String, Object> getExtensionMap() {
        Map<String, Object> extensions = new HashMap<>();
        if (!TextUtils.isEmpty(mExt)) {
            try {
                JSONObject json = new JSONObject(mExt);
                extensions.put("role", json.optString("role"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extensions;
    }
}
