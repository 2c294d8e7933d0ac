/*
 * Starts a contract signing request for one signer. It posts name, identity card id and signer
 * role to the contract security endpoint and receives a String in the response data.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class InitiateContract extends WinServiceAddressProtocolBase<String> {

    private RequestPara mPara;

    public InitiateContract(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // The class name and the endpoint name differ; the server sees the path ending in
        // requestContractSign.
        return "api-customer/api/contract/security/11001/v1/requestContractSign";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara must be non-null, as it is dereferenced directly.
        return mPara.toJson();
    }

    public static class RequestPara {
        public String name;
        public String identityCardId;
        public String signerRole;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("identityCardId", identityCardId);
            ret.addProperty("name", name);
            ret.addProperty("signerRole", signerRole);
            return ret;
        }
    }
}
