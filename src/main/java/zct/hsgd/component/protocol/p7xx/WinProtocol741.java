/*
 * Builds the GET query for request 741 from an M741Request: getRequestInfo copies the customer id,
 * order number, activity id and status into a JSON object, always adds isNew "1", and returns the
 * object's string form.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M741Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol741 extends WinProtocolBase {

    private M741Request mRequest;

    public WinProtocol741(Context context, M741Request request) {
        super(context);
        PID = 741;
        mRequest = request;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();

        // With no request the method returns "{}". With a request, a null getter result drops its
        // key, because org.json's put removes the mapping for a null value.
        if (mRequest != null) {
            try {
                jsonObj.put("customerId", mRequest.getCustomerId());
                jsonObj.put("orderNo", mRequest.getOrderNo());
                jsonObj.put("activityId", mRequest.getActivityId());
                jsonObj.put("status", mRequest.getStatus());
                jsonObj.put("isNew", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObj.toString();
    }

    @Override
    public void onResult(int pid, Response response, String extra) {

    }
}
