/*
 * Builds the GET add-to-cart request for protocol 106 in one of three ways: from an M106Request,
 * from user id, area number and product ids, or from a cart JSON array and user id. When a request
 * object is given, its fields are sent. The cart list and the location, pre-order, proxy, driver
 * and return fields are added only when present. Otherwise the separate fields are sent, with the
 * cart list only when it is non-empty.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M106Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 添加购物车
 */

public class WinProtocol106 extends WinProtocolBase {

    public static final String USERID = "userid";
    public static final String AREASYSNO = "areaSysNo";
    public static final String PRODIDS = "prodIds";
    private String mUserId;
    /**
     * Set only by the array constructor.
     */
    private JSONArray mCartList;
    private String mAreaSysNo;
    private M106Request mRequest;
    private String mProdIds;

    public WinProtocol106(Context context, M106Request request) {
        super(context);
        PID = 106;
        mRequest = request;
    }

    public WinProtocol106(Context context, String userId, String sysNo, String prodIds) {
        super(context);
        PID = 106;
        mAreaSysNo = sysNo;
        mUserId = userId;
        mProdIds = prodIds;
    }
    public WinProtocol106(Context context,JSONArray jsonArray,String userId) {
        super(context);
        PID = 106;
        this.mUserId=userId;
        this.mCartList=jsonArray;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(USERID, mRequest.getmUserId());
                jsonObject.put(AREASYSNO, mRequest.getmAreaSysNo());
                jsonObject.put(PRODIDS, mRequest.getmProdIds());
                // The cart list goes under the key "carList" and only when it has at least one
                // element; an empty array is left out.
                if (mRequest.getmCartList() != null && mRequest.getmCartList().length() > 0) {
                    jsonObject.put("carList", mRequest.getmCartList());
                }
                // Each optional string is added only when it is non-empty.
                if (!TextUtils.isEmpty(mRequest.getmLat())) {
                    jsonObject.put("lat", mRequest.getmLat());
                }

                if (!TextUtils.isEmpty(mRequest.getmLon())) {
                    jsonObject.put("lon", mRequest.getmLon());
                }
                if(!TextUtils.isEmpty(mRequest.getPreOrderNo())){
                    jsonObject.put("preOrderNo",mRequest.getPreOrderNo());
                }
                if(!TextUtils.isEmpty(mRequest.getProxiedStoreCustomerId())){
                    jsonObject.put("proxiedStoreCustomerId",mRequest.getProxiedStoreCustomerId());
                }
                if(!TextUtils.isEmpty(mRequest.getDriverCustomerId())){
                    jsonObject.put("driverCustomerId",mRequest.getDriverCustomerId());
                }
                if(!TextUtils.isEmpty(mRequest.getReturnNo())){
                    jsonObject.put("returnNo",mRequest.getReturnNo());
                }

            } else {

                // For the array constructor, mAreaSysNo and mProdIds are null, so org.json drops
                // those keys and the body holds only userid and carList.
                jsonObject.put(USERID, mUserId);
                jsonObject.put(AREASYSNO, mAreaSysNo);
                jsonObject.put(PRODIDS, mProdIds);
                if(mCartList!=null&&mCartList.length()>0){
                jsonObject.put("carList",mCartList);
                }
            }
        } catch (Exception e) {
            // Errors are logged, and the partly built object is returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onResult(int pid, Response resp, String data) {

    }

    @Override
    public int getProtocalType() {
        return GET;
    }
}
