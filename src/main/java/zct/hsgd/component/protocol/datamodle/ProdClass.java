/*
 * Mutable state for one checkout: products, promotion products, pay types, dealer, discounts,
 * voucher, rebate and credit amounts. The selected pay mode ties these together. setDealerInfo may
 * change it, and getPayDiscounts copies the discount entry that matches it into the PayDiscounts
 * object. Results from getPayDiscounts therefore depend on any dealer or pay mode set before the
 * call.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public class ProdClass {

    /**
     * Starts as "1" and changes only through setPayMode or setDealerInfo. getPayDiscounts calls
     * equals on it whenever reduce entries exist, so it must not be null at that point.
     */
    private String mPayMode = "1";
    private String mNum;
    private String mInviter;
    private String mRemark;
    private PayDiscounts mPayDiscounts;
    private DealerInfo mDealerInfo;
    private List<PromotionProduct> mPromotionProdList;
    private double mPromotionProdTotal;
    private double mRebateMoney;//返利额度
    private String mMortgageAmount;//信用额度
    /**
     * 错误详情
     */
    private String mErrorInfo;

    public DealerInfo getDealerInfo() {
        return mDealerInfo;
    }

    /**
     * The pay mode comes from the first entry of the dealer's pay type list. If that list is
     * empty, the dealer's paySelect is used, and otherwise the current mode stays, which also
     * happens for a null dealer. For example, a list with types "2" then "3" sets the mode to "2".
     */
    public void setDealerInfo(DealerInfo dealerInfo) {
        mDealerInfo = dealerInfo;
        if (mDealerInfo != null && !UtilsCollections.isEmpty(mDealerInfo.getPayTypeList())) {
            mPayMode = mDealerInfo.getPayTypeList().get(0).getPayType();
        } else if (mDealerInfo != null && !TextUtils.isEmpty(mDealerInfo.getPaySelect())) {
            mPayMode = mDealerInfo.getPaySelect();
        }
    }

    public double getPromotionProdTotal() {
        return mPromotionProdTotal;
    }

    public void setPromotionProdTotal(double promotionProdTotal) {
        mPromotionProdTotal = promotionProdTotal;
    }

    /**
     * When UtilsCollections reports the list empty, a new ArrayList is stored and returned. Items
     * the caller adds to the returned list stay in this object. Unlike this getter, getProdInfos
     * and getPayTypes return null until their setter is called.
     */
    public List<PromotionProduct> getPromotionProdList() {
        if (UtilsCollections.isEmpty(mPromotionProdList)) {
            mPromotionProdList = new ArrayList<>();
        }
        return mPromotionProdList;
    }

    public void setPromotionProdList(List<PromotionProduct> promotionProdList) {
        mPromotionProdList = promotionProdList;
    }

    /**
     * 产品
     */
    private List<ProdInfo> mProdInfos;

    public List<ProdInfo> getProdInfos() {
        return mProdInfos;
    }

    public void setProdInfos(List<ProdInfo> prodInfos) {
        mProdInfos = prodInfos;
    }

    public String getInviter() {
        return mInviter;
    }

    public void setInviter(String inviter) {
        mInviter = inviter;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getNum() {
        return mNum;
    }

    public void setNum(String num) {
        mNum = num;
    }

    public String getPayMode() {
        return mPayMode;
    }

    public void setPayMode(String payMode) {
        mPayMode = payMode;
    }

    public double getRebateMoney() {
        return mRebateMoney;
    }

    public void setRebateMoney(double rebateMoney) {
        mRebateMoney = rebateMoney;
    }

    /**
     * Reading also updates the object. For every reduce entry whose pay type equals the current
     * pay mode, four values are copied into mPayDiscounts, so with several matches the last one
     * wins. With no match, the values copied under an earlier mode stay. Calling this after a pay
     * mode change refreshes the copy.
     */
    public PayDiscounts getPayDiscounts() {
        if (mPayDiscounts != null && mPayDiscounts.getReduceInfos() != null && mPayDiscounts.getReduceInfos().size() > 0) {
            for (ReduceInfos info : mPayDiscounts.getReduceInfos()) {
                if (mPayMode.equals(info.getPayType())) {
                    mPayDiscounts.setPayDiscount(info.getPayDiscount());
                    mPayDiscounts.setPayDiscountType(info.getPayDiscountType());
                    mPayDiscounts.setPayOccurrenceDiscount(info.getPayOccurrenceDiscount());
                    mPayDiscounts.setPreOrderId(info.getPreOrderId());
                }
            }
        }
        return mPayDiscounts;
    }

    public void setPayDiscounts(PayDiscounts payDiscounts) {
        mPayDiscounts = payDiscounts;
    }

    private List<PayTypesInfo> mPayTypes;

    public List<PayTypesInfo> getPayTypes() {
        return mPayTypes;
    }

    public void setPayTypes(List<PayTypesInfo> payTypes) {
        mPayTypes = payTypes;
    }

    private double mVoucherBalance;

    public double getVoucherBalance() {
        return mVoucherBalance;
    }

    public void setVoucherBalance(double voucherBalance) {
        mVoucherBalance = voucherBalance;
    }

    private String mVoucher;

    public String getVoucher() {
        return mVoucher;
    }

    public void setVoucher(String voucher) {
        mVoucher = voucher;
    }

    /**
     * 现金券开关
     */
    private boolean mCashCouponChecked;

    public boolean isCashCouponChecked() {
        return mCashCouponChecked;
    }

    public void setCashCouponChecked(boolean cashCouponChecked) {
        mCashCouponChecked = cashCouponChecked;
    }

    public String getMortgageAmount() {
        return mMortgageAmount;
    }

    public void setMortgageAmount(String mortgageAmount) {
        mMortgageAmount = mortgageAmount;
    }

    private String mCouponDetailUrl;

    public String getCouponDetailUrl() {
        return mCouponDetailUrl;
    }

    public void setCouponDetailUrl(String couponDetailUrl) {
        mCouponDetailUrl = couponDetailUrl;
    }
}
