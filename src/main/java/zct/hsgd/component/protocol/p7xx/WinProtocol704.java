/*
 * Serialises an M704Request, which carries a customer, a location and a list of products, into the
 * JSON body of protocol 704, sent as a POST. getRequestInfo delegates to m704Req2Json. That method
 * writes the top-level fields, records the latitude and longitude through UtilsLocHistory under
 * the tag "704", and turns each ProdReq into one entry of the "prodInfos" array. The isNew flag
 * and the live-activity id come from the constructor rather than from the request.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ProdReq;
import zct.hsgd.component.protocol.p7xx.model.M704Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 查询产品详情</br>
 * <p/>
 * 该协议处理类，属于协议接口处理层，仅对该协议进行参数组装以及结果解析<br/>
 * 该协议提供dispatch Json解析{@link WinProtocol704#onResult(int, Response, String)}/>
 * </p>
 */
public class WinProtocol704 extends WinProtocolBase {
    private M704Request mReq;
    private String mIsNew;
    /**
     * Defaults to "", so the three-argument constructor still sends an empty "activityLiveId";
     * only a null passed to the four-argument constructor drops the key.
     */
    private String mActivityLiveId = "";

    public WinProtocol704(Context context, M704Request req, String isNew) {
        super(context);
        PID = 704;
        mReq = req;
        mIsNew = isNew;
    }

    public WinProtocol704(Context context, M704Request req, String isNew, String activityLiveId) {
        super(context);
        PID = 704;
        mReq = req;
        mIsNew = isNew;
        mActivityLiveId = activityLiveId;
    }

    /**
     * Expects a non-null request; getRequestInfo passes mReq without checking it.
     */
    private JSONObject m704Req2Json(M704Request req) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isShow", req.getIsShow());
        jsonObject.put("carType", req.getCarType());
        jsonObject.put("opType", req.getOpType());
        jsonObject.put("custId", req.getCustId());

        if (!TextUtils.isEmpty(req.getmLat())) {
            jsonObject.put("lat", req.getmLat());
        }

        if (!TextUtils.isEmpty(req.getmLon())) {
            jsonObject.put("lon", req.getmLon());
        }

        // The location is saved on every build, even when the latitude or longitude was empty and
        // left out of the body.
        UtilsLocHistory.save("704", req.getmLat(), req.getmLon());

        if (!TextUtils.isEmpty(req.getPreOrderNo())) {
            jsonObject.put("preOrderNo", req.getPreOrderNo());
        }

        JSONArray jsonArray = new JSONArray();
        // A null product list still yields an empty "prodInfos" array, because the array is
        // created before the check and is always put into the body.
        if (req.getProdInfos() != null) {
            for (ProdReq prod : req.getProdInfos()) {
                JSONObject jsonProd = new JSONObject();
                jsonProd.put("prodId", prod.getProdId());
                jsonProd.put("carId", prod.getCarId());
                jsonProd.put("prodType", prod.getProdType());
                jsonProd.put("prodCode", prod.getProdCode());
                jsonProd.put("prodNum", prod.getProdNum());
                jsonProd.put("isChoose", prod.getIsChoose());
                // The owner id is sent under the key "dealerId"; this and the per-product fields
                // that follow are added only when non-empty.
                if (!TextUtils.isEmpty(prod.getOwnerId())) {
                    jsonProd.put("dealerId", prod.getOwnerId());
                }
                if (!TextUtils.isEmpty(prod.getUnityName())) {
                    jsonProd.put("unityName", prod.getUnityName());
                }
                if (!TextUtils.isEmpty(prod.getUnitycount())) {
                    jsonProd.put("unitycount", prod.getUnitycount());
                }
                if (!TextUtils.isEmpty(prod.getRealDealerId())) {
                    jsonProd.put("realDealerId", prod.getRealDealerId());
                }
                //子产品
                if (!TextUtils.isEmpty(prod.getSonProd())) {
                    jsonProd.put("sonProd", prod.getSonProd());
                }
                //二级类目商品
                if(!TextUtils.isEmpty(prod.getPromotionActivityProdId())){
                    jsonProd.put("promotionActivityProdId", prod.getPromotionActivityProdId());
                }
                jsonArray.put(jsonProd);
            }
        }
        // Any non-empty isNew value, such as "true", is sent as the fixed string "1"; an empty or
        // null value leaves the key out.
        if (!TextUtils.isEmpty(mIsNew)) {
            jsonObject.put("isNew", "1");
        }

        if (!TextUtils.isEmpty(req.getProxiedStoreCustomerId())) {
            jsonObject.put("proxiedStoreCustomerId", req.getProxiedStoreCustomerId());
        }
        if (!TextUtils.isEmpty(req.getDriverCustomerId())) {
            jsonObject.put("driverCustomerId", req.getDriverCustomerId());
        }
        if (!TextUtils.isEmpty(req.getFilterDealerId())) {
            jsonObject.put("filterDealerId", req.getFilterDealerId());
        }

        jsonObject.put("prodInfos", jsonArray);

        if(!TextUtils.isEmpty(req.getTaskId())) {
            jsonObject.put("taskId", req.getTaskId());
        }

        if (mActivityLiveId != null){
            jsonObject.put("activityLiveId", mActivityLiveId);
        }

        return jsonObject;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If m704Req2Json throws, the assignment never happens and the empty object gives
            // "{}", so every field already written is dropped.
            jsonObject = m704Req2Json(mReq);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String url) {

    }
}
