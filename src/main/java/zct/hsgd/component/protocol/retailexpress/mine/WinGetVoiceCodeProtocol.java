/*
 * Describes a GET that asks for a voice code for a mobile number, sent as the mobile query
 * parameter with no body. It matches the SMS code request except that its path ends in
 * smsvoicecode.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class WinGetVoiceCodeProtocol extends WinNProtocolBase<String> {
    /**
     * This field is public and is read only when getParameter runs, so a value assigned after
     * construction is the one that gets sent.
     */
    public String mMobile;

    public WinGetVoiceCodeProtocol(String mobile) {
        mMobile = mobile;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51516/security/distributor/user/smsvoicecode";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mMobile);
        return params;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }
}
