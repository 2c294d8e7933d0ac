/*
 * Builds and posts the body for request 756, which carries a product's price types and stock
 * status for one dealer. The body comes from one of two inputs: a complete M764ProdInfoResponse,
 * or a user id, a list of M764Response items and separate product and dealer ids. On either path
 * each item becomes one pricetypeList entry holding id, name, the isCommonChannelFlag value and
 * price. Top-level fields come from the first item or from the response. sendRequest overrides the
 * base send so that this body is posted to the upload URL.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M764ProdInfoResponse;
import zct.hsgd.component.protocol.p7xx.model.M764Response;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 商品价格备货状态
 * <p/>
 */
public class WinProtocol756 extends WinProtocolBase {

    public static final String DEALERID = "dealerId";
    public static final String USER = "userid";
    public static final String PRODID = "id";
    public static final String PRODNAME = "name";
    public static final String PRODUNITNAME = "isCommonChannelFlag";
    public static final String PRODUNITPRICE = "price";

    public static final String ISNEW = "isNew";

    public static final String STOCKSTATUS = "stockStatus";

    public static final String DEALERPRODCODE = "dealerProdCode";

    public static final String PROD_ID = "prodId";

    public static final String ISSELECTED = "isSelected";

    public static final String PRICE_TYPE_LIST = "pricetypeList";

    private String mProdId;
    private String mDealerId;
    private String mUserId;

    private M764ProdInfoResponse mResponse;

    /**
     * An optional extra value sent as reProductType. Only the six-argument constructor sets it, so
     * the other two constructors never send the key.
     */
    private String mReProductType;

    private List<M764Response> mList;

    public WinProtocol756(Context context, String userId, List<M764Response> list, String prodId, String dealerId,
                          String reproducttype) {
        super(context);
        mUserId = userId;
        mList = list;
        mProdId = prodId;
        mDealerId = dealerId;
        mReProductType = reproducttype;
        PID = 756;
    }

    public WinProtocol756(Context context, String userId, List<M764Response> list, String prodId, String dealerId) {
        super(context);
        mUserId = userId;
        mList = list;
        mProdId = prodId;
        mDealerId = dealerId;
        PID = 756;
    }

    /**
     * Sets only mResponse, so getRequestInfo takes the response path, and the list and id fields
     * stay null.
     */
    public WinProtocol756(Context context, M764ProdInfoResponse response) {
        super(context);
        mResponse = response;
        PID = 756;
    }

    @Override
    public int getProtocalType() {
        // Unlike the other protocols here, this one returns POST.
        return POST;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A non-null response takes priority over the list, user and id fields.
            if (mResponse != null) {
                jsonObj.put(USER, mResponse.getUserId());

                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < mResponse.getInfos().size(); i++) {
                    M764Response info = mResponse.getInfos().get(i);
                    JSONObject jsonObj2 = new JSONObject();
                    jsonObj2.put(PRODID, info.getId());
                    jsonObj2.put(PRODNAME, info.getName());
                    jsonObj2.put(PRODUNITNAME, info.getIsCommonChannelFlag());
                    jsonObj2.put(PRODUNITPRICE, info.getPrice());
                    // Only the first info supplies the top-level stockStatus. For an empty info
                    // list the key is absent and pricetypeList is an empty array.
                    if (i == 0) {
                        jsonObj.put(STOCKSTATUS, info.getStockstatus());
                    }
                    jsonArray.put(jsonObj2);
                }
                jsonObj.put(DEALERPRODCODE, mResponse.getDealerProdCode());
                jsonObj.put(ISSELECTED, mResponse.getIsSelected());
                jsonObj.put(PROD_ID, mResponse.getProdId());
                jsonObj.put(DEALERID, mResponse.getDealerId());

                jsonObj.put(ISNEW, "1");
                jsonObj.put(PRICE_TYPE_LIST, jsonArray);
            } else {
                jsonObj.put(USER, mUserId);

                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < mList.size(); i++) {
                    M764Response info = mList.get(i);
                    JSONObject jsonObj2 = new JSONObject();
                    jsonObj2.put(PRODID, info.getId());
                    jsonObj2.put(PRODNAME, info.getName());
                    jsonObj2.put(PRODUNITNAME, info.getIsCommonChannelFlag());
                    jsonObj2.put(PRODUNITPRICE, info.getPrice());
                    // On the list path the first item also supplies dealerProdCode and isSelected
                    // and triggers adding prodId and dealerId. An empty list therefore sends only
                    // userid, isNew and an empty pricetypeList, while two items give two entries
                    // and the first item's stock status.
                    if (i == 0) {
                        jsonObj.put(DEALERPRODCODE, info.getDealerProdCode());
                        jsonObj.put(ISSELECTED, info.getIsSelected());
                        jsonObj.put(PROD_ID, mProdId);
                        jsonObj.put(DEALERID, mDealerId);
                        jsonObj.put(STOCKSTATUS, info.getStockstatus());
                    }
                    jsonArray.put(jsonObj2);
                }
                jsonObj.put(ISNEW, "1");
                jsonObj.put(PRICE_TYPE_LIST, jsonArray);
            }


            if (!TextUtils.isEmpty(mReProductType)) {
                jsonObj.put("reProductType", mReProductType);
            }

        } catch (Exception e) {
            WinLog.e(e);
        }
        WinLog.t(jsonObj.toString());
        return jsonObj.toString();
    }

    @Override
    public void sendRequest() {
        // Posts through mParserManager to mNaviHelper's upload URL, passing PID and a body that
        // getRequestInfo builds only now. Changes made to the stored list before sending are
        // therefore included.
        String requestUrl = mNaviHelper.getUploadUrl();
        mParserManager.postInfo(PID, requestUrl, getRequestInfo(), null, true);
    }

    @Override
    public void onResult(int pid, Response response, String extra) {
    }
}
