/*
 * Turns an M217Request into the GET body for protocol 217, copying its user id, time type, start
 * and end dates, area code and page under the key constants declared here. The request object is
 * kept by reference and read only when getRequestInfo runs, so changes made to it before then are
 * sent. The response callback keeps nothing.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M217Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol217 extends WinProtocolBase
{

    public static final String USER_ID = "userid";
    public static final String TIME_TYPE = "timeType";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String AREA_CODE = "areaCode";
    public static final String PAGE = "page";
    private M217Request mRequest;

    public WinProtocol217(Context context, M217Request request)
    {
        super(context);
        PID = 217;
        mRequest = request;
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            // Catching Exception rather than only JSONException means a failing getter or a null
            // request is also logged. In that case the body built so far is returned.
            body.put(USER_ID, mRequest.getUserId());
            body.put(TIME_TYPE, mRequest.getTimeType());
            body.put(START_DATE, mRequest.getStartDate());
            body.put(END_DATE, mRequest.getEndDate());
            body.put(AREA_CODE, mRequest.getAreaCode());
            body.put(PAGE, mRequest.getPage());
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
