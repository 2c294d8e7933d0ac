/*
 * Builds the POST body for protocol 7091 from an M7091Request, carrying order data alongside a
 * nested value under "data_709". getRequestInfo delegates to m7091Req2Json and stringifies the
 * result; the response is ignored here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7091Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol7091 extends WinProtocolBase
{
    private M7091Request mReq;

    public WinProtocol7091(Context context, M7091Request req)
    {
        super(context);
        PID = 7091;
        mReq = req;
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // A JSONException skips this assignment and leaves the empty object, so a failed build
            // sends "{}".
            object = m7091Req2Json(mReq);

        } catch (JSONException e)
        {
            WinLog.e(e);
        }

        return object.toString();
    }

    private JSONObject m7091Req2Json(M7091Request req) throws JSONException
    {
        JSONObject object = new JSONObject();
        object.put("srMobile",req.getSrMobile());
        object.put("proxiedStoreCustomerId",req.getProxiedStoreCustomerId());
        // The key is spelled "offLineOrderType", with a capital L, while the getter is
        // getOfflineOrderType.
        object.put("offLineOrderType",req.getOfflineOrderType());
        object.put("driverCustomerId",req.getDriverCustomerId());
        object.put("warehouseId",req.getWarehouseId());
        object.put("data",req.getData());
        object.put("data_709",req.getData709());
        // taskId, mortgageNo and mortgageAmount are the only optional keys: null or "" omits them,
        // and every other key in this method is put unconditionally.
        if(!TextUtils.isEmpty(req.getTaskId())){
            object.put("taskId",req.getTaskId());
        }
        object.put("isDriverOrder",req.getDriverOrder());
        object.put("warehouseName",req.getWareHouseName());
        object.put("sfa",req.getSfaParams());

        if(!TextUtils.isEmpty(req.getMortgageNo())){
            object.put("mortgageNo",req.getMortgageNo());
        }
        if(!TextUtils.isEmpty(req.getMortgageAmount())){
            object.put("mortgageAmount",req.getMortgageAmount());
        }
        return object;
    }

    @Override
    public void onResult(int pid, Response response, String taskId)
    {
    }

    @Override
    public int getProtocalType()
    {
        // POST, the same as protocol 709.
        return POST;
    }

}
