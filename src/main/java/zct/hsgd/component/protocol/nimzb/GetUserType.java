/*
 * Fetches a list of TypeModel entries from the ZBCon USER_TYPE path. It takes no input, so the
 * constructor only sets the service base address.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetUserType extends WinNProtocolBase<List<TypeModel>> {

    public GetUserType() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }



    @Override
    protected String getUrl() {
        return ZBCon.Companion.getUSER_TYPE();
    }

    @Override
    protected JsonObject getPostBody() {
        // The POST body is an empty JSON object, {}, so the request carries no filters.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<TypeModel>>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }


    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
