/*
 * Sends a GET request for protocol 221 with only the user id in its body. The response callback
 * keeps nothing, so the class holds no result.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/** 经销商销量占比查询 */
public class WinProtocol221 extends WinProtocolBase
{
    private String mUserId;

    public WinProtocol221(Context c, String userId)
    {
        super(c);
        PID = 221;
        mUserId = userId;
    }

    @Override
    public void onResult(int pid, Response resp, String url)
    {

    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            // If mUserId is null, Android's JSONObject leaves the key out and the body is {}.
            body.put("userid", mUserId);
        }
        catch (JSONException e)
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
}
