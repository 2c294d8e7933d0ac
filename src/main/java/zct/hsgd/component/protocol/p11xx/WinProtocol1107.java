/*
 * Builds the legacy protocol 1107 request for an account's enablement list, sending the account id
 * and a time value as JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 赋能列表
public class WinProtocol1107 extends WinProtocolBase {

    private String mAccountId;
    private String mCurrentTime;

    /**
     * The time is stored as given and sent under the key splitTime, so its format is whatever the
     * caller supplies.
     */
    public WinProtocol1107(Context context, String accountId, String time) {
        super(context);
        PID = 1107;
        mAccountId = accountId;
        mCurrentTime = time;
    }

    @Override
    public String getRequestInfo() {
        // The account id goes out under the key accid. A failed put is logged through WinLog.t,
        // and the partial object is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("accid", mAccountId);
            object.put("splitTime", mCurrentTime);
        } catch (JSONException e) {
            WinLog.t(e);
        }
        return object.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response rp, String errMsg) {
    }
}
