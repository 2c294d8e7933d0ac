/*
 * Requests a paged list of related entries for an SR with a POST call and reads PartnerListData.
 * Before the parameters are converted with UtilsGson, their latitude and longitude are saved
 * through UtilsLocHistory under a fixed tag. Each body build with parameters therefore leaves one
 * location record.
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

public class SrRelationVtcList extends WinServiceAddressProtocolBase<PartnerListData> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-customer/api/sr/11717/v5/querySrRelationVtcList";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            // Runs on every getPostBody call that has parameters, and always before the
            // conversion.
            UtilsLocHistory.save("srvl", mRequestPara.lat, mRequestPara.lon);
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // With no parameters, nothing is recorded and an empty object is posted.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<PartnerListData>>() {
        }.getType();
    }

    /**
     * The coordinates are strings, and orderRule, per its note, must match the sort rule of the
     * related query.
     */
    public static class RequestPara {
        public int pageNum;
        public int pageSize;
        /**
         * 排序规则,与调用"我的小白"查询时 一致
         */
        public String orderRule;
        public List<String> partnerGIdList;
        /**
         * 经纬度
         */
        public String lat;
        public String lon;
        public String vtcNameOrMobile;
    }

    public SrRelationVtcList(RequestPara requestPara) {
        mRequestPara = requestPara;
    }
}
