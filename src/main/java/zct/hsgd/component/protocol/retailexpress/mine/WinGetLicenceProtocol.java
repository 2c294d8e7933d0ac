/*
 * Describes a GET that fetches the licence data of one distributor. It sends distributorId as the
 * only query parameter and types the response as ResponseData wrapping a WinPojoLicence, with no
 * body.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoLicence;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 获取营业执照
 * <p>
 * **************
 */

public class WinGetLicenceProtocol extends WinNProtocolBase<WinPojoLicence> {
    private String mDistributorId;

    public WinGetLicenceProtocol(String distributorId) {
        // Delegates to the no-argument constructor so that the server lookup lives in one place.
        this();
        mDistributorId = distributorId;
    }

    /**
     * Sets only the server and leaves mDistributorId null, so getParameter would then send a null
     * distributorId entry.
     */
    public WinGetLicenceProtocol() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51010/v1/distributor/info/license";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The field is read when getParameter runs, not copied at construction.
        params.put("distributorId", mDistributorId);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoLicence>>() {
        }.getType();
    }

}
