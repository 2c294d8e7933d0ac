/*
 * Sends the device screen size, the user id and a longitude/latitude pair by GET. It also records
 * the pair in the local location history each time the request body is built. The response is not
 * parsed here.
 */
package zct.hsgd.component.protocol.p3xx;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol330 extends WinProtocolBase {
    private static final String SCREEN = "screen";
    private static final String USERID = "userid";
    private static final String LONGTITUDE = "longtitude";
    private static final String LATITUDE = "latitude";
    private String mUserId;
    private String mLongtitude;
    private String mLatitude;

    public WinProtocol330(Context context, String userId, String longtitude, String latitude) {
        super(context);
        mUserId = userId;
        mLongtitude = longtitude;
        mLatitude = latitude;
        PID = 330;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Screen size as width "x" height in pixels; for example, 1080 by 1920 gives
            // "1080x1920".
            jsonObject.put(SCREEN, dm.widthPixels + "x" + dm.heightPixels);
            // A null user id goes out as an empty string, while the coordinates are put as given,
            // and JSONObject drops a key whose value is null.
            jsonObject.put(USERID, mUserId == null ? "" : mUserId);
            jsonObject.put(LONGTITUDE, mLongtitude);
            jsonObject.put(LATITUDE, mLatitude);

            // The save runs each time the body is built, under the tag "330". If the screen lookup
            // throws first, nothing is saved.
            UtilsLocHistory.save("330", mLatitude, mLongtitude);
        } catch (Exception e) {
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
