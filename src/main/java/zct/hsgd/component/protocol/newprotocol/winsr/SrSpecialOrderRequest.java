/*
 * Posts an offline special-channel order built from a SpecialOrderParam, letting Gson reflect over
 * the param's fields to form the body; the reply type is the raw ResponseData, so no typed payload
 * is parsed.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SrSpecialOrderRequest extends WinServiceAddressProtocolBase {

    private SpecialOrderParam mParam;

    public SrSpecialOrderRequest(SpecialOrderParam param) {
        mParam = param;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/specialChannel/1554/v1/createOfflineOrder";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        Gson gson = new Gson();
        // mParam must not be null, since Gson turns null into JsonNull and getAsJsonObject then
        // throws; a default Gson leaves out any field whose value is null.
        return gson.toJsonTree(mParam).getAsJsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData>() {
        }.getType();
    }
}
