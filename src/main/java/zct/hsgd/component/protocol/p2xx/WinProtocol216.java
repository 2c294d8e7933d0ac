/*
 * Builds a GET request for protocol 216 whose body holds only the user id, under the key userid.
 * The response callback keeps nothing, so the class carries no result state.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 省公司分品线销售金额占比
 */
public class WinProtocol216 extends WinProtocolBase
{
    private String mUserId;
    /**
     * Public, so other classes can read the body key name.
     */
    public static final String USER_ID = "userid";

    public WinProtocol216(Context context, String userId)
    {
        super(context);
        PID = 216;
        mUserId = userId;
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            // A null user id drops the key, because Android's JSONObject removes null mappings;
            // the body is then {}.
            body.put(USER_ID, mUserId);
        }
        catch (Exception e)
        {
            WinLog.e(e);
        }

        return body.toString();
    }

    @Override
    public int getProtocalType()
    {
        return GET;
    }

    @Override
    public void onResult(int pid, Response resp, String url)
    {

    }
}
