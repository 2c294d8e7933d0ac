/*
 * Sends a satisfaction rating type string to the service address and reads back a Boolean. The
 * constructor stores the type and resolves the server. getPostBody wraps the type under the key
 * type, and getParameter returns null rather than a map.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/*PDC接口-初始化弹出评价请求类*/
public class SaveSatisfactionRate extends WinNProtocolBase<Boolean> {

    private String mType;

    public SaveSatisfactionRate(String type){
        mType = type;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject =  new JsonObject();
        // A null type is added as JsonNull rather than being dropped from the body.
        jsonObject.addProperty("type",mType);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Boolean>>() {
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

    @Override
    protected String getUrl() {
        return "api-sfa/api/satisfactionRate/98100/v1/saveSatisfactionRate";
    }
}
