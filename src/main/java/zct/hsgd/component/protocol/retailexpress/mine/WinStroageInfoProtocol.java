/*
 * Fetches a distributor's warehouse information with a GET whose query map holds distributorId and
 * operator. The reply type is declared as ResponseData wrapping ExpressPojoStroageInfo. Both ids
 * are fixed at construction, and the server root comes from NaviHelper's MESSAGE base URL.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.ExpressPojoStroageInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 *
 *
 * 功能描述: 获取仓储信息接口
 *
 */
public class WinStroageInfoProtocol extends WinNProtocolBase<ExpressPojoStroageInfo> {
    private String mDistributorId;
    private String mUserId;

    public WinStroageInfoProtocol(String distributorId, String userId) {
        mDistributorId = distributorId;
        mUserId = userId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // A new map is built on every call. A null id is kept as a null value under its key rather
        // than being omitted.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("distributorId", mDistributorId);
        parameter.put("operator", mUserId);
        return parameter;
    }

    @Override
    protected JsonObject getPostBody() {
        // There is no body; this GET carries its data only in the query map.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/warehouse/api/5002/v1/info";
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<ExpressPojoStroageInfo> at runtime. A plain class literal would lose that
        // type argument to erasure.
        return new TypeToken<ResponseData<ExpressPojoStroageInfo>>() {}.getType();
    }
}
