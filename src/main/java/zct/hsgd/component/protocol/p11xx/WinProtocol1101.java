/*
 * Builds the legacy protocol 1101 request that asks for a user's coupon list, sending the user id
 * as one-field JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 获取我的优惠券列表
public class WinProtocol1101 extends WinProtocolBase {
    private final static String USERID = "userId";
    private String mUserId;

    public WinProtocol1101(Context c, String userId) {
        super(c);
        // The protocol number is set after super(c) has run, so the base constructor does not see
        // it.
        PID = 1101;
        mUserId = userId;
    }


    @Override
    public String getRequestInfo() {
        // Yields text such as {"userId":"u1"}. A null user id drops the key and gives "{}". If a
        // put fails, the error is logged and the text is still returned.
        JSONObject check = new JSONObject();
        try {
            check.put(USERID, mUserId);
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
