/*
 * Describes a POST call that unlocks one return, identified by returnsId together with customerId.
 * The stored RequestPara supplies the body and the reply is read as ResponseData wrapping a
 * String.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class UnLockReturnsProtocol extends WinServiceAddressProtocolBase<String> {


    private RequestPara mRequest;
    public UnLockReturnsProtocol(RequestPara req){
        mRequest=req;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-order/api/returns/7908/v1/unLockReturns";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }



    public static class RequestPara{
        public String customerId;
        public String returnsId;

        public JsonObject getParams(){

            // Both values are plain strings; Gson adds a null one as a JSON null rather than
            // skipping it, unlike the driver key in the status protocol.
            JsonObject  root=new JsonObject();
            root.addProperty("returnsId",returnsId);
            root.addProperty("customerId",customerId);
            return root;
        }
    }


}
