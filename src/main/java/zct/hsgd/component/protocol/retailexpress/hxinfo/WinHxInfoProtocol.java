/*
 * Describes one GET request whose response is typed as ResponseData wrapping a WinPojoHxInfo. The
 * constructor stores an org id and a date type and picks the MESSAGE base URL. The overrides then
 * supply the method, a relative path, the two query parameters and the response type, and they
 * send no body.
 */
package zct.hsgd.component.protocol.retailexpress.hxinfo;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoHxInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 获取环信账号信息
 * <p>
 * **************
 */

public class WinHxInfoProtocol extends WinNProtocolBase<WinPojoHxInfo> {
    private String mOrgId;
    private String mDateType;

    public WinHxInfoProtocol(String orgId, String dateType) {
        mOrgId = orgId;
        mDateType = dateType;
        // The base URL is read once here, in the constructor, and kept in mServer for the life of
        // the instance.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/ringletter/api/1990/v1/ringletter/account";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        // HashMap accepts null values, so a null orgId or dateType is stored as a null entry and
        // is not rejected here.
        params.put("orgId", mOrgId);
        params.put("dateType", mDateType);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<WinPojoHxInfo>
        // at runtime, which a plain class literal would lose to erasure.
        return new TypeToken<ResponseData<WinPojoHxInfo>>() {
        }.getType();
    }
}
