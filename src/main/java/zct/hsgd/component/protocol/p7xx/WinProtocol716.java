/*
 * Builds the GET request for protocol 716 from an M716Request. The body carries category code and
 * type, store id, paging, an optional brand code and the sort type. The response is not handled
 * here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M716Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol716 extends WinProtocolBase
{
    private M716Request mRequest;
    
    public WinProtocol716(Context context, M716Request request)
    {
        super(context);
        PID = 716;
        mRequest = request;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // mRequest is read without a null check, so the request passed to the constructor must
            // be non-null for getRequestInfo to complete.
            object.put("cateCode", mRequest.getCateCode());
            object.put("cateType", mRequest.getCateType());
            object.put("storeId", mRequest.getStoreId());
            // Page values are sent as strings by concatenating with "", so page 2 becomes "2"
            // rather than the number 2.
            object.put("pageNo", "" + mRequest.getPageNo());
            object.put("pageSize", "" + mRequest.getPageSize());
            // brandCode is the only optional key: null or "" leaves it out, and the rest are put
            // unconditionally.
            if(!TextUtils.isEmpty(mRequest.getBrandCode())){
                object.put("brandCode", mRequest.getBrandCode());
            }
            object.put("sortType", mRequest.getSortType());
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
