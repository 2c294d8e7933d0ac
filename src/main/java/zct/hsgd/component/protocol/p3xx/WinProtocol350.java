/*
 * Looks up dictionary entries by GET. Every request carries "dictid", and each constructor fills a
 * different subset of the optional fields: reType, parentDictId, itemCode, latitude and longitude.
 * getRequestInfo adds an optional field only when it is non-empty, so the constructor a caller
 * picks sets the shape of the query. The public string constants are codes callers can pass into
 * these fields. The response is not parsed here.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol350 extends WinProtocolBase {

    public static final String RETYPE_PARENTDICTID_ONE = "1";
    public static final String RETYPE_PARENTDICTID_TWO = "2";
    public static final String RETYPE_UNITS = "3";
    /**
     * 门店形态
     */
    public static final String SHOP_TYPE = "shopType";
    /**
     * 无人零售------门店地址
     */
    public static final String OFFLINE_STORE_TYPE = "offlineStoreType";
    /**
     * 证件类型
     */
    public static final String OCR_IDENTITY = "ocrIdentity";
    /**
     * 资质证件类型
     */
    public static final String QUALIFICATION_TYPE = "qualificationType";
    /**
     * 门店管理形式
     */
    public static final String MANAGER_FORM = "storeManagementForm";
    /**
     * 门店单体链类型
     */
    public static final String MANAGER_CHAIN = "storeMonomerChain";
    /**
     * 线下门店管理主体类型
     */
    public static final String MANAGER_RANGE = "storeManageRange";
    /**
     * 是否有pos系统
     */
    public static final String IF_HAVE_POS = "ifHavePos";
    /**
     * 是否有POP
     */
    public static final String POP_TYPE = "pop";
    /**
     * 门店手机支付
     */
    public static final String PAY_MOBILE = "storeMobilePay";
    /**
     * 营业执照类型
     */
    public static final String BUSINESS_LICENSE_TYPE = "businessLicenseType";
    /**
     * 商圈
     */
    public static final String TRADING_AREA = "storeBusinessArea";
    /**
     * 经营品牌包含生鲜冷链产品
     */
    public static final String COLD_CHAIN_PRODUCTS ="coldChainProducts";
    /**
     * 门店品牌渠道
     */
    public static final String BRANDCHANNEL = "brandChannel";
    /**
     * 门店标签
     */
    public static final String STORE_LABEL = "storeLabel";
    /**
     * 门店面积
     */
    public static final String ACREAGE = "storeArea";

    /**
     * 门柜数量
     */
    public static final String COUNTERQUANTITY = "counterQuantity";


    /**
     * 门店管理人员数量（个）
     */
    public static final String MANAGER_NUM = "storeManagerNum";
    /**
     *商品净含量单位
     */
    public static final String PROD_NET_CONTENT_UNITS = "prodNetContentUnits";

    /**
     *性别
     */
    public static final String GENDER = "gender";

    /**
     *姓名/商品名称/品牌和商品分组名称  正则
     */
    public static final String NAME_REGEX="regularExpressions";

    /**
     * 品牌品类
     */
    public static final String BUNS_CATEGORY="brandCatalog";

    public static final  String OFFLINE_ORDER_TYPE = "offlineOrderType";

    //品牌分类
    public static final  String BRAND_CLASSIFY = "brandClassify";

    public final static String ITEM_CODE = " poiNameRule";

    /**
     * Whatever id a constructor receives lands here and is sent as "dictid".
     */
    private String mPersonalIdentity;
    /**
     * Optional request fields, each sent only when non-empty.
     */
    private String mReType;
    private String mLon;
    private String mLat;
    private String mParentDictId;
    private String mItemCode;

    /**
     * only for get personal identity
     *
     * @param context
     * @param dictId
     */
    public WinProtocol350(Context context, String dictId) {
        // With only a dict id the body is just {"dictid": id}.
        super(context);
        mPersonalIdentity = dictId;
        PID = 350;
    }

    /**
     * @param dictId 身份类型
     * @param lat    纬度
     * @param lon    经度
     */
    public WinProtocol350(String dictId, String lat, String lon) {
        // Takes the application context from WinBase, so it can be built without a caller's
        // context.
        super(WinBase.getApplicationContext());
        mPersonalIdentity = dictId;
        mLat = lat;
        mLon = lon;
        PID = 350;
    }

    /**
     * @param context
     * @param reType
     * @param dictId
     * @param parentDictId
     */
    public WinProtocol350(Context context, String reType, String dictId, String parentDictId) {
        // The dict id is the third argument here but the second in the (Context, String, String)
        // constructor below, so the argument order must be checked when switching between them.
        super(context);
        PID = 350;
        mPersonalIdentity = dictId;
        mReType = reType;
        mParentDictId = parentDictId;
    }


    /**
     * Three-argument form for an item code; its second argument is the dict id, unlike the
     * four-argument form above.
     */
    public WinProtocol350(Context context, String dictId, String itemcode) {
        super(context);
        PID = 350;
        mPersonalIdentity = dictId;
        mItemCode = itemcode;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject drops a key whose value is null, so a null id yields a body without
            // "dictid".
            jsonObject.put("dictid", mPersonalIdentity);
            // TextUtils.isEmpty treats null and "" alike. For example, lat "31.2" with lon ""
            // sends "lat" but no "lon".
            if (!TextUtils.isEmpty(mReType))
                jsonObject.put("reType", mReType);
            if (!TextUtils.isEmpty(mParentDictId))
                jsonObject.put("parentDictId", mParentDictId);
            // The item code is sent as "itemCode", so it does not collide with the other optional
            // keys.
            if (!TextUtils.isEmpty(mItemCode)) {
                jsonObject.put("itemCode", mItemCode);
            }
            if (!TextUtils.isEmpty(mLat))
                jsonObject.put("lat", mLat);
            if (!TextUtils.isEmpty(mLon))
                jsonObject.put("lon", mLon);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String analyzedData) {
    }


}
