/*
 * Builds the GET request for the paged article list of protocol 187 from values set through the
 * setters before sending. Each setter only stores its string, so a value never set is simply
 * absent from the body.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 文章列表(按类型分页); 结果含count和articles, 由M187Result或M187ResultForUgc解析.
 * 用户ID只在登录后设置, 未设置时不发送.
 */
public class WinProtocol187 extends WinProtocolBase {

    private static final String USERID = "userid";
    private static final String TYPE = "type";
    private static final String PAGE = "page";

    private String mUserid;
    private String mType;
    private String mPage;

    public WinProtocol187(Context context) {
        super(context);
        PID = 187;
    }

    public void setmUserid(String userid) {
        mUserid = userid;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setPage(String page) {
        // Page number as a string, sent unchanged; no default page is filled in here.
        mPage = page;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            // put with a null value leaves the key out
            json.put(USERID, mUserid);
            json.put(TYPE, mType);
            json.put(PAGE, mPage);
        } catch (Exception e) {
            // Logged only; the keys put before the failure are still sent.
            WinLog.e(e);
        }
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }
}
