/*
 * Asks the customer service to email a contract file and reads back a ReportType. The caller fills
 * RequestPara with the recipient, subject, content, file name and file URL. getPostBody sends
 * exactly those five values through RequestPara.toJson.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ReportType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 发送邮件合同
 */

public class SendMailContract extends WinServiceAddressProtocolBase<ReportType> {
    private RequestPara mPara;

    public SendMailContract(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Requires a non-null mPara; otherwise building the body throws NullPointerException.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReportType>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/contract/11662/v1/sendMailContract";
    }

    public static class RequestPara {
        public String mailbox;
        public String sendContent;

        public String subject;
        public String urlPath;
        public String fileName;

        /**
         * Key names are written as literals that match the field names, so renaming a field does
         * not change the body; a null field is sent as JsonNull.
         */
        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            object.addProperty("fileName", fileName);
            object.addProperty("mailbox", mailbox);
            object.addProperty("urlPath", urlPath);
            object.addProperty("sendContent", sendContent);
            object.addProperty("subject", subject);
            return object;
        }
    }
}
