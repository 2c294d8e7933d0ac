/*
 * Describes the POST login request: user, pwd, pwc, msgchl and smsCode are serialized as given,
 * and the response is kept as a raw JsonObject inside ResponseData.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 用户登陆接口
 */
public class UserLogin extends WinServiceAddress6Base<JsonObject> {
    public static class RequestPara {
        public String user;
        public String pwd;
        public String pwc;
		public String msgchl;
		public String smsCode;

    }

    private RequestPara mPara;

    public UserLogin(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        // A null para still produces a request, posting an empty JSON object with no credentials.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300120/v1/userLogin";
    }
}
