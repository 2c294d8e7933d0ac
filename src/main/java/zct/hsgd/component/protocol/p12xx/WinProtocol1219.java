/*
 * Builds request 1219. It sends the user id, the keyword as searchText, the latitude and
 * longitude, the activity id and the team id. It also saves the coordinates through
 * UtilsLocHistory under the tag "1219" each time the body is built. The constructor stores the
 * model and PID, and the call is marked GET.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1219Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1219 extends WinProtocolBase {
    private M1219Request mRequest;

    public WinProtocol1219(Context context, M1219Request request) {
        super(context);
        mRequest = request;
        PID = 1219;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", mRequest.getUserId());
            // The keyword is sent under searchText, while request 1211 sends its keyword as
            // poiName.
            jsonObject.put("searchText", mRequest.getKeyWord());
            jsonObject.put("latitude", mRequest.getLatitude());
            jsonObject.put("longitude", mRequest.getLongitude());
            jsonObject.put("activityId", mRequest.getActivityId());
            jsonObject.put("teamId", mRequest.getTeamId());
            // The save comes after all six puts, so a JSONException skips it. Every successful
            // build records the location again.
            UtilsLocHistory.save("1219", mRequest.getLatitude(), mRequest.getLongitude());
        } catch (JSONException e) {
            // The partial JSON is still returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String rawResponse) {

    }
}
