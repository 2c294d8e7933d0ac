/*
 * Holds the server's reply for building an order: address book, usable coupons, products, pickup
 * dealers, shipping scope, payment options and discounts, seller remarks, promotion and rebate
 * lists, plus amounts and points kept as the strings received. A caller creates an empty object
 * and fills it with instance(String). That method checks each top-level key and passes nested
 * objects or array elements on, as JSON text, to the matching model's parser or constructor.
 * Results are read back through the getters, and getAllPoint derives a point sum from the parsed
 * products. The setters fill the same fields without going through JSON.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description:
 *  订单生成接口
 *
 */
public class M106Respone {
    /**
     * Simple class name, returned by getTag.
     */
    private static final String TAG = M106Respone.class.getSimpleName();
    //收货人地址簿
    private AddressBook mAddressBook;
    //可用优惠券
    private ArrayList<Coupon> mCoupons;
    // 商品信息
    private List<ProdInfo> mProdInfos;
    //提货点信息
    private List<DealerInfo> mDealerinfos;
    //配送范围信息
    private ShipInfo mShipInfo;
    //支付方式
    private List<PayInfo> mPayInfos;
    //商品总价
    private String mTotalProdPrice;
    //订单总积分
    private String mOrderTotalPoint;
    //订单应付金额
    private String mOrderTotalPrice;
    //订单总额
    private String mTotalPrice;
    //配送费用
    private String mShipPrice;
    //支付方式折扣信息
    private List<PayDiscounts> mPayDiscountses;
    // 支付的积分抵用
    private PayTypes mPayTypes;
    // 销售商备注信息
    private List<SalerRemarkInfo> mRemarks;
    // 销售Mobile
    private String mSrMobile;

    /**
     * Read from the promotionProductTotal key, whose name differs from the field's.
     */
    private String mPromotionProdTotal;
    /**
     * Built from rebateMoneyList, one RebateMoney per array element, in array order.
     */
    private List<RebateMoney> mRebateMoneyList;
    /**
     * Built from promotionProductList, one PromotionProduct per array element.
     */
    private List<PromotionProduct> mPromotionProdList;
    /**
     * Key name that instance uses to test for the binding value; the read that follows uses the
     * same text as a literal.
     */
    private final static String BINDING = "binding";
    private String mBinding;
    /**
     * Filled only by instance from mortgageAmount; there is a getter but no setter.
     */
    private String mMortgageAmount;

    /**
     * Filled from voucherBalance by instance, or through setVoucherBalance.
     */
    private String mVoucherBalance;
    public String getVoucherBalance() {
        return mVoucherBalance;
    }
    public void setVoucherBalance(String mVoucherBalance) {
        this.mVoucherBalance = mVoucherBalance;
    }

    /**
     * Static, so the name is available without an instance.
     */
    public static String getTag() {
        return TAG;
    }

    public M106Respone() {
        // do nothing
    }

    /**
     * 获取用户地址簿信息
     * @return
     */
    public AddressBook getAddressBook() {
        return mAddressBook;
    }

    public void setAddressBook(AddressBook addressBook) {
        this.mAddressBook = addressBook;
    }

    /**
     * 可用优惠券
     * @return
     */
    public ArrayList<Coupon> getCoupons() {
        // The getters hand out the stored lists themselves, not copies, so a caller's changes show
        // up in this object.
        return mCoupons;
    }

    public void setCoupons(ArrayList<Coupon> coupons) {
        this.mCoupons = coupons;
    }

    /**
     * 商品信息
     * @return
     */
    public List<ProdInfo> getProdInfos() {
        return mProdInfos;
    }

    public void setProdInfos(List<ProdInfo> prodInfos) {
        this.mProdInfos = prodInfos;
    }

    /**
     * 提货点信息
     * @return
     */
    public List<DealerInfo> getDealerinfos() {
        return mDealerinfos;
    }

    public void setDealerinfos(List<DealerInfo> dealerinfos) {
        this.mDealerinfos = dealerinfos;
    }

    /**
     * 配送范围信息
     * @return
     */
    public ShipInfo getShipInfo() {
        return mShipInfo;
    }

    public void setShipInfo(ShipInfo shipInfo) {
        this.mShipInfo = shipInfo;
    }

    /**
     * 付款信息
     * @return
     */
    public List<PayInfo> getPayInfos() {
        return mPayInfos;
    }

    public void setPayInfos(List<PayInfo> payInfos) {
        this.mPayInfos = payInfos;
    }

    /**
     * 商品总共价格
     * @return
     */
    public String getTotalProdPrice() {
        return mTotalProdPrice;
    }

    public void setTotalProdPrice(String totalProdPrice) {
        this.mTotalProdPrice = totalProdPrice;
    }

    /**
     * 订单总积分
     * @return
     */
    public String getOrderTotalPoint() {
        return mOrderTotalPoint;
    }

