/*
 * Parses an order-placement response body into flat string fields plus nested payment, reduction
 * and error models. instance is the only method here that fills the object from JSON. It reads
 * each key with the inherited getString, getInt, getJSONObject and getJSONArray helpers. It builds
 * a nested model only when its key yields a non-null object or array, and catches and logs
 * JSONException instead of passing it on. Every other method is a plain accessor, so callers
 * either parse a body with instance or fill fields by hand, then read the results through the
 * getters.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微购下单响应解析类
 */
public class M709Response extends M7xxBaseResponse implements Serializable {
    private String mOrderNo;
    private String mOrderName;
    private String mOrderContent;
    private String mOrderCost;
    private String mBackUrl;
    private String mResult;
    private String mResultMsg;
    private AlipayModel mAlipayModel;
    private WeiXinPayModel mWeiXinPayModel;
    private OtherReduceModel mOtherReduceModel;
    private String mDiscount;    //折扣
    private String mErrMsg;
    /**
     * Stays null unless a body with an errorInfo array has been parsed; it then holds one entry
     * per array element, in array order.
     */
    private List<ErrorInfo> mErrorInfos; // 品牌错误信息
    private String mPrepayId;
    private String mNonceStr;
    private String mTimeStamp;
    private String mPackagevalue;
    private String mOtherTotal;
    private String mSign;

    public String getErrMsg() {
        return mErrMsg;
    }

    public void setErrMsg(String errMsg) {
        this.mErrMsg = errMsg;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String discount) {
        this.mDiscount = discount;
    }

    /**
     * An int like mExceptionOrder, so a direct == test against getExceptionOrder() works.
     */
    public final static int EXCEPTION_ORDER = 1; // 异常订单
    /**
     * These are Strings, not ints like EXCEPTION_ORDER, so any comparison with a parsed string
     * value needs equals rather than ==.
     */
    public final static String PAY_DISCOUNT = "1"; // 打折
    public final static String PAY_FREE = "2"; // 全免
    private int mExceptionOrder; // 是否是异常订单

    public int getExceptionOrder() {
        return mExceptionOrder;
    }

    public void setExceptionOrder(int exceptionOrder) {
        mExceptionOrder = exceptionOrder;
    }

    private static final String TAG = "M709Response";

    public static String getTAG() {
        return TAG;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.mOrderNo = orderNo;
    }

    public String getOrderName() {
        return mOrderName;
    }

    public void setOrderName(String orderName) {
        this.mOrderName = orderName;
    }

    public String getOrderContent() {
        return mOrderContent;
    }

    public void setOrderContent(String orderContent) {
        this.mOrderContent = orderContent;
    }

    public String getOrderCost() {
        return mOrderCost;
    }

    public void setOrderCost(String orderCost) {
        this.mOrderCost = orderCost;
    }

    public String getBackUrl() {
        return mBackUrl;
    }

    public void setBackUrl(String backUrl) {
        this.mBackUrl = backUrl;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.mResultMsg = resultMsg;
    }

    public AlipayModel getAlipayModel() {
        return mAlipayModel;
    }

    public void setAlipayModel(AlipayModel alipayModel) {
        this.mAlipayModel = alipayModel;
    }

    public WeiXinPayModel getWeiXinPayModel() {
        return mWeiXinPayModel;
    }

    public void setWeiXinPayModel(WeiXinPayModel weiXinPayModel) {
        this.mWeiXinPayModel = weiXinPayModel;
    }

    public OtherReduceModel getOtherReduceModel() {
        return mOtherReduceModel;
    }

    public void setOtherReduceModel(OtherReduceModel otherReduceModel) {
        this.mOtherReduceModel = otherReduceModel;
    }

    public List<ErrorInfo> getErrorInfos() {
        return mErrorInfos;
    }

    public void setErrorInfos(List<ErrorInfo> errorInfos) {
        mErrorInfos = errorInfos;
    }

    public String getPrepayId() {
        return mPrepayId;
    }

    public void setPrepayId(String prepayId) {
        this.mPrepayId = prepayId;
    }

