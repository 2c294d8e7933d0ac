/*
 * Posts a pre-order creation request and reads back a ResponseData<PreOrderModel>. Unlike the
 * other requests here, getPostBody writes the JSON by hand from the final PreOrderCreateCondition.
 * It sends only preOrderNo, lat, lon, an optional proxiedCustomerId and the cart-id array; the
 * count and price fields on the condition are not put in the body. It also passes lat and lon to
 * UtilsLocHistory.save under the tag "cpo" each time the body is built.
 */
package zct.hsgd.component.protocol.zctpack;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.PreOrderModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class CreatePreOrder extends WinServiceAddress6Base<PreOrderModel> {

    private final PreOrderCreateCondition condition;

    public CreatePreOrder(PreOrderCreateCondition condition) {
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/order/16106/v2/createPreOrder";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<PreOrderModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();

        // Gson's addProperty stores a null string as JSON null, so a missing preOrderNo, lat or
        // lon still appears as a key with a null value.
        jsonObject.addProperty("preOrderNo", condition.preOrderNo);
        jsonObject.addProperty("lat", condition.lat);
        jsonObject.addProperty("lon", condition.lon);
        UtilsLocHistory.save("cpo", condition.lat, condition.lon);
        // Left out of the body entirely when null or empty, rather than sent as null or "".
        if (!TextUtils.isEmpty(condition.proxiedCustomerId)) {
            jsonObject.addProperty("proxiedCustomerId", condition.proxiedCustomerId);
        }
        // The array is always added, even when empty. A null or empty shopCarIdList gives
        // "shopCarIdList":[], and a list of "a","b" gives ["a","b"].
        JsonArray array = new JsonArray();
        if (!UtilsCollections.isEmpty(condition.shopCarIdList)) {
            for (String id : condition.shopCarIdList) {
                array.add(id);
            }
        }
        jsonObject.add("shopCarIdList", array);

        return jsonObject;
    }

    public static class PreOrderCreateCondition {
        /**
         * 商品种类总数
         */
        public String prodCategoryNum;
        /**
         * 规格商品总数（去重）
         */
        public String totalProdPolicyNum;
        /**
         * 当前实时的预单总金额（ 筛选勾选的购物车单 只勾选购物车后，实时更新此值
         */
        public String totalPrice;
        /**
         * 预单号
         */
        public String preOrderNo;
        /**
         * 顾代模式下的买家id
         */
        public String proxiedCustomerId;
        /**
         * or购物车id数组
         */
        public List<String> shopCarIdList;
        /**
         * lon
         */
        public String lon;
        /**
         * lat
         */
        public String lat;

    }
}
