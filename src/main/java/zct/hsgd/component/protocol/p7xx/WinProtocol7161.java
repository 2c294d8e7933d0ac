/*
 * Builds the GET request for protocol 7161 from an M7161Request. It sends the store and product
 * ids, plus the category type and code when they are set. A null request yields "{}", and the
 * response is not processed here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7161Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol7161 extends WinProtocolBase
{
    private M7161Request mRequest;
    
    public WinProtocol7161(Context context, M7161Request request)
    {
        super(context);
        PID = 7161;
        mRequest = request;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            if(mRequest != null){
                object.put("storeId", mRequest.getStoreId());
                object.put("prodId",mRequest.getProdId());
                int cateType = mRequest.getCateType();
                // Zero counts as unset: a cateType of 0 leaves the key out, while any other value,
                // such as 3, is sent as the number 3.
                if(cateType != 0){
                    object.put("cateType",cateType);
                }
                String cateCode = mRequest.getCateCode();
                // Null and "" category codes are both omitted.
                if(!TextUtils.isEmpty(cateCode)){
                    object.put("cateCode",cateCode);
                }
            }

        } catch (JSONException e)
        {
            // Because puts modify object in place, a failure keeps the keys already written in the
            // returned body.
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
