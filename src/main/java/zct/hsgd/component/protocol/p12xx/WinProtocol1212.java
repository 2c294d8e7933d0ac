/*
 * Builds request 1212. It stores the model at construction and turns its user id and store id into
 * a JSON string for a GET call.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1212Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1212 extends WinProtocolBase {
    private M1212Request mRequest;

    public WinProtocol1212(Context context, M1212Request mRequest) {
        super(context);
        // PID is set before the model is stored. The order has no effect here, because neither
        // step reads the other.
        this.PID = 1212;
        this.mRequest = mRequest;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", mRequest.getUserId());
            json.put("storeId", mRequest.getStoreId());
        } catch (JSONException e) {
            // A failure is only logged, so the caller may get JSON missing storeId or both keys.
            WinLog.e(e);
        }
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String s) {

    }
}
