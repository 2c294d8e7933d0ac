/*
 * Sends a person's identity-card authorization details and reads back a Boolean result. The caller
 * fills RequestPara and the constructor keeps it. getPostBody delegates to RequestPara.toJson,
 * which copies each field under a fixed key.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SaveAuthorizeInfo extends WinServiceAddressProtocolBase<Boolean> {
    private RequestPara mPara;

    public SaveAuthorizeInfo(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara must be non-null; a null parameter object throws NullPointerException here when
        // the body is built, not in the constructor.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Boolean>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/1516/v1/saveAuthorizeInfo";
    }

    public static class RequestPara {
        /**
         * 身份证
         */
        public String identityNo;
        /**
         * 姓名
         */
        public String name;
        /**
         * 手持身份证url
         */
        public String handheldIdCardUrl;

        /**
         * 从哪里生成的
         */
        public String url;

        /**
         * 身份证正面url
         */
        public String idCardUrl;

        /**
         * 身份证反面url
         */
        public String idCardBackUrl;
        /**
         * The validity dates are sent as the caller's strings, with no format check in this class.
         */
        public String validFrom;
        public String validEnd;

        /**
         * Writes all eight fields by hand, so a field added to the class is not sent until a line
         * is added here; null values become JsonNull.
         */
        public JsonObject toJson() {
            JsonObject object=new JsonObject();

            object.addProperty("identityNo", identityNo);
            object.addProperty("name", name);
            object.addProperty("url", url);
            object.addProperty("handheldIdCardUrl", handheldIdCardUrl);
            object.addProperty("idCardUrl", idCardUrl);
            object.addProperty("idCardBackUrl", idCardBackUrl);
            object.addProperty("validFrom", validFrom);
            object.addProperty("validEnd", validEnd);

            return object;
        }
    }
}
