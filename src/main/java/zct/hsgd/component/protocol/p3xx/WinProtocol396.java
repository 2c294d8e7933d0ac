/*
 * Sends an "isHot" flag and an area by GET, exactly as the caller gave them. The response is not
 * parsed here.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol396 extends WinProtocolBase {

    private String mIsHot;
    private String mArea;

    public WinProtocol396(Context context, String isHot, String area) {
        super(context);
        PID = 396;
        mIsHot = isHot;
        mArea = area;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are put as given. JSONObject leaves out a key whose value is null, so a
            // null argument sends no key.
            jsonObject.put("isHot", mIsHot);
            jsonObject.put("area", mArea);
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String analyzedData) {
    }
}
