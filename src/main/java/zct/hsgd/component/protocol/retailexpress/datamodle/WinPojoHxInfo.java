/*
 * Gson model of a distributor's messaging account: customer id, account name, phone, place name
 * and nickname. Each value is read from its annotated key, and the accessors just read and write
 * the fields.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoHxInfo {
    @Expose
    @SerializedName("customerId")
    private String mCustomerId;
    @Expose
    @SerializedName("hxAccount")
    private String mHxAccount;
    /**
     * The key is spelled "moblie" and must stay as is to match the response; the accessor names
     * keep the same spelling.
     */
    @Expose
    @SerializedName("moblie")
    private String mMoblie;
    @Expose
    @SerializedName("poiName")
    private String mPoiName;
    @Expose
    @SerializedName("nickName")
    private String mNickName;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getHxAccount() {
        return mHxAccount;
    }

    public void setHxAccount(String hxAccount) {
        this.mHxAccount = hxAccount;
    }

    public String getMoblie() {
        return mMoblie;
    }

    public void setMoblie(String moblie) {
        this.mMoblie = moblie;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String poiName) {
        this.mPoiName = poiName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }
}
