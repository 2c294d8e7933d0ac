/*
 * Gson request model for changing an order's pay settings. It holds the order number and four
 * discount or total values, all as Strings bound to JSON keys through SerializedName and Expose.
 * Callers fill it through setters before it is serialized.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 修改支付方式请求
 */
public class WinPojoUpdatePayType {
    /**
     * Each field's JSON key comes from its annotation, so the Java names can change without
     * affecting the payload.
     */
    @SerializedName("orderNo")
    @Expose
    private String mOrderNo;
    /**
     * Discount and total amounts are sent as text, so any formatting or precision is set by
     * whoever calls the setter.
     */
    @SerializedName("payDiscount")
    @Expose
    private String mPayDiscount;
    @SerializedName("otherTotal")
    @Expose
    private String mOtherTotal;
    /**
     * The discount type is free text here; no allowed values are checked in this class.
     */
    @SerializedName("payDiscountType")
    @Expose
    private String mPayDiscountType;
    @SerializedName("payOccurrenceDiscount")
    @Expose
    private String mPayOccurrenceDiscount;

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public String getOtherTotal() {
        return mOtherTotal;
    }

    public void setOtherTotal(String mOtherTotal) {
        this.mOtherTotal = mOtherTotal;
    }

    public String getPayDiscount() {
        return mPayDiscount;
    }

    public void setPayDiscount(String mPayDiscount) {
        this.mPayDiscount = mPayDiscount;
    }

    public String getPayDiscountType() {
        return mPayDiscountType;
    }

    public void setPayDiscountType(String mPayDiscountType) {
        this.mPayDiscountType = mPayDiscountType;
    }

    public String getPayOccurrenceDiscount() {
        return mPayOccurrenceDiscount;
    }

    public void setPayOccurrenceDiscount(String mPayOccurrenceDiscount) {
        this.mPayOccurrenceDiscount = mPayOccurrenceDiscount;
    }
}
