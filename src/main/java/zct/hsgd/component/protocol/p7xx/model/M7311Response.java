/*
 * Holds one record read from a JSON object: a preorder number and related strings, a creation
 * time, mortgage values, and an optional list of MProducts7311 entries. The JSON constructor fills
 * every field once with opt reads, so a missing key yields a default instead of an exception. The
 * no-argument constructor leaves everything at Java defaults, to be filled through setters. After
 * construction the object is a plain accessor bag.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M7311Response {
    private String mHdhDomainUrl;
    private String mPrOrderDetailUrl;
    private String mPreOrderType;
    private long mCreateTime;
    private String mPreOrderImage;
    private String mSrName;
    private String mSrCustomerId;
    private String mSrMobile;
    private String mSrIcon;
    private String mPreOrderNo;
    private String mTotalPrice;
    private double mMortgageAmount;
    private String mMortgageFlag;
    private String mMortgageNo;

    private List<MProducts7311> mProducts;

    /**
     * Kept as a String like mPreOrderType, which is read with optString, so comparisons with it
     * need equals.
     */
    public static final String PREORDERTYPE= "1";

    public M7311Response() {
    }

    public M7311Response(JSONObject jsonObject) throws JSONException {
        // optLong gives 0 when createTime is missing or not a number.
        setCreateTime(jsonObject.optLong("createTime"));
        // Some fields are assigned directly and others through setters. The setters only assign,
        // so both paths give the same result. These four direct fields have getters but no
        // setters.
        mHdhDomainUrl = jsonObject.optString("hdhDomainUrl");
        mPrOrderDetailUrl = jsonObject.optString("prOrderDetailUrl");
        mPreOrderType = jsonObject.optString("preOrderType");
        mPreOrderImage = jsonObject.optString("preOrderImage");
        setSrName(jsonObject.optString("srName"));
        setSrCustomerId(jsonObject.optString("srCustomerId"));
        setSrMobile(jsonObject.optString("srMobile"));
        setSrIcon(jsonObject.optString("srIcon"));
        setPreOrderNo(jsonObject.optString("preOrderNo"));
        setTotalPrice(jsonObject.optString("totalPrice"));
        // optDouble yields NaN, not 0, when mortgageAmount is missing or not numeric, and any
        // arithmetic on that value then gives NaN too.
        setMortgageAmount(jsonObject.optDouble("mortgageAmount"));
        setMortgageFlag(jsonObject.optString("mortgageFlag"));
        setMortgageNo(jsonObject.optString("mortgageNo"));
        JSONArray array = jsonObject.optJSONArray("products");
        // mProducts stays null unless products is a non-empty array, so getProducts can return
        // null.
        if(array != null && array.length()>0){
            setProducts(new ArrayList<MProducts7311>());
            for(int i=0;i<array.length();i++){
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed on to the MProducts7311 constructor.
                mProducts.add(new MProducts7311(array.optJSONObject(i)));
            }
        }
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public String getSrName() {
        return mSrName;
    }

    public void setSrName(String srName) {
        mSrName = srName;
    }

    public String getSrCustomerId() {
        return mSrCustomerId;
    }

    public void setSrCustomerId(String srCustomerId) {
        mSrCustomerId = srCustomerId;
    }

    public String getSrMobile() {
        return mSrMobile;
    }

    public void setSrMobile(String srMobile) {
        mSrMobile = srMobile;
    }

    public String getSrIcon() {
        return mSrIcon;
    }

    public void setSrIcon(String srIcon) {
        mSrIcon = srIcon;
    }

    public String getPreOrderNo() {
        return mPreOrderNo;
    }

    public String getPreOrderImage() {
        return mPreOrderImage;
    }

    public String getPreOrderType() {
        return mPreOrderType;
    }

    public String getHdhDomainUrl() {
        return mHdhDomainUrl;
    }

    public String getPrOrderDetailUrl() {
        return mPrOrderDetailUrl;
    }

    public void setPreOrderNo(String preOrderNo) {
        mPreOrderNo = preOrderNo;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

    public List<MProducts7311> getProducts() {
        return mProducts;
    }

    public void setProducts(List<MProducts7311> products) {
        mProducts = products;
    }

    public double getMortgageAmount() {
        return mMortgageAmount;
    }

    public void setMortgageAmount(double mortgageAmount) {
        this.mMortgageAmount = mortgageAmount;
    }

    public String getMortgageFlag() {
        return mMortgageFlag;
    }

    public void setMortgageFlag(String mortgageFlag) {
        this.mMortgageFlag = mortgageFlag;
    }

    public String getMortgageNo() {
        return mMortgageNo;
    }

    public void setMortgageNo(String mortgageNo) {
        this.mMortgageNo = mortgageNo;
    }
}
