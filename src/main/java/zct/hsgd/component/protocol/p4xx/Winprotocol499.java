/*
 * Builds the protocol 499 query as a JSON object whose field set depends on a target string, and
 * declares GET. Values come from an M499Request given to the constructor, which wins whenever it
 * is non-null, or from the fields filled by the other constructors and the setters. A null target
 * builds the updatepriceType body, and five named targets each have their own keys. Any other
 * target yields an empty object. Setters must run before getRequestInfo, since the body is built
 * from the fields at that moment.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p4xx.model.M499Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * protocol:499
 */
public class Winprotocol499 extends WinProtocolBase {

    /**
     * When non-null, the setters and the other constructors' fields have no effect on the body.
     */
    private M499Request mRequest;
    private String mCustomerId;
    private String mStoreId;
    private String mOrgId;
    private String mPriceType;
    private String mTarget;
    private String mKey;
    private String mValue;
    private String mVideoId;
    private String mRemoteIp;
    private String mCheckType;
    private String mPoiCode;
    private String mBrandCode;
    private String mRetailCusustomerId;
    private String mBrandStoreCode;

    /**
     * mTarget is taken from the request when the request info is built, so the request's target
     * selects the block that runs.
     */
    public Winprotocol499(Context context, M499Request request) {
        super(context);
        PID = 499;
        this.mRequest = request;
    }

    /**
     * Feeds the null-target branch, where all four values go into the updatepriceType body.
     */
    public Winprotocol499(Context context, String storeId, String orgId, String priceType, String customerId) {
        super(context);
        PID = 499;
        mCustomerId = customerId;
        mStoreId = storeId;
        mOrgId = orgId;
        mPriceType = priceType;
    }

    /**
     * Leaves mCustomerId null, so customer_id is absent from the body unless setmCustomerId is
     * called first.
     */
    public Winprotocol499(Context context, String storeId, String orgId, String priceType) {
        super(context);
        PID = 499;
        mPriceType = priceType;
        mStoreId = storeId;
        mOrgId = orgId;
    }

    /**
     * For CUSTOMER_SETTING, key and value are sent under key and value. For CUSTOMER_IDENTITY the
     * same two fields are sent under password and indentity.
     */
    public Winprotocol499( Context context, String target, String customerId, String key, String value, String extra ){
        super(context);
        PID = 499;
        mTarget = target;
        mCustomerId = customerId;
        mKey = key;
        mValue = value;
    }

    /**
     * The other fields come from setters. VIDEO_SHARE_LOG reads customer id, video id and remote
     * ip; CRM_STORE_CHECK reads customer id, poi code and check type. CRM_BRAND_STORE_CODE reads
     * brand code, customer id, retail customer id and brand store code.
     */
    public Winprotocol499( Context context, String target ){
        super(context);
        PID = 499;
        mTarget = target;
    }

    public String getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    /**
     * This and the setters below feed only the field-based branch; with an M499Request, the
     * request's own values are sent instead.
     */
    public void setmVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public String getmCheckType() {
        return mCheckType;
    }

    public void setmCheckType(String mCheckType) {
        this.mCheckType = mCheckType;
    }

    public String getmPoiCode() {
        return mPoiCode;
    }

