/*
 * Checks with the sales rep service whether a person identified by mobile exists or is disabled,
 * reading back an SrReportType. The constructor keeps the caller's RequestPara, and getPostBody
 * builds the body from it through toJson.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.SrReportType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 验证该人员是否存在/禁用
 */

public class ValidateAccountStatus extends WinServiceAddressProtocolBase<SrReportType> {
    private RequestPara mPara;

    public ValidateAccountStatus(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrReportType>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/infoReport/security/13801/v1/validateAccountStatus";
    }

    public static class RequestPara {
        public String mobile;

        public String infoType;
        /**
         * Builds a fresh object from the current fields on each call, so edits to mPara made
         * before the body is built are sent.
         */
        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            object.addProperty("mobile", mobile);
            return object;
        }
    }
}
