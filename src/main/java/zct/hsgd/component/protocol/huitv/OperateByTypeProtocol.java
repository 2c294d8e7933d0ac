/*
 * Posts a single operate type to the PROTOCOLOPERATEBYTYPE address and reads the reply as
 * ResponseData wrapping an OperateByTypePojo. It extends WinServiceAddressProtocolBase and does
 * not override getParameter, so the only request data is the JSON body built from RequestPara.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.huitv.model.OperateByTypePojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class OperateByTypeProtocol extends WinServiceAddressProtocolBase<OperateByTypePojo> {
    private RequestPara mRequest;

    public OperateByTypeProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.PROTOCOLOPERATEBYTYPE;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<OperateByTypePojo>>() {}.getType();
    }

    public static class RequestPara {
        public int operateType;

        public RequestPara() {
        }

        /**
         * Despite its name this returns the JSON body. operateType is an int, so an unset value is
         * written as the number 0, giving {"operateType":0}.
         */
        public JsonObject getParams() {
            JsonObject json = new JsonObject();
            json.addProperty("operateType", operateType);
            return json;
        }
    }
}
