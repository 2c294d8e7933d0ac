/*
 * Requests header statistics from the v1 getSrCountHotProductByCustomerId path through the retail
 * base class, reading the reply as ResponseData around RetailSrHeaderStatisticsResponse. The body
 * is a fixed map with one customId key converted by UtilsGson, so no caller input reaches it.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.winretailsr.model.RetailSrHeaderStatisticsResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class WinProtocolHeaderStatistics extends WinProtocolRetailSrBase<RetailSrHeaderStatisticsResponse> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RetailSrHeaderStatisticsResponse>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customId", "");
        return UtilsGson.toJsonObject(map);
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/srCorrect/11905/v1/getSrCountHotProductByCustomerId";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Overrides the base class's parameters with null.
        return null;
    }
}
