/*
 * Builds the legacy protocol 1105 request for one red packet's details, looked up by its id alone
 * and sent as JSON text over GET.
 */
package zct.hsgd.component.protocol.p11xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

// 根据RedPackageID获取红包的详情
public class WinProtocol1105 extends WinProtocolBase {
    private String mRedPackageId;

    public WinProtocol1105(Context c, String id) {
        super(c);
        PID = 1105;
        mRedPackageId = id;
    }


    @Override
    public String getRequestInfo() {
        // A null id drops the key and "{}" is sent. A failed put is logged, and the text is still
        // returned.
        JSONObject check = new JSONObject();
        try {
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

    /**
     * No work is done on the result here.
     */
    @Override
    public void onResult(int pid, Response rp, String errMsg) {
    }
}
