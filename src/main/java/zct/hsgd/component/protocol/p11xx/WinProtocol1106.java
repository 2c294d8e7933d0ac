/*
 * Builds the legacy protocol 1106 request that sets a red packet's status, sending the red packet
 * id and the user id as JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 设置红包的状态
public class WinProtocol1106 extends WinProtocolBase {
    private String mRedPackageId;
    private String mUserId;

    /**
     * Unlike protocol 1104, the red packet id comes before the user id here, so callers must pass
     * them in this order.
     */
    public WinProtocol1106(Context c, String id, String userId) {
        super(c);
        PID = 1106;
        mRedPackageId = id;
        mUserId = userId;
    }


    @Override
    public String getRequestInfo() {
        // Keys are written red packet first, e.g. {"redPackageId":"r9","userId":"u1"}. A null
        // value drops its key.
        JSONObject check = new JSONObject();
        try {
            check.put("redPackageId", mRedPackageId);
            check.put("userId", mUserId);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return check.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response rp, String errMsg) {
    }
}
