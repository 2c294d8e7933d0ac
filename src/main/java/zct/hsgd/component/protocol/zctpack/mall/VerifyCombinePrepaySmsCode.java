/*
 * Builds a POST request that verifies an SMS code together with the registered mobile number for
 * combined prepay reconciliation. The base class is extended without a type argument, so the reply
 * type comes only from getPojoType, which names ResponseData<String>.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 描述:验证码充值联合对账添加店铺联合对账信息
 */

public class VerifyCombinePrepaySmsCode extends WinServiceAddressProtocolBase {

    private RequestPara mPara;

    public static class RequestPara {
        public String smsCode;           //验证码
        public String mobile;            //注册手机号
    }

    public VerifyCombinePrepaySmsCode(RequestPara para) {
        mPara = para;
    }


    @Override
    protected JsonObject getPostBody() {
        // UtilsGson converts both fields of the RequestPara, and a null RequestPara sends an empty
        // object {}.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>(){
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankStoreVostro/775319/v1/verifyCombinePrepaySmsCode";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


}
