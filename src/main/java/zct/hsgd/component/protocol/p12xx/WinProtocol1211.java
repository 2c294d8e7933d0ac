/*
 * Builds request 1211. It sends the user id, the search keyword under the poiName key, and the
 * latitude and longitude. While building the body, it also records the coordinates through
 * UtilsLocHistory under the tag "1211". The constructor must supply the model, because
 * getRequestInfo reads from it.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1211Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1211 extends WinProtocolBase {
    private M1211Request mRequest;

    public WinProtocol1211(Context context, M1211Request mRequest) {
        super(context);
        this.mRequest = mRequest;
        this.PID = 1211;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", mRequest.getUserId());
            json.put("poiName", mRequest.getKeyWord());
            json.put("latitude", mRequest.getLatitude());
            json.put("longitude", mRequest.getLongitude());
            // This runs inside getRequestInfo, so every call records the location again. It is
            // skipped if any earlier put throws, because control jumps to the catch.
            UtilsLocHistory.save("1211", mRequest.getLatitude(), mRequest.getLongitude());
        } catch (JSONException e) {
            // The history save is skipped as well, and the partial JSON is still returned.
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
