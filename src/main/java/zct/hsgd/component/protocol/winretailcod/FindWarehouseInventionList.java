/*
 * Posts a body with a single carWarehouseType field to the warehouse stock list endpoint and reads
 * a ProdList. The caller builds a RequestPara, passes it to the constructor, and getPostBody
 * serializes it without further wrapping.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.ProdList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询仓库库存商品列表
 */
public class FindWarehouseInventionList extends WinCodTestProtocolBase<ProdList> {
    /**
     * Meant as values for RequestPara.carWarehouseType, but toJson does not check the value.
     */
    public final static int WAREHOUSE_TYPE_NORMAL = 1;
    public final static int WAREHOUSE_TYPE_REFUND = 2;
    private RequestPara mPara;

    public FindWarehouseInventionList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/warehouse/1505/v1/findAppWarehouseInventionList";
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    public static class RequestPara {
        /**
         * An unset field stays 0, and that 0 is sent, because the value is written as is.
         */
        public int carWarehouseType;//WAREHOUSE_TYPE_NORMAL 或 WAREHOUSE_TYPE_REFUND

        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("carWarehouseType", carWarehouseType);
            return object;
        }
    }

}
