/*
 * Builds the GET request for an SMS verification code, protocol 110, carrying a mobile number and
 * an SMS type. These come either from an M110Request or from separate strings, and the request
 * object is used when present.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M110Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 获取短信验证码
 */
public class WinProtocol110 extends WinProtocolBase {

    private static final String MOBILE = "mobile";
    private static final String SMSTYPE = "smsType";

    private String mMobile;
    private String mSmsType;
    private M110Request mRequest;

    public WinProtocol110(Context context, String mobile, String smsType) {
        super(context);
        PID = 110;
        mMobile = mobile;
        mSmsType = smsType;
    }

    public WinProtocol110(Context context, M110Request request) {
        super(context);
        PID = 110;
        mRequest = request;
    }
    /**
     * Leaves mSmsType null, so the body carries only the mobile key, since org.json drops null
     * values.
     */
    public WinProtocol110(Context context, String mobile) {
        super(context);
        PID = 110;
        mMobile = mobile;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(MOBILE, mRequest.getMobile());
                jsonObject.put(SMSTYPE, mRequest.getSmsType());
            } else {
                jsonObject.put(MOBILE, mMobile);
                jsonObject.put(SMSTYPE, mSmsType);
            }
        } catch (Exception e) {
            // Errors are only logged; the body built so far is returned.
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
