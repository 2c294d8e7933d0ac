/*
 * Describes a POST that updates a user's sound switch setting. It sends id, soundSwitch and
 * operator in a JSON body, with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 修改声音开关状态
 * <p>
 * **************
 */

public class WinModifySoundSwitchProtocol extends WinNProtocolBase<String> {
    private String mUserId;
    private String mSoundSwitch;

    public WinModifySoundSwitchProtocol(String userId, String soundSwitch) {
        mUserId = userId;
        // Kept as a String and sent as a JSON string, not as a boolean or number, so its format is
        // whatever the caller passes.
        mSoundSwitch = soundSwitch;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/user/api/1888/v1/distributor/user/modifySoundSwitch";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", mUserId);
        jsonObject.addProperty("soundSwitch", mSoundSwitch);
        // The user id is reused as operator, as in the password change request.
        jsonObject.addProperty("operator", mUserId);
        return jsonObject;
    }
}
