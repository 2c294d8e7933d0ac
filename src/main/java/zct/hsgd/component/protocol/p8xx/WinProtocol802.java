/*
 * Sends a single region code under protocol 802 as a one-key JSON string on a GET call. The code
 * is fixed when the object is built, and the reply is not processed here.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol802 extends WinProtocolBase {
    private String mRegionCode;

    //请求字段
    private static final String REGION_CODE = "regionCode";

    public WinProtocol802(Context context, String regionCode) {
        super(context);
        this.mRegionCode = regionCode;
        this.PID = 802;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A put error is only logged, so the object returned lacks the region key.
            jsonObject.put(REGION_CODE, mRegionCode);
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
    public void onResult(int pid, Response response, String data) {

    }
}
