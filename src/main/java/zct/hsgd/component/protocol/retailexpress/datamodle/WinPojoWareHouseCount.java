/*
 * Holds three counts read from JSON under "sellCount", "soldCount" and "count", all as strings.
 * Nothing here adds them up or checks that they agree, so any arithmetic needs parsing by the
 * caller, and a missing key leaves its field null.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoWareHouseCount {
    @Expose
    @SerializedName("sellCount")
    private String mSellCount;

    @Expose
    @SerializedName("soldCount")
    private String mSoldCount;

    @Expose
    @SerializedName("count")
    private String mCount;

    public String getSoldCount() {
        return mSoldCount;
    }

    public void setSoldCount(String mSoldCount) {
        this.mSoldCount = mSoldCount;
    }

    public String getSellCount() {
        return mSellCount;
    }

    public void setSellCount(String mSellCount) {
        this.mSellCount = mSellCount;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String mCount) {
        this.mCount = mCount;
    }
}
