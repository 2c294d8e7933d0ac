/*
 * Removes one or more policy records from the shop car and reads back a Boolean. The constructor
 * sets the ADDRESS6 server and keeps the condition. getPostBody copies the buyer, the optional
 * customer and pre-order fields, turns prodPolicyRecordIdList into a JSON array, and records lat
 * and lon under the "rp" tag.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shoppingcart;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class RemoveProd extends WinNProtocolBase<Boolean> {
    /**
     * Read during getPostBody, so the list it holds must be filled before the body is built.
     */
    public ZhgdShopCarRemoveCondition condition;

    public RemoveProd(ZhgdShopCarRemoveCondition condition){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24393/v1/removeProd";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("buyerId", condition.buyerId);
        // TextUtils.isEmpty skips both null and "", so these keys appear only with real values.
        if (!TextUtils.isEmpty(condition.proxiedCustomerId)) {
            body.addProperty("proxiedCustomerId", condition.proxiedCustomerId);
        }
        if (!TextUtils.isEmpty(condition.preOrderNo)) {
            body.addProperty("preOrderNo", condition.preOrderNo);
        }
        // Example: ["a","b","a"] becomes the JSON array ["a","b","a"]; order and duplicates are
        // kept, and an empty list sends an empty array.
        JsonArray prodPolicyRecordIdList = new JsonArray();
        // A null list throws NullPointerException here, before lat and lon are added or the
        // location is saved.
        for (String prodPolicyRecordId : condition.prodPolicyRecordIdList) {
            prodPolicyRecordIdList.add(prodPolicyRecordId);
        }
        body.add("prodPolicyRecordIdList", prodPolicyRecordIdList);
        // Added after the array, so key order in the body is buyerId, the optional fields, the
        // list, then lat and lon.
        body.addProperty("lat", condition.lat);
        body.addProperty("lon", condition.lon);
        // 保存经纬度
        UtilsLocHistory.save("rp", condition.lat, condition.lon);
        return body;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Boolean>>() {}.getType();
    }

    /**
     * 入参
     */
    public static class ZhgdShopCarRemoveCondition{
        public String buyerId;
        public String proxiedCustomerId;
        public String preOrderNo;
        public List<String> prodPolicyRecordIdList;
        public String lat;
        public String lon;
        /**
         * A String here, while the two policy-count conditions hold activityLiveId as an int.
         */
        public String activityLiveId;
    }
}
