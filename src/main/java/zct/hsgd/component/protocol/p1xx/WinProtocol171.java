/*
 * Builds the GET request for protocol 171 from two values fixed at construction: the customer id,
 * sent under "customerid", and the token.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 获取客户下的员工账号列表; 结果的items数组每项可解析为M171Response.
 */
public class WinProtocol171 extends WinProtocolBase {

    private static final String CUSTOMERID = "customerid";
    private static final String TOKEN = "token";

    private String mUserId;
    private String mToken;

    public WinProtocol171(Context context, String userid, String token) {
        super(context);
        PID = 171;
        mUserId = userid;
        mToken = token;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id or token leaves its key out, as org.json drops null values; an exception
            // is only logged and the keys put so far are sent.
            jsonObject.put(CUSTOMERID, mUserId);
            jsonObject.put(TOKEN, mToken);
        } catch (Exception e) {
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
