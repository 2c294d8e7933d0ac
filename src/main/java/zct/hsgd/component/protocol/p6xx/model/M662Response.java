/*
 * Parses the payment-options reply for an order. The constructor turns a JSON string into one
 * PayType entry per element of payTypes. It then copies order-level fields such as the order
 * number, online payment state, warning type and message, and the original and promoted totals.
 * All parsing runs in one try block, so a JSONException stops it where it fails and fields not yet
 * reached stay null. Getters expose the results, and some setters let callers override order-level
 * values afterwards.
 */
package zct.hsgd.component.protocol.p6xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 支付抵用信息
 */
public class M662Response {

    private static final String PAYTYPES = "payTypes";
    private static final String PAYTYPE = "payType";
    private static final String DES = "des";
    private static final String REDUCETYPE = "reduceType";
    private static final String PAYDISCOUNT = "payDiscount";
    private static final String RECHARGE_BALANCE = "rechargeBalance";
    //  线上支付状态
    private static final String ONLINEPAYSTATUS = "onlinePayStatus";
    //  线上支付方式
    private static final String ON_LINE_PAYMENT = "onlinePayment";

    // 会员拖卡信息
    //会员类型可否使用	是否使用抵扣卡标识（true可使用抵扣卡）
    private static final String IS_ONLINE_SUPPERTED = "isOnlineSupported";

    private static final String TIPS = "tips";
    private static final String PAYSTATUS = "payStatus";
    //是否可使用抵扣卡	（true可使用抵扣卡）
    private static final String IS_USERD_ONLINE_PAY_COUPON = "isUsedOnlinePayCoupon";
    //推荐使用	null：正常展示 “线下支付”和“线上支付”; 非空，则展示 线下支付(左)，推荐支付（中），线上支付（右）
    private static final String RE_COMMENDED_USE = "recommendedUse";
    //会员卡类型	00、1、3
    private static final String WARN_TYPE = "warnType";
    //会员卡类型描述
    private static final String WARN_MSG = "warnMsg";
    //订单号
    private static final String ORDERNO = "orderNo";


//    当warnType为3、5时展示此项
    //其他扣款
    private static final String OTHER_TOTAL = "otherTotal";
    //原价金额
    private String mOriginalTotal;
    //优惠后金额
    private String mPromotionTotal;


    /**
     * Starts as an empty list, so getPageType returns an empty list rather than null when payTypes
     * is absent; entries added before a later parse failure stay in it.
     */
    private List<PayType> mPageType = new ArrayList<PayType>();
    private String mOnlinePayStatus;
    private String mOrderNo;
    private String mOrderPayType;
    private String mIsOnlineSupported;
    private String mIsUsedOnlinePayCoupon;
    private String mOnlinePayment;
    private String mRecommendedUse;
    /**
     * Each order-level field is assigned only when its key is present, so null means the key was
     * absent while an empty string means it was present but empty.
     */
    private String mWarnMsg ;
    private String mWarnType;
    private String mOtherTotal;