    public void setOrderTotalPoint(String orderTotalPoint) {
        this.mOrderTotalPoint = orderTotalPoint;
    }

    /**
     * 订单应付总额
     * @return
     */
    public String getOrderTotalPrice() {
        return mOrderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.mOrderTotalPrice = orderTotalPrice;
    }

    /**
     * 订单总额
     * @return
     */
    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.mTotalPrice = totalPrice;
    }

    /**
     * 配送费用
     * @return
     */
    public String getShipPrice() {
        return mShipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.mShipPrice = shipPrice;
    }

    /**
     * 支付折扣信息
     * @return
     */
    public List<PayDiscounts> getPayDiscountses() {
        return mPayDiscountses;
    }

    public void setPayDiscountses(List<PayDiscounts> payDiscountses) {
        this.mPayDiscountses = payDiscountses;
    }

    /**
     * 支付方式
     * @return
     */
    public PayTypes getPayTypes() {
        return mPayTypes;
    }

    public void setPayTypes(PayTypes payTypes) {
        this.mPayTypes = payTypes;
    }

    public List<SalerRemarkInfo> getRemarks() {
        return mRemarks;
    }

    public void setRemarks(List<SalerRemarkInfo> remarks) {
        this.mRemarks = remarks;
    }

    /**
     * Adds getPoint of every product into an int. mProdInfos must already be set, either by
     * instance with a products key or by setProdInfos, because the loop walks it directly.
     * Example: products with 10, 0 and 5 points give 15, and an empty list gives 0.
     */
    public int getAllPoint(){
        int point = 0;
        for(ProdInfo prodInfo : mProdInfos){
            point += prodInfo.getPoint();
        }
        return point;
    }

    public String getBinding(){
        return mBinding;
    }

    public void setBinding(String binding){
        mBinding = binding;
    }

    public String getPromotionProdTotal() {
        return mPromotionProdTotal;
    }

    public void setPromotionProdTotal(String promotionProdTotal) {
        this.mPromotionProdTotal = promotionProdTotal;
    }

    public List<RebateMoney> getRebateMoneyList() {
        return mRebateMoneyList;
    }

    public void setRebateMoneyList(List<RebateMoney> rebateMoneyList) {
        this.mRebateMoneyList = rebateMoneyList;
    }

    public List<PromotionProduct> getPromotionProdList() {
        return mPromotionProdList;
    }

    public void setPromotionProdList(List<PromotionProduct> promotionProdList) {
        this.mPromotionProdList = promotionProdList;
    }

    public String getSrMobile() {
        return mSrMobile;
    }

    public void setSrMobile(String srMobile) {
        this.mSrMobile = srMobile;
    }

    /**
     * Parses result as a JSON object and copies each known key into its field. A missing key
     * leaves its field as it was, so a second call keeps earlier values for keys it lacks, while a
     * present list key replaces the whole list with a new one. Keys are handled in the written
     * order, and a JSONException at any step stops the rest: fields read before it stay filled and
     * later ones are untouched.
     */
    public void instance(String result) {
        try {
            JSONObject resObj = new JSONObject(result);
            if (resObj.has("addressBook")) {
                mAddressBook = new AddressBook();
                // getString yields the nested value as JSON text, which AddressBook parses itself;
                // every nested object and array below uses the same text hand-off.
                mAddressBook.instance(resObj.getString("addressBook"));
            }
            if (resObj.has("coupons")) {
                mCoupons = new ArrayList<Coupon>();
                // The array text is parsed again into a JSONArray, and each element's text becomes
                // one Coupon, kept in array order; an empty array gives an empty list, not null.
                JSONArray items = new JSONArray(resObj.getString("coupons"));
                for (int i = 0; i < items.length(); i++) {
                    Coupon coupon = new Coupon(items.getString(i));
                   mCoupons.add(coupon);
                }
            }

            if (resObj.has("products")) {
                mProdInfos = new ArrayList<ProdInfo>();
                JSONArray items = new JSONArray(resObj.getString("products"));
                for (int i = 0; i < items.length(); i++) {
                    ProdInfo prodInfo = new ProdInfo();
                    prodInfo.instance(items.getString(i));
                    mProdInfos.add(prodInfo);
                }
            }
            if (resObj.has("dealerinfo")) {
                mDealerinfos = new ArrayList<DealerInfo>();
                JSONArray items = new JSONArray(resObj.getString("dealerinfo"));
                for (int i = 0; i < items.length(); i++) {
                    // Dealer entries receive the element text through instance rather than a
                    // constructor; either way there is one model per element.
                    DealerInfo dealerinfo = new DealerInfo();
                    dealerinfo.instance(items.getString(i));
                    mDealerinfos.add(dealerinfo);
                }
            }

            if (resObj.has("shipInfo")) {
                mShipInfo = new ShipInfo();
                String shipInfo = resObj.getString("shipInfo");
                // An empty shipInfo value still leaves a fresh, unfilled ShipInfo in place rather
                // than null; only non-empty text is parsed into it.
                if(!TextUtils.isEmpty(shipInfo)){
                    mShipInfo.instance(shipInfo);
                }

            }

            if (resObj.has("shipPrice")) {
                // Scalar keys are copied as text with getString, so a JSON number such as 8.5 is
                // stored as its string form.
                mShipPrice = resObj.getString("shipPrice");
            }

            if (resObj.has("payInfo")) {
                mPayInfos = new ArrayList<PayInfo>();
                JSONArray items = new JSONArray(resObj.getString("payInfo"));
                for (int i = 0; i < items.length(); i++) {
                    PayInfo pay = new PayInfo();
                    pay.instance(items.getString(i));
                    mPayInfos.add(pay);
                }
            }
            if (resObj.has("payDiscounts")) {
                mPayDiscountses = new ArrayList<PayDiscounts>();
                JSONArray items = new JSONArray(resObj.getString("payDiscounts"));
                for (int i = 0; i < items.length(); i++) {
                    PayDiscounts payDiscounts = new PayDiscounts(items.getString(i));
                    mPayDiscountses.add(payDiscounts);
                }
            }
            if (resObj.has("remarks")) {
                mRemarks = new ArrayList<SalerRemarkInfo>();
                JSONArray items = new JSONArray(resObj.getString("remarks"));
                for (int i = 0; i < items.length(); i++) {
                    SalerRemarkInfo salerRemarkInfo = new SalerRemarkInfo(items.getString(i));
                    mRemarks.add(salerRemarkInfo);
                }

            }
            // Totals are left unparsed, so any arithmetic or display formatting is up to the
            // caller.
            if (resObj.has("totalProdPrice")) {
                mTotalProdPrice = resObj.getString("totalProdPrice");
            }

            if (resObj.has("srMobile")) {
                mSrMobile = resObj.getString("srMobile");
            }

            if (resObj.has("orderTotalPoint")) {
                mOrderTotalPoint = resObj.getString("orderTotalPoint");
            }
            if (resObj.has("orderTotalPrice")) {
                mOrderTotalPrice = resObj.getString("orderTotalPrice");
            }
            if (resObj.has("totalPrice")) {
                mTotalPrice = resObj.getString("totalPrice");
            }
            if(resObj.has("payTypes")){
                mPayTypes = new PayTypes();
                // As with shipInfo, the PayTypes object exists whenever the key is present, but it
                // is filled only from non-empty text, fetched here with optString.
                String payTypes = resObj.optString("payTypes");
                if(!TextUtils.isEmpty(payTypes)){
                    mPayTypes.instance(payTypes);
                }
            }
            if (resObj.has("promotionProductTotal")){
                mPromotionProdTotal = resObj.getString("promotionProductTotal");
            }
            if (resObj.has("rebateMoneyList")) {
                mRebateMoneyList = new ArrayList<RebateMoney>();
                JSONArray items = new JSONArray(resObj.getString("rebateMoneyList"));
                for (int i = 0; i < items.length(); i++) {
                    RebateMoney rebateMoney = new RebateMoney(items.getString(i));
                    mRebateMoneyList.add(rebateMoney);
                }
            }
            if (resObj.has("promotionProductList")) {
                mPromotionProdList = new ArrayList<PromotionProduct>();
                JSONArray items = new JSONArray(resObj.getString("promotionProductList"));
                for (int i = 0; i < items.length(); i++) {
                    PromotionProduct promotionProduct = new PromotionProduct(items.getString(i));
                    mPromotionProdList.add(promotionProduct);
                }

            }
            if (resObj.has(BINDING)){
                // BINDING and this literal hold the same text; changing one without the other
                // would test one key and read another.
                mBinding = resObj.getString("binding");
            }
            if (resObj.has("voucherBalance")){
                mVoucherBalance = resObj.getString("voucherBalance");
            }
            // mortgageNo fills the field declared just after this method.
            if (resObj.has("mortgageNo")){
                mMortgageNo = resObj.getString("mortgageNo");
            }
            if (resObj.has("mortgageAmount")){
                mMortgageAmount = resObj.getString("mortgageAmount");
            }

        } catch (JSONException e) {
            // The exception is only logged and the method returns normally, so callers cannot tell
            // a partial parse from a complete one.
            WinLog.e(e);
        }

    }
    private String mMortgageNo; //押金单号

    public String getMortgageAmount() {
        return mMortgageAmount;
    }

    /**
     * Renders only the pay types, as M106Respone{payTypes=...}, using PayTypes' own text form or
     * null when unset; other fields are left out.
     */
    @Override
    public String toString() {
        return "M106Respone{" +
                "payTypes=" + mPayTypes +
                '}';
    }
}
