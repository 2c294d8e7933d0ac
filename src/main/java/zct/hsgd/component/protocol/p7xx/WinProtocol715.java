/*
 * Builds the GET request for protocol 715. The body holds only the product id when a request was
 * supplied, and is "{}" otherwise. The response is not processed here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M715Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol715 extends WinProtocolBase
{
    private M715Request mRequest;
    
    public WinProtocol715(Context context, M715Request request)
    {
        super(context);
        PID = 715;
        mRequest = request;
    }
    
    /**
     * This constructor leaves mRequest null, and getRequestInfo then omits the product id.
     */
    public WinProtocol715(Context context)
    {
        super(context);
        PID = 715;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            if (mRequest != null)
            {
                // "prodId" is the only key this protocol ever sends, and the getter behind it is
                // getProId.
                object.put("prodId", mRequest.getProId());
            }
        } catch (JSONException e)
        {
            WinLog.e(e);
        }
        
        return object.toString();
    }
    
    /**
     * Responses are neither parsed nor stored by this class.
     */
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
