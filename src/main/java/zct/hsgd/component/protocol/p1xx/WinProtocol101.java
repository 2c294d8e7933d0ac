/*
 * Builds the GET login request for protocol 101 from either an M101Request or from separate
 * password, user and login type values. In both constructors, login type 2 replaces the user and
 * the password with the device id read from TelephonyManager. getRequestInfo uses the request
 * object when one was given. It then adds a millisecond timestamp and, when the POI switch is on,
 * a filter read from the stored org code.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M101Request;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol101 extends WinProtocolBase {

    /**
     * Set only by the four-argument constructor; it stays 0 when an M101Request is used, and the
     * request's own login type is sent instead.
     */
    private int mLoginType;

    public static final String PWD = "pwd";
    public static final String USER = "user";
    public static final String TIME = "time";
    public static final String LIGINTYPE = "logintype";

    private String mPassword;
    private String mUser;
    private M101Request mRequest;

    public WinProtocol101(Context context, M101Request request) {
        super(context);
        PID = 101;
        mRequest = request;
        // This writes into the caller's request object, so whoever holds it sees the device id as
        // user and password afterwards.
        if (mRequest.getLoginType() == 2) {
            mRequest.setPassword(getIMEI());
            mRequest.setUser(getIMEI());
        }
        // Copied after the type-2 replacement, so getUser and getPassword return the values that
        // are actually sent.
        mPassword = mRequest.getPassword();
        mUser = mRequest.getUser();
    }

    /**
     * Reads the device id through the context kept by the base class; both constructors call this
     * twice on login type 2.
     */
    protected String getIMEI() {
        TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return phoneMgr.getDeviceId();

    }

    public WinProtocol101(Context context, String password, String username, int loginType) {
        super(context);
        PID = 101;
        if (loginType == 2) {
            mPassword = getIMEI();
            mUser = getIMEI();
        } else {
            mPassword = password;
            mUser = username;
        }
        mLoginType = loginType;

    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(PWD, mRequest.getPassword());
                jsonObject.put(USER, mRequest.getUser());
                // The login type is sent as a string, for example 2 becomes "2".
                jsonObject.put(LIGINTYPE, String.valueOf(mRequest.getLoginType()));
            } else {
                jsonObject.put(PWD, mPassword);
                jsonObject.put(USER, mUser);
                jsonObject.put(LIGINTYPE, String.valueOf(mLoginType));
            }
            // The timestamp is taken fresh each time the body is built, on either path.
            jsonObject.put(TIME, getSystemTime());
            if(UtilsConfigProperties.getPoiSwitch()){
                // The filter is looked up in shared storage under key_org_code through the
                // application context, not through mContext.
                jsonObject.put("filter", WinBaseShared.getShared(WinBase.getApplicationContext(),"key_org_code"));
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    protected String getSystemTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String getUser() {
        return mUser;
    }

    public String getPassword() {
        return mPassword;
    }

    @Override
    public void onResult(int pid, Response resp, String module) {
    }
    @Override
    public int getProtocalType() {
        return GET;
    }
}
