/*
 * Describes a POST that modifies a car, sending the JSON form of a WinPojoCarRequest as the body
 * with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoCarRequest;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinModifyCarProtocol extends WinNProtocolBase<String> {
    private WinPojoCarRequest mRequest;

    public WinModifyCarProtocol(WinPojoCarRequest request) {
        mRequest = request;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/car/api/1999/v1/distributor/car/modify";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        // Unlike the add-car request, no distributorId is added here. The body is exactly what
        // toJson returns, so any id the server needs has to be written by toJson.
        return mRequest.toJson();

    }
}
