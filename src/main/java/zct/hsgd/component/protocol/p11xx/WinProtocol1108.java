/*
 * Builds the legacy protocol 1108 request for an account's lead list, sending only the account id
 * as JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 线索列表
public class WinProtocol1108 extends WinProtocolBase {

    private String mAccountId;

    public WinProtocol1108(Context context, String accountId) {
        super(context);
        PID = 1108;
        mAccountId = accountId;
    }

    @Override
    public String getRequestInfo() {
        // The id is sent under the key accid, e.g. {"accid":"a1"}. A null id yields "{}", and a
        // failed put is logged while the text is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("accid", mAccountId);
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
