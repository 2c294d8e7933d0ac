/*
 * Describes a GET that asks for an SMS code for a mobile number, sent as the mobile query
 * parameter with no body.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 获取短信验证码
 * <p>
 * **************
 */

public class WinGetSMSCodeProtocol extends WinNProtocolBase<String> {
    private String mMobile;

    public WinGetSMSCodeProtocol(String mobile) {
        mMobile = mobile;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        // This path sits under the security segment in place of v1, like the password reset and
        // voice code paths.
        return "api-ms/hph/distributor/api/51515/security/distributor/user/smscode";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // A new map is built on each call. The diamond form here is equivalent to the explicit
        // type arguments used in the other requests.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("mobile",mMobile);
        return hashMap;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }
}
