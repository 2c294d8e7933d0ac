/*
 * Builds the GET query for request 757, a barcode lookup, from either an M757Request or a user id,
 * barcode and coordinates given directly. Both paths send userid, barcode and a nested gps object
 * whose longitude and latitude are strings. Both also pass latitude, then longitude, to
 * UtilsLocHistory under the tag "757" each time the body is built.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M757Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 条形码查询
 * <p/>
 */
public class WinProtocol757 extends WinProtocolBase {

    private M757Request mRequest;
    private String mUserId;
    private String mBarCode;
    /**
     * Read only when mRequest is null, which happens only with the second constructor.
     */
    private double mLatitude;
    private double mLongtitude;

    public WinProtocol757(Context context, M757Request request) {
        super(context);
        PID = 757;
        mRequest = request;
    }

    public WinProtocol757(Context context, String userId, String barCode, double latitude, double longtitude) {
        super(context);
        PID = 757;
        mUserId = userId;
        mBarCode = barCode;
        mLatitude = latitude;
        mLongtitude = longtitude;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A non-null request wins over the direct fields, whatever they hold.
            if (mRequest != null) {
                jsonObj.put("userid", mRequest.getUserId());
                jsonObj.put("barcode", mRequest.getBarCode());
                JSONObject gpsJson = new JSONObject();
                gpsJson.put("longitude", String.valueOf(mRequest.getLongtitude()));
                gpsJson.put("latitude", String.valueOf(mRequest.getLatitude()));
                jsonObj.put("gps", gpsJson);
                UtilsLocHistory.save("757", "" + mRequest.getLatitude(), "" + mRequest.getLongtitude());
            } else {
                jsonObj.put("userid", mUserId);
                jsonObj.put("barcode", mBarCode);
                JSONObject gpsJson = new JSONObject();
                // String.valueOf turns the doubles into text, for example 121.5 into "121.5",
                // before they are nested under gps.
                gpsJson.put("longitude", String.valueOf(mLongtitude));
                gpsJson.put("latitude", String.valueOf(mLatitude));
                jsonObj.put("gps", gpsJson);
                UtilsLocHistory.save("757", "" + mLatitude, "" + mLongtitude);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObj.toString();
    }

    @Override
    public void onResult(int pid, Response response, String extra) {
    }
}
