/*
 * Describes one POST call that fetches a single return record. The caller fills a RequestPara, the
 * constructor stores it, and the overrides below give the base class the body, path, reply type
 * and method, with the reply read as ResponseData wrapping a ReturnInfo.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.ReturnInfo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetReturnsInfo extends WinServiceAddressProtocolBase<ReturnInfo> {


    /**
     * Held by reference, so field changes made after construction still reach the body if they
     * happen before getPostBody runs.
     */
    private RequestPara mRequest;
    public GetReturnsInfo(RequestPara req){
        mRequest=req;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-order/api/returns/7904/v1/getReturnsInfo";
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose.
        return new TypeToken<ResponseData<ReturnInfo>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }



    public static class RequestPara{
        public int getType;
        public String customerId;
        public String returnsId;
        public String returnsType;
        public String code;


        public JsonObject getParams(){

            JsonObject  obj=new JsonObject();
            // getType is an int, so it is always sent, as 0 if never set.
            obj.addProperty("getType",getType);
            obj.addProperty("customerId",customerId);
            obj.addProperty("returnsId",returnsId);
            obj.addProperty("returnsType",returnsType);
            obj.addProperty("code",code);
            return obj;
        }
    }


}