    public M662Response(String result) {
        try
        {
            // Example: {"payTypes":[{"payType":"1"}],"orderNo":"A1"} gives one PayType with
            // payType "1" and des, tips and the rest as "", mOrderNo "A1", and mWarnType and the
            // other order-level fields null.
            JSONObject object = new JSONObject(result);
            if(object.has(PAYTYPES)){
                // getJSONArray throws when payTypes is present but not an array; the exception is
                // caught below, so none of the order-level fields after the loop are read.
                JSONArray array = object.getJSONArray(PAYTYPES);
                for(int i = 0; i < array.length(); i++){
                    // getJSONObject throws on a non-object element, ending the parse there; the
                    // elements before it have already been added.
                    JSONObject json = array.getJSONObject(i);
                    PayType payMethod = new PayType();

                    // Inside an element optString is used, so a missing key gives "" rather than
                    // null; only promotionUseFlag is guarded by has() and can stay null.
                    String payStatus = json.optString(PAYSTATUS);
                    // 支付类型
                    String payType = json.optString(PAYTYPE);
                    // 支付方式的描述 0：正常状态 1：积分使用 2：优惠券使用
                    String des = json.optString(DES);
                    // 优惠类型
                    String reduceType = json.optString(REDUCETYPE);
                    // 优惠值（积分、优惠券）
                    String payDiscount = json.optString(PAYDISCOUNT);
                    //充值卡余额
                    String rechargeBalance = json.optString(RECHARGE_BALANCE);
                    payMethod.setPayStatus(payStatus);
                    payMethod.setTips(json.optString(TIPS));
                    payMethod.setPayType(payType);
                    payMethod.setDes(des);
                    payMethod.setReduceType(reduceType);
                    payMethod.setPayDiscount(payDiscount);
                    payMethod.setRechargeBalance(rechargeBalance);
                    // The payTypeTips key is stored as the entry's pay instructions, so the JSON
                    // key and the field name differ.
                    payMethod.setPayInstructions(json.optString("payTypeTips"));
                    if (json.has("promotionUseFlag")){
                        payMethod.setPromotionUseFlag(json.optString("promotionUseFlag"));
                    }
                    mPageType.add(payMethod);
                }
            }
            // The top-level payType is kept in mOrderPayType, apart from each entry's own payType.
            if (object.has(PAYTYPE)) {
                mOrderPayType = object.optString(PAYTYPE);
            }
          
            if (object.has(ORDERNO)) {
                mOrderNo = object.optString(ORDERNO);
            }
            if(object.has(ONLINEPAYSTATUS)){
                mOnlinePayStatus = object.optString(ONLINEPAYSTATUS);
            }
            if(object.has(IS_ONLINE_SUPPERTED)){
                mIsOnlineSupported = object.optString(IS_ONLINE_SUPPERTED);
            }
            if(object.has(IS_USERD_ONLINE_PAY_COUPON)){
                mIsUsedOnlinePayCoupon = object.optString(IS_USERD_ONLINE_PAY_COUPON);
            }
            if(object.has(ON_LINE_PAYMENT)){
                mOnlinePayment = object.optString(ON_LINE_PAYMENT);
            }
            if(object.has(RE_COMMENDED_USE)){
                mRecommendedUse = object.optString(RE_COMMENDED_USE);
            }
            if(object.has(WARN_TYPE)){
                mWarnType = object.optString(WARN_TYPE);
            }
            if(object.has(WARN_MSG)){
                mWarnMsg = object.optString(WARN_MSG);
            }
            if(object.has(OTHER_TOTAL)){
                mOtherTotal = object.optString(OTHER_TOTAL);
            }
            // originalTotal and promotionTotal use literal keys rather than constants, but follow
            // the same has() guard.
            if (object.has("originalTotal")) {
                mOriginalTotal = object.optString("originalTotal");
            }
            if (object.has("promotionTotal")) {
                mPromotionTotal = object.optString("promotionTotal");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }



    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * response.
     */
    public List<PayType> getPageType() {
        return mPageType;
    }

    /**
     * Replaces the list reference itself; later changes to the passed list show through
     * getPageType.
     */
    public void setPageType(List<PayType> pageType) {
        mPageType = pageType;
    }

    public String getOnlinePayStatus() {
        return mOnlinePayStatus;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getOriginalTotal() {
        return mOriginalTotal;
    }

    public String getPromotionTotal() {
        return mPromotionTotal;
    }

    public String getOrderPayType() {
        return mOrderPayType;
    }

    public String getIsOnlineSupported() {
        return mIsOnlineSupported;
    }

    public void setIsOnlineSupported(String isOnlineSupported) {
        mIsOnlineSupported = isOnlineSupported;
    }

    public String getmIsUsedOnlinePayCoupon() {
        return mIsUsedOnlinePayCoupon;
    }

    public void setIsUsedOnlinePayCoupon(String isUsedOnlinePayCoupon) {
        mIsUsedOnlinePayCoupon = isUsedOnlinePayCoupon;
    }

    public String getOnlinePayment() {
        return mOnlinePayment;
    }

    public void setOnlinePayment(String onlinePayment) {
        mOnlinePayment = onlinePayment;
    }

    public String getRecommendedUse() {
        return mRecommendedUse;
    }

    public void setRecommendedUse(String recommendedUse) {
        mRecommendedUse = recommendedUse;
    }

    public String getWarnMsg() {
        return mWarnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        mWarnMsg = warnMsg;
    }

    /**
     * Returns the code as the server sent it, as text; it is not parsed or range-checked here.
     */
    public String getWarnType() {
        return mWarnType;
    }

    public void setWarnType(String warnType) {
        mWarnType = warnType;
    }

    public String getOtherTotal() {
        return mOtherTotal;
    }

    public void setOtherTotal(String otherTotal) {
        mOtherTotal = otherTotal;
    }

    /**
     * Holds one pay option from the payTypes array, all as strings. The parser fills every field
     * except mIsUserVoucher, which only setIsUserVoucher sets.
     */
    public static class PayType{
        private String payStatus;
        private String mTips;
        private String mPayType;
        private String mDes;
        private String mReduceType;
        private String mPayDiscount;
        private String mPayInstructions;
        private String mRechargeBalance;
        private String mIsUserVoucher;
        private String mPromotionUseFlag;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getTips() {
            return mTips;
        }

        public void setTips(String tips) {
            mTips = tips;
        }

        public String getPayType() {
            return mPayType;
        }

        public void setPayType(String payType) {
            mPayType = payType;
        }

        public String getDes() {
            return mDes;
        }

        public void setDes(String des) {
            mDes = des;
        }

        public String getPayDiscount() {
            return mPayDiscount;
        }

        public void setPayDiscount(String payDiscount) {
            mPayDiscount = payDiscount;
        }

        public String getReduceType() {
            return mReduceType;
        }

        public void setReduceType(String reduceType) {
            mReduceType = reduceType;
        }

        public String getRechargeBalance() {
            return mRechargeBalance;
        }

        public void setRechargeBalance(String rechargeBalance) {
            mRechargeBalance = rechargeBalance;
        }

        public String getIsUserVoucher() {
            return mIsUserVoucher;
        }

        public void setIsUserVoucher(String isUserVoucher) {
            mIsUserVoucher = isUserVoucher;
        }

        public String getPayInstructions() {
            return mPayInstructions;
        }

        public void setPayInstructions(String payInstructions) {
            mPayInstructions = payInstructions;
        }

        public String getPromotionUseFlag() {
            return mPromotionUseFlag;
        }

        public void setPromotionUseFlag(String promotionUseFlag) {
            mPromotionUseFlag = promotionUseFlag;
        }
    }

}
