/*
 * A deposit order as read from JSON: order number, description, amount, payee and a cash-coupon
 * flag, exposed through getters only.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositOrderInfo {

    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;//订单编号


    @Expose
    @SerializedName("titleStr")
    private String mTitleStr;   //描述

    /**
     * Parsed into a float, so the value held is the nearest binary float to the number sent.
     */
    @Expose
    @SerializedName("amount")
    private float mAmount;   //金额

    @Expose
    @SerializedName("payee")
    private String mPayee;   //收款人


    /**
     * An int flag; when the key is absent it stays 0.
     */
    @Expose
    @SerializedName("isCashCoupon")
    private int mIsCashCoupon; //是否是现金充值柜

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getTitleStr() {
        return mTitleStr;
    }

    public float getAmount() {
        return mAmount;
    }

    public String getPayee() {
        return mPayee;
    }
    public int getIsCashCoupon() {return mIsCashCoupon;      }
}
