/*
 * Describes a POST that resets a password from a mobile number and a verification code. It sends
 * all three values as a JSON body and sends no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinFindPasswordProtocol extends WinNProtocolBase<String> {
    private String mMobile;
    private String mCode;
    private String mNewPwd;

    /**
     * The argument order is mobile, new password, code, which differs from the field order. The
     * code is the third argument, not the second.
     */
    public WinFindPasswordProtocol(String mobile, String newPwd, String code) {
        mMobile = mobile;
        mCode = code;
        mNewPwd = newPwd;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // This path uses a security segment in place of v1, as the SMS and voice code requests do.
        return "api-ms/hph/distributor/api/51514/security/distributor/user/findPassword";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mMobile);
        jsonObject.addProperty("code", mCode);
        // The body keys are mobile, code and newPassword, so the key name differs from the field
        // name mNewPwd.
        jsonObject.addProperty("newPassword", mNewPwd);
        return jsonObject;
    }
}
