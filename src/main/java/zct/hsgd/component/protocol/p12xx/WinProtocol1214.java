/*
 * Builds request 1214. It keeps the model from the constructor and serializes its user id, task id
 * and store id into a JSON string for a GET call. The three key names are private constants.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1214Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol1214 extends WinProtocolBase {
    private static final String USERID = "userId";
    private static final String TASKID = "taskId";
    private static final String STOREID = "storeId";

    /**
     * This model is the only source of the three ids. It is read each time getRequestInfo runs,
     * not copied at construction.
     */
    private M1214Request mRequest;

    public WinProtocol1214(Context context, M1214Request request) {
        super(context);
        PID = 1214;
        this.mRequest = request;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(USERID, mRequest.getUserId());
            jsonObject.put(TASKID, mRequest.getTaskId());
            jsonObject.put(STOREID, mRequest.getStoreId());
        } catch (JSONException e) {
            // The trace is printed and the partial JSON is returned, so the caller gets no sign
            // that a key is missing.
            e.printStackTrace();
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
