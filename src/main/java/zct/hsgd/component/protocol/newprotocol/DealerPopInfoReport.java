/*
 * Reports a dealer's mobile number and info type by POST and decodes the answer as a ReportType.
 * The RequestPara given to the constructor becomes the body through its own toJson each time the
 * base class asks for it.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ReportType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class DealerPopInfoReport extends WinServiceAddressProtocolBase<ReportType> {

    private RequestPara mPara;

    public DealerPopInfoReport(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/dealerReport/security/1500205/v1/dealerPopInfoReport";
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara must be non-null, because there is no fallback body here.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReportType>>() {
        }.getType();
    }

    public static class RequestPara {
        public String mobile;
        public String infoType;

        /**
         * Writes exactly the two keys mobile and infoType; a null field is sent as JSON null.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("mobile", mobile);
            object.addProperty("infoType", infoType);
            return object;
        }
    }
}
