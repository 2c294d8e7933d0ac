/*
 * Holds the two counts returned after a coupon is received: the coupons still in inventory and the
 * number received, each 0 when absent from the JSON.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiveOkModel {

    @SerializedName("couponRemnantInventoryNum")
    @Expose
    private int mCouponRemnantInventoryNum;
    @SerializedName("receivedNum")
    @Expose
    private int mReceivedNum;

    public int getCouponRemnantInventoryNum() {
        return mCouponRemnantInventoryNum;
    }

    public int getReceivedNum() {
        return mReceivedNum;
    }
}
