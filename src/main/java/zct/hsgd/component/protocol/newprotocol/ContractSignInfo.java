/*
 * Requests the contract-signing identities as a list of IdentityModel inside ResponseData. The
 * caller passes nothing, and the POST body is always empty.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newdatamodle.IdentityModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ContractSignInfo extends WinServiceAddressProtocolBase<List<IdentityModel>> {
    public ContractSignInfo() {
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/contract/security/11002/v1/contractSignInfo";
    }

    @Override
    protected JsonObject getPostBody() {
        // The endpoint takes no input, but a non-null empty object is still sent on every call.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<IdentityModel>>>() {
        }.getType();
    }
}