    public void setmPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
    }

    public void setmRemoteIp(String mRemoteIp) {
        this.mRemoteIp = mRemoteIp;
    }

    public void setBrandCode(String brandCode){
        this.mBrandCode = brandCode;
    }

    public void setRetailCusustomerId(String retailCusustomerId){
        this.mRetailCusustomerId = retailCusustomerId;
    }

    public void setBrandStoreCode(String brandStoreCode){
        this.mBrandStoreCode = brandStoreCode;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try{
            if( mRequest != null ){
                mTarget = mRequest.getTarget();
                // A null target selects the price-type update. Unlike the field branch, PRICE_TYPE
                // and storeTag are added only when TextUtils.isEmpty is false, that is, when the
                // value is neither null nor empty.
                if( mTarget == null ) {
                    jsonObject.put("target", "updatepriceType");
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    // Concatenating with "" turns the value into a string, so a store id of 12 is
                    // sent as "12" and a null one as the text "null".
                    jsonObject.put("STORE_ID", "" + mRequest.getStoreId());
                    jsonObject.put("ORG_ID", "" + mRequest.getOrgId());
                    if (!TextUtils.isEmpty(mRequest.getPriceType())) {
                        jsonObject.put("PRICE_TYPE", "" + mRequest.getPriceType());
                    }
                    if(!TextUtils.isEmpty(mRequest.getStoreTag())){
                        jsonObject.put("storeTag",mRequest.getStoreTag());
                    }
                }else if( mTarget.equals("CUSTOMER_SETTING") ){  //用户设置
                    jsonObject.put("target", mRequest.getTarget());
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    jsonObject.put("key", mRequest.getKey());
                    jsonObject.put("value", mRequest.getValue());
                }else if( mTarget.equals("CUSTOMER_IDENTITY") ){    //用户身份
                    jsonObject.put("target", mRequest.getTarget());
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    // The keys password and indentity are sent exactly as written, with values
                    // taken from the request's key and value.
                    jsonObject.put("password", mRequest.getKey());
                    jsonObject.put("indentity", mRequest.getValue());
                }else if( mTarget.equals("VIDEO_SHARE_LOG") ){    //分享监听日志
                    jsonObject.put("target", mRequest.getTarget());
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    jsonObject.put("videoId", mRequest.getVideoId());
                    jsonObject.put("remoteIp", mRequest.getRemoteIp());
                }else if( mTarget.equals("CRM_STORE_CHECK") ){
                    jsonObject.put("target", mRequest.getTarget());
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    jsonObject.put("poi_code", mRequest.getPoiCode());
                    jsonObject.put("check_type", mRequest.getCheckType());
                }else if( mTarget.equals("CRM_BRAND_STORE_CODE") ){
                    // Only this target sends the brand and retail customer fields.
                    jsonObject.put("target", mRequest.getTarget());
                    jsonObject.put("brandCode", mRequest.getBrandCode());
                    jsonObject.put("customer_id", mRequest.getCustomerId());
                    jsonObject.put("retailCustomerId", mRequest.getRetailCusustomerId());
                    jsonObject.put("brandStoreCode", mRequest.getBrandStoreCode());
                }
            }else{
                // Field-based path with the same targets and keys as above, read from this
                // object's fields.
                if( mTarget == null ){
                    jsonObject.put("target", "updatepriceType");
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("STORE_ID", "" + mStoreId);
                    jsonObject.put("ORG_ID", "" + mOrgId);
                    // PRICE_TYPE is always sent here. A null price type becomes the text null,
                    // while the request path would leave the key out.
                    jsonObject.put("PRICE_TYPE", "" + mPriceType);
                }else if( mTarget.equals("CUSTOMER_SETTING") ){  //用户设置
                    jsonObject.put("target", mTarget );
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("key", mKey);
                    jsonObject.put("value", mValue);
                }else if( mTarget.equals("CUSTOMER_IDENTITY") ){    //用户身份
                    jsonObject.put("target", mTarget);
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("password", mKey);
                    jsonObject.put("indentity", mValue);
                }else if( mTarget.equals("VIDEO_SHARE_LOG") ){    //分享监听日志
                    jsonObject.put("target", mTarget);
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("videoId", mVideoId);
                    jsonObject.put("remoteIp", mRemoteIp);
                }else if( mTarget.equals("CRM_STORE_CHECK") ){
                    jsonObject.put("target", mTarget);
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("poi_code", mPoiCode );
                    jsonObject.put("check_type", mCheckType);
                }else if( mTarget.equals("CRM_BRAND_STORE_CODE") ){
                    jsonObject.put("target", mTarget);
                    jsonObject.put("brandCode", mBrandCode);
                    jsonObject.put("customer_id", mCustomerId);
                    jsonObject.put("retailCustomerId", mRetailCusustomerId);
                    jsonObject.put("brandStoreCode", mBrandStoreCode);
                }
            }
        }catch (JSONException e){
            // A JSONException is logged, and the fields put so far are still returned.
            WinLog.e(e);
        }
        // An unmatched target leaves the object empty, so the returned text is {}.
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        // GET, while both 446 protocols use POST.
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String currentTag) {

    }
}
