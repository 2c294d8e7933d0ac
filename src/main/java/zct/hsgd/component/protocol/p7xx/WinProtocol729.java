/*
 * Builds the GET request for protocol 729 from a city code, bank code and keyword. With no request
 * the body is "{}". The response is ignored here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M729Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol729 extends WinProtocolBase
{
    /**
     * JSON key names written by requestToJson.
     */
    private final static String CITYCODE = "cityCode";
    private final static String BANKCODE = "bankCode";
    private final static String KEYWORD = "keyword";

    private M729Request mRequest;

    /**
     * Leaves mRequest null, which makes getRequestInfo send an empty object.
     */
    public WinProtocol729(Context context)
    {
        super(context);
        this.PID = 729;
    }
    
    public WinProtocol729(Context context, M729Request mRequest)
    {
        super(context);
        this.PID = 729;
        this.mRequest = mRequest;
    }
    
    /**
     * All three keys are put unconditionally. A JSONException is caught here and printed, rather
     * than passed to WinLog as in the other protocols in this package, and whatever was written
     * before it is still returned.
     */
    private JSONObject requestToJson(M729Request request)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(CITYCODE, request.getCityCode());
            jsonObject.put(BANKCODE, request.getBankCode());
            jsonObject.put(KEYWORD, request.getKeyWord());

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject jsonObject;
        if(mRequest != null)
        {
            jsonObject = requestToJson(mRequest);
        }else 
        {
            jsonObject = new JSONObject();
        }
        return jsonObject.toString();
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
