/*
 * Builds the GET request for protocol 7311 from an M7311Request: a paged query by customer,
 * pre-order number, mobile and date range. A null request sends "{}", and the response is not
 * handled here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7311Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol7311 extends WinProtocolBase
{
    private M7311Request mRequest;
    
    public WinProtocol7311(Context context, M7311Request request)
    {
        super(context);
        PID = 7311;
        mRequest = request;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            if(mRequest != null){
                // All seven keys are put unconditionally whenever a request is present; startDate
                // and endDate come from getStartData and getEndData.
                object.put("customerId", mRequest.getUserId());
                object.put("currentPageNo", mRequest.getCurrentPageNo());
                object.put("pageSize", mRequest.getPageSize());
                object.put("preOrderNo", mRequest.getPreOrderNo());
                object.put("srMobile", mRequest.getSrMobile());
                object.put("startDate", mRequest.getStartData());
                object.put("endDate", mRequest.getEndData());
            }

        } catch (JSONException e)
        {
            WinLog.e(e);
        }
        
        return object.toString();
    }
    
    @Override
    public void onResult(int pid, Response response, String taskId)
    {
        
    }
    
    @Override
    public int getProtocalType()
    {
        return GET;
    }
    
}
