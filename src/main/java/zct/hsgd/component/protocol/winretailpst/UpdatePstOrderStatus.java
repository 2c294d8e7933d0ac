/*
 * Posts a status change for an order and parses the reply as an M1119Response. RequestPara builds
 * the JSON body field by field, and the URL comes from PstConstants.UPDATE_PST_ORDER_STATUS. The
 * string constants are the values meant for RequestPara.status.
 */
package zct.hsgd.component.protocol.winretailpst;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretaildst.model.M1119Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class UpdatePstOrderStatus extends WinServiceAddressProtocolBase<M1119Response> {

    /**
     * REJECTED and SENDED have no explanation in the code, so their exact meaning is set by the
     * server.
     */
    public static final String REJECTED = "REJECTED";
    public static final String ACCEPTED = "ACCEPTED"; //同意
    public static final String UNACCEPTED = "UNACCEPTED"; //拒绝
    public static final String DEALER_CANCEL = "DEALER_CANCEL"; //取消订单
    public static final String SENDED = "SENDED";
    private RequestPara mPara;


    public UpdatePstOrderStatus(RequestPara para) {
        // The request keeps a reference to para rather than a copy, so changes made to it before
        // the body is built are sent.
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara must be non-null, and the body is rebuilt from its current fields on every call.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M1119Response>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return PstConstants.UPDATE_PST_ORDER_STATUS;
    }


    public static class RequestPara {
        /**
         * 经纬度信息
         */
        public String coordinateType;
        /**
         * 配送人员_预留（暂时不填）
         */
        public String deliverMan;
        /**
         * 订单号
         */
        public String orderNo;
        /**
         * 订单状态，取值见本类常量
         */
        public String status;

        /**
         * Each field is added even when it is null; Gson then stores a JsonNull member for it
         * instead of leaving the key out.
         */
        public JsonObject toJson() {
            JsonObject result = new JsonObject();
            result.addProperty("coordinateType", coordinateType);
            result.addProperty("deliverMan", deliverMan);
            result.addProperty("orderNo", orderNo);
            result.addProperty("status", status);
            return result;
        }
    }
}
