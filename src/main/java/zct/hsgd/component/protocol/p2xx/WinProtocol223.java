/*
 * Builds the GET body for protocol 223 from an M22XBrandRequest, like 222 but without a time type.
 * User id, query type and page are always put; start date, end date and area code are added only
 * when non-empty. The response callback keeps nothing.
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

/** 经销商采点分品线业绩信息查询：按日周月度对比 */
public class WinProtocol223 extends WinProtocolBase
{

    private M22XBrandRequest mRequest;

    public WinProtocol223(Context context, M22XBrandRequest request)
    {
        super(context);
        PID = 223;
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
            // Null or empty dates are omitted, so a request without a range sends only userid,
            // queryType, page and any area code.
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
            // The page is put whatever value the request holds.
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
