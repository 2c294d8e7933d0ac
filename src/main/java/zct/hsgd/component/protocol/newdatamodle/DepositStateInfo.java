/*
 * The state of a deposit and its total, both kept as the strings sent.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositStateInfo {

    /**
     * A String, so compare it with "0", "1" or "2", not with ints; a missing key leaves null.
     */
    @Expose
    @SerializedName("status")
    private String mStatus;//0-无订单  1-已支付  2-已关闭

    @Expose
    @SerializedName("totalMoney")
    private String mTotalMoney;   //金额

    public String getStatus() {
        return mStatus;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }
}
