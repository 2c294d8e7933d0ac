/*
 * Holds the code and nickname of the current user, read from JSON keys; CommentPojo keeps one as
 * its commentUser.
 */
package zct.hsgd.winbase.p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentUserPojo {
    @Expose
    @SerializedName("nowUserCode")
    private String mNowUserCode;
    /**
     * The JSON key is spelled nowUserNikeName.
     */
    @Expose
    @SerializedName("nowUserNikeName")
    private String mNowUserNickName;

    public String getNowUserCode() {
        return mNowUserCode;
    }

    public void setNowUserCode(String nowUserCode) {
        mNowUserCode = nowUserCode;
    }

    public String getNowUserNickName() {
        return mNowUserNickName;
    }

    public void setNowUserNickName(String nowUserNickName) {
        mNowUserNickName = nowUserNickName;
    }
}
