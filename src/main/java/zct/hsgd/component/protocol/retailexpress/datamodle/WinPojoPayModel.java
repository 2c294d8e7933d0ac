/*
 * Describes one pay option read from JSON by Gson. equals and hashCode look at mPayType alone, so
 * two options with the same pay type count as one in sets and maps whatever their description,
 * reduce type or discount.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 支持活动
 */
public class WinPojoPayModel {

    public static final String TYPE_LKL_SDK = "10";// 联迪POS-SDK
    public static final String TYPE_LKL_WEIQR = "11";// 未成功刷卡，用微信或者支付宝
    public static final String TYPE_LKL_MPOS = "12";// m+

    @Expose
    @SerializedName("payType")
    private String mPayType;
    @Expose
    @SerializedName("des")
    private String mDes;
    @Expose
    @SerializedName("reduceType")
    private String mReduceType;
    @Expose
    @SerializedName("payDiscount")
    private String mPayDiscount;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof, so an instance of a subclass is never equal to a
        // WinPojoPayModel.
        if (o == null || getClass() != o.getClass())
            return false;

        WinPojoPayModel that = (WinPojoPayModel) o;

        // Null-safe comparison: two null pay types are equal, while a null on one side only is
        // not.
        return mPayType != null ? mPayType.equals(that.mPayType) : that.mPayType == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash; a null
        // pay type hashes to 0.
        return mPayType != null ? mPayType.hashCode() : 0;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getDes() {
        return mDes;
    }

    public void setDes(String des) {
        this.mDes = des;
    }

    public String getReduceType() {
        return mReduceType;
    }

    public void setReduceType(String mReduceType) {
        this.mReduceType = mReduceType;
    }

    public String getPayDiscount() {
        return mPayDiscount;
    }

    public void setPayDiscount(String mPayDiscount) {
        this.mPayDiscount = mPayDiscount;
    }
}
