/*
 * Posts the mobile number or username, the SMS code and the new password to the login service
 * along with the caller's position, and reads back a raw JsonObject in ResponseData. getPostBody
 * calls UtilsLocHistory.save with the tag "c103" and lat/lon, then serializes RequestPara. A null
 * RequestPara skips that call and posts an empty object.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * 修改密码。以存在的账号修改密码
 */
public class CustomerService103 extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public CustomerService103(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300103/v1/customerService103";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            UtilsLocHistory.save("c103", mPara.lat, mPara.lon);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        /**
         * 手机号/用户名
         */
        public String userMobile;
        /**
         * 验证码
         */
        public String smsCode;
        /**
         * 密码
         */
        public String pwd;
        /**
         * Serialized with the other fields and also handed to UtilsLocHistory.save, so both travel
         * as strings.
         */
        public String lat;
        public String lon;

    }
}
