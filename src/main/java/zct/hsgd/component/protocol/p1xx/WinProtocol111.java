/*
 * Builds the GET request for protocol 111 with a password and a customer id, taken either from an
 * M111Request or from separate strings. On the request path it also adds latitude, longitude,
 * proxied store customer id and driver customer id, each only when non-empty. The string path
 * sends only the two core fields. The result callback does nothing.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M111Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol111 extends WinProtocolBase {

    private static final String PWD = "pwd";
    private String mPassword;
    private String mCustomId;
    private M111Request mRequest;


    private static final String CUSTOMERID = "customerId";

    public WinProtocol111(Context context, M111Request request) {
        super(context);
        PID = 111;
        mRequest = request;
    }

    /**
     * Takes the customer id before the password, the reverse of the order in which they are
     * assigned below.
     */
    public WinProtocol111(Context context, String customerId, String pass) {
        super(context);
        PID = 111;
        this.mPassword = pass;
        this.mCustomId = customerId;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(PWD, mRequest.getmPassword());
                jsonObject.put(CUSTOMERID, mRequest.getmCustomId());


                // Null or empty values are left out instead of being sent as empty strings.
                if(!TextUtils.isEmpty(mRequest.getmLat())){
                    jsonObject.put("lat",mRequest.getmLat());
                }
                if(!TextUtils.isEmpty(mRequest.getmLon())){
                    jsonObject.put("lon",mRequest.getmLon());
                }

                if(!TextUtils.isEmpty(mRequest.getProxiedStoreCustomerId())){
                    jsonObject.put("proxiedStoreCustomerId",mRequest.getProxiedStoreCustomerId());
                }
                if(!TextUtils.isEmpty(mRequest.getDriverCustomerId())){
                    jsonObject.put("driverCustomerId",mRequest.getDriverCustomerId());
                }
            } else {
                jsonObject.put(PWD, mPassword);
                jsonObject.put(CUSTOMERID, mCustomId);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the body built so far is returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onResult(int pid, Response resp, String data) {
    }
    @Override
    public int getProtocalType() {
        return GET;
    }
}
