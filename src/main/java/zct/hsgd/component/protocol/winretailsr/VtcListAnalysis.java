/*
 * Requests a page of partner list analysis from the v5 vtcListAnalysis path, reading the reply as
 * ResponseData around PartnerListData. Building the body has a side effect: it records the
 * request's coordinates in UtilsLocHistory under the tag vla. Only then is the RequestPara
 * converted by UtilsGson.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.PartnerListData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class VtcListAnalysis extends WinServiceAddressProtocolBase<PartnerListData> {
    private RequestPara mRequestPara;

    public VtcListAnalysis(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<PartnerListData>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            // Runs each time the body is built. It takes lat before lon, the reverse of the field
            // order below.
            UtilsLocHistory.save("vla", mRequestPara.lat, mRequestPara.lon);
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // With no request, nothing is recorded and an empty object is sent.
        return new JsonObject();
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/vtcManage/13891/v5/vtcListAnalysis";
    }

    public static class RequestPara {
        public String lon;
        public String lat;
        public String vtcNameOrMobile;
        public String visitCondition;
        public String orderRule;
        public List<String> partnerGIdList;
        public int pageNum;
        public int pageSize;
    }
}
