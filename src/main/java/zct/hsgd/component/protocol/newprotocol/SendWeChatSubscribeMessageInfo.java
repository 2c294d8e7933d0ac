/*
 * Submits a one-time subscribe message request for a WeChat user and reads back an untyped result.
 * The constructor stores scene, openid, reserved and business type. It resolves the ADDRESS5
 * server rather than the service address used by the neighbouring requests. getPostBody adds the
 * current group string to those four values.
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

/**
 * 一次性模板提交参数
 */

public class SendWeChatSubscribeMessageInfo extends WinNProtocolBase<Object> {

    public String  mscene;
    public String  mopenid ;
    public String  mreserved ;
    public String  buziType;

    public SendWeChatSubscribeMessageInfo (String scene,String openId ,String reserved,int which ){
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS5);
        mscene = scene;
        mopenid = openId;
        mreserved = reserved;
        // Converts the int to its decimal string, for example 2 becomes "2", so the body carries
        // buziType as text.
        buziType=""+which;
    }


    @Override
    protected HashMap<String, String> getParameter() {
        // Returns an empty map rather than null, unlike the other requests here.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grp", WinBase.getGroupString());
        jsonObject.addProperty("reserved",mreserved);
        jsonObject.addProperty("scene",mscene);
        jsonObject.addProperty("openid",mopenid);
        jsonObject.addProperty("buziType",buziType);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-wechatofficial/api/wechatofficial/890001/v1/sendOnetimeMsg";
    }

}
