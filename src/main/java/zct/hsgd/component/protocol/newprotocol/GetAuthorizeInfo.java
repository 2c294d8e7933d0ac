/*
 * Posts an empty JSON body to the whitelist endpoint and parses the response data as an
 * AuthorizeInfoModel. It takes no input, so every instance sends the same request.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.AuthorizeInfoModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetAuthorizeInfo extends WinServiceAddressProtocolBase<AuthorizeInfoModel> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<AuthorizeInfoModel>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // No fields are needed, so the body is always {}.
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/1515/v1/getAuthorizeInfo";
    }
}
