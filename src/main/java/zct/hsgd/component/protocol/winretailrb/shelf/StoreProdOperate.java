/*
 * Sends the 1013 shelf operation for store products. A RequestPara names the operation (one of the
 * OPERATE_TYPE constants), whether to update the selling price, and a list of Prod entries.
 * getPostBody asks RequestPara for its JSON. RequestPara in turn asks each Prod for its own
 * object, and each Prod adds its nested item list through that item type's toJsonObject. The reply
 * is read as RBResponseData with an untyped Object payload, so callers get no typed data from it.
 */
package zct.hsgd.component.protocol.winretailrb.shelf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.GetMyCommondity;
import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * api-store/storeProductManage/1013/v1/storeProdOperate
 * 1013 店铺商品上下架操作接口
 */

public class StoreProdOperate extends WinProtocolRBBase {
    /**
     * Values for RequestPara.mOperateType, written unchanged as operateType. Delete and edit
     * extend the 0/1 pair described above RequestPara.
     */
    public static final int OPERATE_TYPE_DOWN = 0; // 下架
    public static final int OPERATE_TYPE_UP = 1; // 上架
    public static final int OPERATE_TYPE_DEL = 2; //真实删除
    public static final int OPERATE_TYPE_EDIT = 3; //编辑

    private RequestPara mRequestParameter;

    public StoreProdOperate(RequestPara mRequestParameter) {
        this.mRequestParameter = mRequestParameter;
    }

    //"operateType": 0, //0-下架，1-上架
    //"updateFlag": 0,   //0-不更新售价 1-更新售价
    //"products": []   //要上下架的商品
    public static class RequestPara {
        public int mOperateType;
        public int updateFlag;
        public List<Prod> mProds;

        /**
         * operateType and updateFlag are always written. The products key appears only when
         * UtilsCollections.isEmpty reports mProds as not empty, so an empty list sends no products
         * key. Each Prod becomes one array element, in list order.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("operateType", mOperateType);
            jsonObject.addProperty("updateFlag", updateFlag);
            if (!UtilsCollections.isEmpty(mProds)) {
                JsonArray productJsonarray = new JsonArray();
                for (Prod p : mProds) {
                    productJsonarray.add(p.toJsonObject());
                }
                // The Gson array is written to text and parsed back, so the body holds a newly
                // built element with the same content.
                jsonObject.add("products", new JsonParser().parse(productJsonarray.toString()));
            }
            return jsonObject;
        }
    }

    public static class Prod {
        public int id;//店铺商品id
        public String prodCode;//商品编码
        public int prodStatus;
        public String putawayTime;
        public String skuAttributeOption;
        public String skuCode;//商品sku
        public String skuImage;
        public String skuName;
        public int storeId; //店铺id
        public int recommend;
        // "inventory": 0,//库存
        public int mInventory;
        public List<GetMyCommondity.MyCommondityPojo.Products> storeProductList;
        public String prodDetail;


        /**
         * Writes every scalar field; mInventory goes out under the key inventory. Null strings
         * become JSON null members.
         */
        public JsonObject toJsonObject() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("skuCode", skuCode);
            jsonObject.addProperty("recommend", recommend);
            jsonObject.addProperty("skuImage", skuImage);
            jsonObject.addProperty("putawayTime", putawayTime);
            jsonObject.addProperty("id", id);
            jsonObject.addProperty("prodStatus", prodStatus);
            jsonObject.addProperty("skuName", skuName);
            jsonObject.addProperty("storeId", storeId);
            jsonObject.addProperty("skuAttributeOption", skuAttributeOption);
            jsonObject.addProperty("prodCode", prodCode);
            jsonObject.addProperty("prodDetail", prodDetail);
            jsonObject.addProperty("inventory", mInventory);
            // Nested items go under storeProductItemList rather than the field's own name. They
            // are left out when UtilsCollections.isEmpty reports the list as empty.
            if (!UtilsCollections.isEmpty(storeProductList)) {
                JsonArray productJsonarray = new JsonArray();
                for (GetMyCommondity.MyCommondityPojo.Products p : storeProductList) {
                    productJsonarray.add(p.toJsonObject());
                }
                jsonObject.add("storeProductItemList", new JsonParser().parse(productJsonarray.toString()));
            }
            return jsonObject;
        }
    }


    @Override
    protected JsonObject getPostBody() {
        return mRequestParameter.getParams();
    }

    @Override
    protected Type getPojoType() {
        // With Object as the payload type, Gson reads any data shape into generic maps, lists,
        // strings, numbers or booleans.
        return new TypeToken<RBResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1013/v1/storeProdOperate";
    }
}
