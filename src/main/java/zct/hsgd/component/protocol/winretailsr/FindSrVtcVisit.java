/*
 * Requests a paged list of pending coordinated visits matched by vtcName and filterType. The
 * RequestPara is serialized as the body, or {} when it is absent, and the reply is parsed into
 * SrVtcVisitListData.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SrVtcVisitListData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 查询待协访的培训
 */

public class FindSrVtcVisit extends WinServiceAddressProtocolBase<SrVtcVisitListData> {

    /**
     * pageNo and pageSize are ints that read 0 until set, while filterType and vtcName start as
     * null.
     */
    public static class RequestPara {
        public int pageNo;
        public int pageSize;
        public String filterType;
        public String vtcName;
    }

    private RequestPara mRequestPara;

    public FindSrVtcVisit(RequestPara mRequestPara) {
        this.mRequestPara = mRequestPara;
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody;
        if (mRequestPara != null) {
            postBody = UtilsGson.toJsonObject(mRequestPara);
        } else {
            postBody = new JsonObject();
        }
        return postBody;
    }

    /**
     * The TypeToken subclass is needed because the generic type ResponseData<SrVtcVisitListData>
     * is erased at runtime.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrVtcVisitListData>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99055/v1/findSrVtcVisit";
    }
}
