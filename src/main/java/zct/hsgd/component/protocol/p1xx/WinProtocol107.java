/*
 * Builds the GET password-change request for protocol 107 from either an M107Request or from
 * separate customer id, old password, new password and optional role code. getRequestInfo uses the
 * request object when one was given, and puts the same four keys on either path.
 * getHashedNewPassword returns the new password captured in the constructor.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M107Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 修改帐号密码
 */
public class WinProtocol107 extends WinProtocolBase {

    private static final String PWD = "pwd";
    private static final String ROLECODE = "roleCode";
    private static final String NEWPWD = "newPwd";
    private String mPassword;
    private String mNewPassword;
    private String mCustomId;
    private M107Request mRequest;
    private static final String CUSTOMERID = "customerId";

    public WinProtocol107(Context context, String customId, String password, String newPassword) {
        // Chains with a null role code, so roleCode is absent from the body.
        this(context, customId, password, newPassword, null);
    }

    public WinProtocol107(Context context, String customId, String password, String newPassword, String roleCode) {
        super(context);
        PID = 107;
        this.mPassword = password;
        this.mCustomId = customId;
        this.mNewPassword = newPassword;
        this.mRoleCode = roleCode;
    }

    /**
     * Declared after the constructors, but assigned only by the five-argument one.
     */
    private String mRoleCode;

    public WinProtocol107(Context context, M107Request request) {
        super(context);
        PID = 107;
        this.mRequest = request;
        // Only the new password is copied. A later change to it on the request shows up in the
        // body but not in getHashedNewPassword.
        mNewPassword = mRequest.getNewPassword();
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(PWD, mRequest.getPassword());
                jsonObject.put(NEWPWD, mRequest.getNewPassword());
                jsonObject.put(CUSTOMERID, mRequest.getCustomId());
                jsonObject.put(ROLECODE, mRequest.getRoleCode());
            } else {
                jsonObject.put(PWD, mPassword);
                jsonObject.put(NEWPWD, mNewPassword);
                jsonObject.put(CUSTOMERID, mCustomId);
                jsonObject.put(ROLECODE, mRoleCode);
            }
        } catch (Exception e) {
            // Errors are only logged; the body built so far is returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    public String getHashedNewPassword() {
        return mNewPassword;
    }

    @Override
    public void onResult(int pid, Response resp, String data) {
    }
    @Override
    public int getProtocalType() {
        return GET;
    }
}
