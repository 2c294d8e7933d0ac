/*
 * Queries a list of pre-orders with a POST call and reads the reply as a raw String inside
 * ResponseData. RequestPara writes its own JSON in toJson, and getPostBody returns that JSON, so
 * the key names sent are fixed by hand there. The constructor stores the parameters that toJson
 * later reads.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 协销订单
 */
public class PartnerQueryVtcPreOrderList extends WinServiceAddressProtocolBase<String> {
    /**
     * getPostBody calls toJson on it directly, so it has to be set through the constructor.
     */
    private RequestPara mRequestPara;

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-order/api/preorder/108/v5/partnerQueryVtcPreOrderList";
    }

    public PartnerQueryVtcPreOrderList(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    public static class RequestPara {
        public String customer;
        /**
         * -1 重置 客户类型，0:线上经销商的客户，1:线下民酒
         */
        public int offline;
        /**
         * -1 不筛选
         * 0 未提货
         * 1 审核未过
         * 2 审核中
         * 3已提货
         */
        public int status;
        /**
         * Both paging ints are written to the body on every call, and they are 0 when left unset.
         */
        public int currentPageNo;
        public int pageSize;
        public String salerId;
        /**
         * 0 今日录单/审核
         * 1 历史录单/审核
         * 3 我提交的
         * 4 全部预订单
         * 5 待提货订单
         * 6 已提货单
         */
        public int filterTyper;

        /**
         * Writes each field under a key equal to its name, then adds an isNew entry that no field
         * controls. Gson's addProperty turns a null customer or salerId into JSON null. For
         * example, offline -1, status -1 and filterTyper 4 asks, per the field notes, for all
         * pre-orders with neither the customer-type nor the status filter.
         */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("customer", customer);
            jsonObject.addProperty("offline", offline);
            jsonObject.addProperty("status", status);
            jsonObject.addProperty("currentPageNo", currentPageNo);
            jsonObject.addProperty("pageSize", pageSize);
            jsonObject.addProperty("salerId", salerId);
            jsonObject.addProperty("filterTyper", filterTyper);
            // Sent as the string "1", not as a number, on every request.
            jsonObject.addProperty("isNew", "1");

            return jsonObject;
        }
    }
}
