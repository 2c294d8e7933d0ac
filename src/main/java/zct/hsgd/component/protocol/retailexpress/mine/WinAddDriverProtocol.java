/*
 * Describes a POST that adds a driver user, sending the JSON form of a WinPojoDriverRequest as the
 * body with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoDriverRequest;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinAddDriverProtocol extends WinNProtocolBase<String> {
    private WinPojoDriverRequest mRequest;

    public WinAddDriverProtocol(WinPojoDriverRequest request) {
        // Chains to the no-argument constructor so that the server is set in one place before the
        // request is stored.
        this();
        mRequest = request;
    }

    /**
     * Sets only the server and leaves mRequest null. getPostBody dereferences mRequest, so a
     * request built this way needs mRequest set before its body is taken.
     */
    public WinAddDriverProtocol() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51510/v1/distributor/user/add";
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
