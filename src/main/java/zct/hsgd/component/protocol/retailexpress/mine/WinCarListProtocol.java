/*
 * Describes a GET that lists the cars of one distributor. It sends distributorId as the only query
 * parameter and types the response as ResponseData wrapping a WinPojoCarParentDdata. The
 * distributor id is fixed at construction, and the request has no body and no paging parameter.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoCarParentDdata;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 获取车辆信息列表
 * <p>
 * **************
 */

public class WinCarListProtocol extends WinNProtocolBase<WinPojoCarParentDdata> {
    /**
     * Sent unchanged as the distributorId query value. A null value is allowed by HashMap and is
     * not checked here.
     */
    private String mDistributorId;

    public WinCarListProtocol(String distributorId) {
        mDistributorId = distributorId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        // Same car path prefix as the add, show, modify and delete requests, ending in list.
        return "api-ms/hph/distributor/car/api/1999/v1/distributor/car/list";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("distributorId", mDistributorId);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        // The list is parsed through the WinPojoCarParentDdata wrapper named in this type token.
        return new TypeToken<ResponseData<WinPojoCarParentDdata>>() {
        }.getType();
    }

}
