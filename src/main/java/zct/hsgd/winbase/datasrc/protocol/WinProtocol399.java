/*
 * Builds the GET request body for protocol 399 as a JSON string. Callers pick a constructor and
 * setters to fill the fields, and getRequestInfo turns them into JSON. A supplied DataSrcEntity is
 * serialized as it stands; otherwise the datasrc string chooses which fields are sent. Responses
 * are not handled here, since onResult is empty.
 */
package zct.hsgd.winbase.datasrc.protocol;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol399 extends WinProtocolBase {

    /**
     * When non-null, getRequestInfo sends this entity's JSON and ignores every other field.
     */
    private DataSrcEntity mDataSrc;
    private String mCustomerId;
    private String mDatasrc;
    private String mOp;
    private String mCurpage;
    private String mPagesize;
    /**
     * Sent as storeId for STORE_DETAIL and STORE_TAG. It stays 0, and so is sent as "0", unless
     * the (Context, int) constructor is used.
     */
    private int mDealerId;
    /**
     * Sent as subSrCustomerId, and only for SR_MY_CORRECT_STORE_INFO.
     */
    private String mSomeoneId;
    private int mStorePoiCode;
    private String mSalerName;


    public String getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getDatasrc() {
        return mDatasrc;
    }

    public void setDatasrc(String datasrc) {
        this.mDatasrc = datasrc;
    }

    public void setSalerName(String salerName) {
        this.mSalerName = salerName;
    }

    public void setStorePoiCode(int storePoiCode) {
        this.mStorePoiCode = storePoiCode;
    }

    public WinProtocol399(Context context, int dealerID) {
        this(context);
        mDealerId = dealerID;
    }

    /**
     * Paging setup used by the CRM store-brand-dealer sources: op "2", a fixed page size of 5000,
     * and the caller's page string.
     */
    public WinProtocol399(Context context, String curPage, String salerID) {
        this(context);
        mOp = "2";
        mCurpage = curPage;
        mPagesize = "5000";
        mSomeoneId = salerID;
    }

    public WinProtocol399(Context context, String curPage) {
        this(context);
        mOp = "2";
        mCurpage = curPage;
        mPagesize = "5000";
    }

    public WinProtocol399(Context context, DataSrcEntity dataSrc) {
        super(context);
        PID = 399;
        mDataSrc = dataSrc;
    }

    public WinProtocol399(Context context) {
        super(context);
        PID = 399;
    }

    @Override
    public void onResult(int pid, Response response, String logInfo) {
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public String getRequestInfo() {
        String ret;
        if (null != mDataSrc)
            ret = mDataSrc.toJsonObject().toString();
        else {
            JSONObject reqobj = new JSONObject();
            try {
                // Each branch copies only the fields its datasrc uses. An unmatched or null
                // datasrc leaves the object empty, so "{}" is returned.
                if ("DEALER_PRICETYPE".equals(mDatasrc)) {
                    reqobj.put("datasrc", mDatasrc);
                    reqobj.put("customer_id", this.mCustomerId);
                    // op is fixed at "1" here instead of being taken from mOp.
                    reqobj.put("op", "1");
                } else if ("CRM_STORE_BRAND_DEALER".equals(mDatasrc) ||
                        "CRM_STORE_BRAND_DEALER_VTC".equals(mDatasrc)) {
                    reqobj.put("datasrc", mDatasrc);
                    reqobj.put("customer_id", this.mCustomerId);
                    // mOp, mPagesize and mCurpage are null unless a paging constructor ran.
                    // org.json drops a key that is put with a null value, so those keys are then
                    // absent.
                    reqobj.put("op", mOp);
                    // Any locale whose language is zh, including zh_TW, maps to zh_CN. Every other
                    // language, for example fr, maps to en_US.
                    if (Locale.getDefault().getLanguage().equals("zh")) {
                        reqobj.put("lang", "zh_CN");
                    } else {
                        reqobj.put("lang", "en_US");
                    }
                    if (!TextUtils.isEmpty(mSalerName)) {
                        reqobj.put("salerName", mSalerName);
                    }
                    reqobj.put("pagesize", mPagesize);
                    reqobj.put("page", mCurpage);
                } else if ("STORE_DETAIL".equals(mDatasrc)) {
                    reqobj.put("datasrc", mDatasrc);
                    reqobj.put("customer_id", this.mCustomerId);
                    reqobj.put("storeId", mDealerId + "");//商店ID
                } else if ("STORE_TAG".equals(mDatasrc)) {
                    reqobj.put("datasrc", mDatasrc);
                    reqobj.put("customer_id", this.mCustomerId);
                    reqobj.put("storeId", mDealerId + "");//商店ID
                } else if ("SR_MY_CORRECT_STORE_INFO".equals(mDatasrc)) {
                    reqobj.put("datasrc", mDatasrc);
                    reqobj.put("customer_id", this.mCustomerId);
                    reqobj.put("storePoiCode", mStorePoiCode + "");//店铺唯一标识
                    reqobj.put("subSrCustomerId", mSomeoneId);
                }
            } catch (JSONException e) {
                // A failed put is logged, and the keys added before it are still returned.
                WinLog.e(e);
            }
            ret = reqobj.toString();
        }
        return ret;
    }

}
