/*
 * Loads the remark details for a visited store. visitId and storeCode are serialized into the
 * body, or {} is sent when no RequestPara is given, and the reply is read as StoreRemarkModel,
 * matching FindPartnerVisitSummary except for the path.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.StoreRemarkModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 协同拜访 列表的备注打开详情
 */


public class FindStoreRemark extends WinServiceAddressProtocolBase<StoreRemarkModel> {


    /**
     * Both fields are Strings that start as null; this class itself requires neither of them.
     */
    public static class RequestPara {
        public String visitId;
        public String storeCode;
    }

    private RequestPara mRequestPara;

    public FindStoreRemark(RequestPara mRequestPara) {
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

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<StoreRemarkModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    /**
     * This path is in the sfsalerapt group at v2, whereas FindPartnerVisitSummary uses sfapt at
     * v1.
     */
    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100030/v2/findStoreRemark";
    }
}
