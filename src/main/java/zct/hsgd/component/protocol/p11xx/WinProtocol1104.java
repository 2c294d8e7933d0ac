/*
 * Builds the legacy protocol 1104 request that gets a red packet for a user, sending the user id
 * and the red packet id as JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 获取红包
public class WinProtocol1104 extends WinProtocolBase {
    private String mUserId;
    private String mRedPackageId;

    /**
     * The argument named id is the red packet id. It comes after the user id here, the reverse of
     * protocol 1106's constructor.
     */
    public WinProtocol1104(Context c, String userId, String id) {
        super(c);
        PID = 1104;
        mUserId = userId;
        mRedPackageId = id;
    }


    @Override
    public String getRequestInfo() {
        // Yields text such as {"userId":"u1","redPackageId":"r9"}. A null value drops its key, and
        // a failed put is logged while the partial object is still sent.
        JSONObject check = new JSONObject();
        try {
            check.put("userId", mUserId);
            check.put("redPackageId", mRedPackageId);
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
