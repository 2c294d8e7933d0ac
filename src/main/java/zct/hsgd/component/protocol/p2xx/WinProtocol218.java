/*
 * Builds the GET body for protocol 218 from an M218Request: user id, time type, a single unit date
 * in place of a start and end range, area code and page. The request object is read when
 * getRequestInfo runs, not copied in the constructor, and the response callback keeps nothing.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M218Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol218 extends WinProtocolBase
{

    public static final String USER_ID = "userid";
    public static final String TIME_TYPE = "timeType";
    public static final String UNIT_DATE = "unitDate";
    public static final String AREA_CODE = "areaCode";
    public static final String PAGE = "page";
    private M218Request mRequest;

    public WinProtocol218(Context context, M218Request request)
    {
        super(context);
        PID = 218;
        mRequest = request;
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            // A null getter value removes its key through Android's JSONObject. Any exception
            // stops the filling, is logged, and leaves the partial body to be returned.
            body.put(USER_ID, mRequest.getUserId());
            body.put(TIME_TYPE, mRequest.getTimeType());
            body.put(UNIT_DATE, mRequest.getUnitDate());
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
