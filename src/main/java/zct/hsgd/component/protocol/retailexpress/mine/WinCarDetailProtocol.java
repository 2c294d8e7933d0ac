/*
 * Describes a GET that fetches one car by id and types the response as ResponseData wrapping a
 * WinPojoCarInfo. It uses the same car path prefix as the list, add, modify and delete requests,
 * and only the last path segment differs.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoCarInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinCarDetailProtocol extends WinNProtocolBase<WinPojoCarInfo> {
    private String mCarId;

    public WinCarDetailProtocol(String carId) {
        mCarId = carId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/car/api/1999/v1/distributor/car/show";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The key is id, not carId, so the query name differs from the field name.
        params.put("id", mCarId);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        // Gives Gson the full generic type so that the data member is parsed into WinPojoCarInfo
        // and not into a generic map.
        return new TypeToken<ResponseData<WinPojoCarInfo>>() {
        }.getType();
    }
}
