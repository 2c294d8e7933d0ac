/*
 * Holds the parameters for a share request: the user id and an entry type. The type is "1" for
 * entry from an app page, "2" for a WeChat share, "3" for a Moments share and "4" for a WeChat
 * red-packet share. No value is checked.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M771Request {
    /**
     * type：
     * 1为app页面进入
     * 2为微信分享
     * 3为朋友圈分享
     * 4为微信抢红包分享
     */
    private String mType;

    private String mUserId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
