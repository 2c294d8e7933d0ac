/*
 * Builds the GET request for protocol 7312 from a customer id and a pre-order number passed
 * straight to the constructor, with no request model. The response is not handled here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol7312 extends WinProtocolBase
{
    private String mCustomerId;

    private String mPreNumber;
    
    public WinProtocol7312(Context context, String customerId, String preNumber)
    {
        super(context);
        PID = 7312;
        mCustomerId = customerId;
        mPreNumber = preNumber;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // Both keys are put every time getRequestInfo runs; neither value is checked for null
            // or empty.
            object.put("customerId", mCustomerId) ;
            object.put("preOrderNo", mPreNumber);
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
