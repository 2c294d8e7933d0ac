/*
 * Builds the legacy protocol 1103 request that uses a coupon, turning an M1103Request into a GET
 * request string. getRequestInfo copies the request's fields into a JSON object and returns its
 * text.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p11xx.model.M1103Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 使用优惠券
public class WinProtocol1103 extends WinProtocolBase {

    private M1103Request mRequst;

    public WinProtocol1103(Context c, M1103Request info) {
        super(c);
        PID = 1103;
        mRequst = info;
    }

    @Override
    public String getRequestInfo() {
        JSONObject check = new JSONObject();
        try {
            // With no request object nothing is written, and "{}" is returned.
            if (mRequst != null) {
                check.put("userId", mRequst.getUserId());
                check.put("couponId", mRequst.getCouponId());
                check.put("amount", mRequst.getAmount());
                check.put("startTime", mRequst.getStartTime());
                check.put("endTime", mRequst.getEndTime());

                // teamId is sent only when it is neither null nor empty. For example, "" leaves
                // the key out, while "t1" adds "teamId":"t1".
                String teamId = mRequst.getTeamId();
                if(!TextUtils.isEmpty(teamId)){
                    check.put("teamId", teamId);
                }
            }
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