    public String getNonceStr() {
        return mNonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.mNonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getPackagevalue() {
        return mPackagevalue;
    }

    public void setPackagevalue(String packagevalue) {
        this.mPackagevalue = packagevalue;
    }

    public String getOtherTotal() {
        return mOtherTotal;
    }

    public void setOtherTotal(String otherTotal) {
        this.mOtherTotal = otherTotal;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        this.mSign = sign;
    }

    private String mPayDiscountType;
    public String getPayDiscountType() {
        return mPayDiscountType;
    }

    public void setPayDiscountType(String payDiscountType) {
        this.mPayDiscountType = payDiscountType;
    }

    public String getCashCoupon() {
        return mCashCoupon;
    }

    public void setCashCoupon(String cashCoupon) {
        this.mCashCoupon = cashCoupon;
    }

    /**
     * Filled from the voucher key, not a cashCoupon key, so the JSON name and the field name
     * differ.
     */
    private String mCashCoupon; //代金券

    /**
     * 解析
     */
    public void instance(String body) {
        // A null or zero-length body returns at once and leaves every field as it was, so an
        // object reused across calls keeps its earlier values.
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            // A body that is not a JSON object throws here, before any field changes, and the
            // catch at the end only logs it.
            JSONObject jsonObject = new JSONObject(body);
            this.mOrderNo = getString(jsonObject, "orderNo");
            this.mOrderName = getString(jsonObject,"orderName");
            this.mOrderContent = getString(jsonObject,"orderContent");
            this.mBackUrl = getString(jsonObject,"backUrl");
            this.mResult = getString(jsonObject,"result");
            this.mResultMsg = getString(jsonObject,"resultMsg");
            this.mOrderCost = getString(jsonObject,"orderCost");
            this.mOtherTotal = getString(jsonObject,"otherTotal");

            this.mDiscount = getString(jsonObject, "discount");

            // The four keys are copied one by one into a fresh AlipayModel; when getJSONObject
            // yields null, mAlipayModel is not touched and keeps whatever it held.
            JSONObject json = getJSONObject(jsonObject, "alipay");
            if (null != json) {
                mAlipayModel = new AlipayModel();
                mAlipayModel.setAlipayparter(getString(json, "alipayparter"));
                mAlipayModel.setAlipayseller(getString(json, "alipayseller"));
                mAlipayModel.setAlipayprivatekey(getString(json, "alipayprivatekey"));
                mAlipayModel.setAlipaypublickey(getString(json, "alipaypublickey"));
            }

            JSONObject json2 = getJSONObject(jsonObject, "weixinpay");
            if (null != json2) {
                mWeiXinPayModel = new WeiXinPayModel();
                // The sub-object is turned back into text and parsed a second time by
                // WeiXinPayModel.instance, which takes a string body just as this method does.
                mWeiXinPayModel.instance(json2.toString());
            }

            JSONArray array = getJSONArray(jsonObject, "otherReduceList");
            if (null != array) {
                mOtherReduceModel = new OtherReduceModel();
                // Unlike the other nested models, OtherReduceModel receives the JSONArray itself
                // and does its own iteration over it.
                mOtherReduceModel.instance(array);
            }

            // The array variable is reused for the errorInfo list. Each time this key is present,
            // a new list replaces any earlier one.
            array = getJSONArray(jsonObject, "errorInfo");
            if (null != array) {
                mErrorInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    // Each element is handed over as a string. A JSONException from getString ends
                    // the loop, and every field assigned after this point keeps its old value.
                    errorInfo.instance(array.getString(i));
                    mErrorInfos.add(errorInfo);
                }
            }

            // These top-level keys are read apart from the weixinpay sub-object; the package key
            // fills mPackagevalue.
            this.mPrepayId = getString(jsonObject, "prepayId");
            this.mNonceStr = getString(jsonObject, "nonceStr");
            this.mTimeStamp = getString(jsonObject, "timeStamp");
            this.mPackagevalue = getString(jsonObject, "package");
            this.mSign = getString(jsonObject, "sign");

            // getInt is given -1 as its third argument, while EXCEPTION_ORDER is 1, so that
            // argument value never reads as an exception order.
            this.mExceptionOrder = getInt(jsonObject, "exceptionOrder", -1);
            this.mPayDiscountType = getString(jsonObject, "payDiscountType");
            this.mCashCoupon = getString(jsonObject, "voucher");

            mErrMsg = getString(jsonObject, "errMsg");
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

}
