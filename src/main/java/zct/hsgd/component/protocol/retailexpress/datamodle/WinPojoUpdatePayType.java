/*
 * Holds five string values tied to one order number, read from or written to JSON by Gson under
 * the keys in @SerializedName. No value is parsed, checked or derived from another; each setter
 * just replaces its field, so callers keep amounts and discount types in the text form the JSON
 * uses.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoUpdatePayType {

    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;

    @Expose
    @SerializedName("otherTotal")
    private String mOtherTotal;

    /**
     * mPayDiscount, mPayDiscountType and mPayOccurrenceDiscount are independent; setting one
     * leaves the other two unchanged.
     */
    @Expose
    @SerializedName("payDiscount")
    private String mPayDiscount;

    @Expose
    @SerializedName("payDiscountType")
    private String mPayDiscountType;

    @Expose
    @SerializedName("payOccurrenceDiscount")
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
