/*
 * Builds the GET request for protocol 7313 from an M7313Request: a paged query by customer,
 * sub-customer, pre-order number, mobile, status, saler and filter type. A null request sends
 * "{}", and the response is not processed here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7313Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol7313 extends WinProtocolBase
{
    private M7313Request mRequest;
    
    public WinProtocol7313(Context context, M7313Request request)
    {
        super(context);
        PID = 7313;
        mRequest = request;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            if(mRequest != null){
                // Every field is put unconditionally: status is sent even when negative, and
                // unlike protocol 731 there is no totals or radius branch.
                object.put("customerId", mRequest.getUserId());
                object.put("subSrCustomerId", mRequest.getSubSrCustomerId());
                object.put("currentPageNo", mRequest.getCurrentPageNo());
                object.put("pageSize", mRequest.getPageSize());
                object.put("preOrderNo", mRequest.getPreOrderNo());
                object.put("srMobile", mRequest.getSrMobile());
                object.put("status", mRequest.getStatus());
                object.put("salerId", mRequest.getSalerId());
                object.put("filterTyper",mRequest.getFilterType());
            }

        } catch (JSONException e)
        {
            // A failed put leaves the earlier keys in the returned body.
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
