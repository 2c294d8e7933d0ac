/*
 * Same shape as VtcListAnalysis, but for the v1 vtcVisitListAnalysis path, with queryCustomerId in
 * place of visitCondition. The body is the RequestPara converted by UtilsGson, and building it
 * first logs the coordinates under the tag vvla.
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

public class VtcVisitListAnalysis extends WinServiceAddressProtocolBase<PartnerListData> {
    private RequestPara mRequestPara;

    public VtcVisitListAnalysis(RequestPara requestPara) {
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
            // Arguments go lat first, then lon, and the call repeats on every body build.
            UtilsLocHistory.save("vvla", mRequestPara.lat, mRequestPara.lon);
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // A null request skips the location record and sends an empty object.
        return new JsonObject();
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/vtcManage/13893/v1/vtcVisitListAnalysis";
    }

    public static class RequestPara {
        public String lon;
        public String lat;
        public String vtcNameOrMobile;
        public String queryCustomerId;
        public String orderRule;
        public List<String> partnerGIdList;
        /**
         * pageNum and pageSize are ints, so if they are never set both are 0.
         */
        public int pageNum;
        public int pageSize;
    }
}
