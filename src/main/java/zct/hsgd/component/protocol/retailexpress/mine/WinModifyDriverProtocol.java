/*
 * Describes a POST that modifies a driver user, sending the JSON form of a WinPojoDriverRequest as
 * the body with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoDriverRequest;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinModifyDriverProtocol extends WinNProtocolBase<String> {
    private WinPojoDriverRequest mRequest;

    public WinModifyDriverProtocol(WinPojoDriverRequest request) {
        // Chains to the no-argument constructor so that the server is set before the request is
        // stored.
        this();
        mRequest = request;
    }

    /**
     * Sets only the server and leaves mRequest null. getPostBody dereferences mRequest, so
     * mRequest must be set before the body is built.
     */
    public WinModifyDriverProtocol() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51511/v1/distributor/user/modify";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.toJson();
    }
}
