/*
 * Pages through the partner list. A RequestPara holding paging, group, search text and a sort flag
 * is serialized into the body, with {} as the fallback when none is given, and the reply maps to
 * SynergySrData.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SynergySrData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 我的伙伴列表
 */

public class FindSrList extends WinServiceAddressProtocolBase<SynergySrData> {

    /**
     * The int fields hold 0 until assigned rather than being absent, so pageNo and pageSize should
     * be set explicitly. groupId and search start as null.
     */
    public static class RequestPara {
        public int pageNo;
        public int pageSize;
        public String groupId;
        public String search;
        public  int coVisitedCurMonth; //排序条件本月副拜
    }

    private RequestPara mRequestPara;

    public FindSrList(RequestPara mRequestPara) {
        this.mRequestPara = mRequestPara;
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody;
        // The null check keeps the request sendable, with an empty body, when no parameters were
        // passed.
        if (mRequestPara != null) {
            postBody = UtilsGson.toJsonObject(mRequestPara);
        } else {
            postBody = new JsonObject();
        }
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SynergySrData>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/srGroup/13300/v5/findSrList";
    }
}
