/*
 * Holds a pre-order reply that Gson fills from the JSON keys named in each @SerializedName. If
 * Gson is built to exclude fields without @Expose, the annotated fields are read and the public
 * prodSpecMsg is skipped. There are no setters, so values come only from deserialization. A key
 * missing from the JSON leaves its field null. The nested ProdSpecMsg and ProdSpecInfoVO are
 * public-field holders, and OtherReduceList is a getter-only inner class that no field here refers
 * to.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Amounts, flags and timestamps are all kept as Strings, so callers must parse them before doing
 * any arithmetic or comparison.
 */
public class ZctPreOrder implements Serializable {

    /**
     * This flag is text rather than a boolean, and this class does not interpret its values.
     */
    @SerializedName("isNeedPay")
    @Expose
    private String mIsNeedPay;
    @SerializedName("nonceStr")
    @Expose
    private String mNonceStr;
    @SerializedName("orderNo")
    @Expose
    private String mOrderNo;
    @SerializedName("otherTotal")
    @Expose
    private String mOtherTotal;
    @SerializedName("cashOtherTotal")
    @Expose
    private String mCashOtherTotal;
    @SerializedName("onlineOtherTotal")
    @Expose
    private String mOnlineOtherTotal;
    @SerializedName("alipay")
    @Expose
    private String mAlipay;
    @SerializedName("payDiscountType")
    @Expose
    private String mPayDiscountType;
    @SerializedName("payOccurrenceDiscount")
    @Expose
    private String mPayOccurrenceDiscount;
    @SerializedName("paymethod")
    @Expose
    private String mPaymethod;
    @SerializedName("prepayId")
    @Expose
    private String mPrepayId;
    @SerializedName("sign")
    @Expose
    private String mSign;
    @SerializedName("timeStamp")
    @Expose
    private String mTimeStamp;
    @SerializedName("voucher")
    @Expose
    private String mVoucher;
    @SerializedName("backUrl")
    @Expose
    private String mBackUrl;
    @SerializedName("exceptionOrder")
    @Expose
    private String mExceptionOrder;
    /**
     * Order numbers are split into an online list and a cash list, which mirror the separate
     * online and cash other-total fields.
     */
    @SerializedName("onlineOrderNoList")
    @Expose
    private List<String> mOnlineOrderNoList;
    @SerializedName("cashOrderNoList")
    @Expose
    private List<String> mCashOrderNoList;

    public String getAlipay() {
        return mAlipay;
    }

    public String getBackUrl() {
        return mBackUrl;
    }

    public String getExceptionOrder() {
        return mExceptionOrder;
    }

    public List<String> getOnlineOrderNoList() {
        return mOnlineOrderNoList;
    }

    public List<String> getCashOrderNoList() {
        return mCashOrderNoList;
    }

    public String getCashOtherTotal() {
        return mCashOtherTotal;
    }

    public String getOnlineOtherTotal() {
        return mOnlineOtherTotal;
    }


    public String getIsNeedPay() {
        return mIsNeedPay;
    }

    public String getNonceStr() {
        return mNonceStr;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getOtherTotal() {
        return mOtherTotal;
    }

    public String getPayDiscountType() {
        return mPayDiscountType;
    }

    public String getPayOccurrenceDiscount() {
        return mPayOccurrenceDiscount;
    }

    public String getPaymethod() {
        return mPaymethod;
    }

    public String getPrepayId() {
        return mPrepayId;
    }

    public String getSign() {
        return mSign;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getVoucher() {
        return mVoucher;
    }

    public ProdSpecMsg prodSpecMsg;

    public static class ProdSpecMsg {
        /**
         * The elements are PreOrderModel.ProdSpecInfoVO, not the ProdSpecInfoVO declared just
         * below.
         */
        public List<PreOrderModel.ProdSpecInfoVO> prodSpecInfoVOList;
        public String actualSpecAmount;
        public String requireSpecAmount;

    }

    public static class ProdSpecInfoVO {
        public String prodId;
        public String prodName;
        public String prodAmount;
        public String prodSpecAmount;
        public String specAmount;
    }

    /**
     * Because this is a non-static inner class, each instance belongs to an enclosing ZctPreOrder.
     */
    public class OtherReduceList{

        @Expose
        @SerializedName("payDiscount")
        private String mPayDiscount;
        @Expose
        @SerializedName("payType")
        private String mPayType;
        @Expose
        @SerializedName("reduceType")
        private String mReduceType;




        public String getPayDiscount() {
            return mPayDiscount;
        }

        public String getPayType() {
            return mPayType;
        }

        public String getReduceType() {
            return mReduceType;
        }


    }
}
