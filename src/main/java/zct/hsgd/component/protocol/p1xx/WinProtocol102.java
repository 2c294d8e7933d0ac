/*
 * Builds the GET registration request for protocol 102 from either an M102Request or from separate
 * password, user and optional isvalidation values. Each constructor reads the message channel from
 * the MSG_CHANNEL property and stores it in the request object or in mMsgChannel. getRequestInfo
 * uses the request object when one was given. It includes isvalidation, and the SMS code on the
 * request path only, just when they are non-empty, and then adds pwc set to "1".
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M102Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 注册接口
 */
public class WinProtocol102 extends WinProtocolBase {

    private String mPassword;
    private String mUser;

    /**
     * pwc is put with the constant value "1" after either branch.
     */
    private static final String PWC = "pwc";
    private static final String PWD = "pwd";
    private static final String USER = "user";
    private static final String ISVALIDATION="isvalidation";
    /**
     * Set only by the constructor that takes isvalidation; otherwise it stays null and is left out
     * of the body.
     */
    private String mIsvalidation;
    private M102Request mRequest;
    private static final String MSGCHANNEL = "msgchl";
    /**
     * Used only when no M102Request was given; the request path sends the channel stored on the
     * request.
     */
    private String mMsgChannel;
    private static final String SMSCODE = "smsCode";

    /** MD5的字符串长度 */
    public static final int MD5_LENGTH = 32;

    /** SHA1的字符串长度 */
    public static final int SHA1_LENGTH = 40;


    /**
     * 参数结构体
     */
    public static class RequestPara {}

    public WinProtocol102(Context context, M102Request request) {
        super(context);
        PID = 102;
        mRequest=request;
        // Overwrites any channel the caller already set on its request object.
        mRequest.setMsgChannel(
                WinProperty.getInstance().getParameter("MSG_CHANNEL"));
        // Copied so that getUser and getPassword work on every construction path.
        this.mPassword = mRequest.getPassword();
        this.mUser = mRequest.getUser();
    }

    public WinProtocol102(Context context, String password, String username) {
        super(context);
        PID = 102;
        this.mPassword = password;
        this.mUser = username;
        mMsgChannel= WinProperty.getInstance().getParameter("MSG_CHANNEL");
    }
    public WinProtocol102(Context context, String password, String username,String isvalidation) {
        super(context);
        PID = 102;
        this.mPassword = password;
        this.mUser = username;
        this.mIsvalidation=isvalidation;
        mMsgChannel= WinProperty.getInstance().getParameter("MSG_CHANNEL");
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObject.put(PWD, mRequest.getPassword());
                jsonObject.put(USER, mRequest.getUser());
                jsonObject.put(MSGCHANNEL,mRequest.getMsgChannel());
                // Null or empty values are left out rather than sent as empty strings.
                if(!TextUtils.isEmpty(mRequest.getIsvalidation())){
                    jsonObject.put(ISVALIDATION,mRequest.getIsvalidation());
                }
                if(!TextUtils.isEmpty(mRequest.getSmsCode())){
                    jsonObject.put(SMSCODE,mRequest.getSmsCode());
                }
            } else {
                jsonObject.put(PWD, mPassword);
                jsonObject.put(USER, mUser);
                jsonObject.put(MSGCHANNEL,mMsgChannel);
                if(!TextUtils.isEmpty(mIsvalidation)){
                    jsonObject.put(ISVALIDATION,mIsvalidation);
                }
            }
            jsonObject.put(PWC, "1");
        } catch (Exception e) {
            // Errors are only logged; the body built so far is returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    public String getUser() {
        return mUser;
    }

    public String getPassword() {
        return mPassword;
    }

    @Override
    public void onResult(int pid, Response resp, String data) {

    }

    @Override
    public int getProtocalType() {
        return GET;
    }
}
