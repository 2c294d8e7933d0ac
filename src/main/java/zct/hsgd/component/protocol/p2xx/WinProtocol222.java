/*
 * Builds the GET body for protocol 222 from an M22XBrandRequest, the same request type used by 223
 * and 224. User id, query type, time type and page are always put. Start date, end date and area
 * code are added only when non-empty, so the server sees them as absent rather than blank. The
 * request object is read when the body is built, and the response callback keeps nothing.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M22XBrandRequest;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 经销商分品线销售金额占比
 */
public class WinProtocol222 extends WinProtocolBase
{
    private M22XBrandRequest mRequest;

    public WinProtocol222(Context context, M22XBrandRequest request)
    {
        super(context);
        PID = 222;
        mRequest = request;
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("userid", mRequest.getUserId());
            body.put("queryType", mRequest.getQueryType());
            body.put("timeType", mRequest.getTimeType());
            // TextUtils.isEmpty is true for both null and "", e.g. an empty area code sends no
            // areaCode key at all.
            if (!TextUtils.isEmpty(mRequest.getStartDate()))
            {
                body.put("startDate", mRequest.getStartDate());
            }
            if (!TextUtils.isEmpty(mRequest.getEndDate()))
            {
                body.put("endDate", mRequest.getEndDate());
            }
            if (!TextUtils.isEmpty(mRequest.getAreaCode()))
            {
                body.put("areaCode", mRequest.getAreaCode());
            }
            body.put("page", mRequest.getPage());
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

    @Override
    public void onResult(int pid, Response resp, String url)
    {

    }
}
