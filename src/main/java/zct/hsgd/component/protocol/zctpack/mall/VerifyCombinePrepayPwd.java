/*
 * Builds a POST request that checks a mobile number and password for combined prepay
 * reconciliation. It extends WinServiceAddressProtocolBase rather than the mall base, and the
 * reply is read as ResponseData<String>.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 验证联合对账支付密码
 */

public class VerifyCombinePrepayPwd extends WinServiceAddressProtocolBase<String> {

    private RequestPara mPara;

    /**
     * This class applies no hashing or checks to either value; getPostBody passes the object to
     * UtilsGson as it stands.
     */
    public static class RequestPara {
        public String mobile;           //手机号
        public String password;         //密码
    }

    public VerifyCombinePrepayPwd(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null RequestPara sends an empty object {}.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankVostro/777024/v1/verifyCombinePrepayPwd";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
