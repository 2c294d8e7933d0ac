/*
 * Copies seven fields of an M789Request into the protocol 789 JSON body: status, smDid,
 * customerId, phone, code, pkg and grp. It is sent as a GET, and onResult is empty.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M789Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 手机二维码情景 UUID码经销商扫码上报
 */
public class WinProtocol789 extends WinProtocolBase {
    private M789Request mRequest;
    public WinProtocol789(Context context, M789Request request){
        super(context);
        PID = 789;
        this.mRequest=request;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {


            // All seven keys are put unconditionally, so only a null getter value keeps a key out.
            // The request passed to the constructor must be non-null. A JSONException is logged
            // and the partial body is returned.
            json.put("status", mRequest.getmStatus());
            json.put("smDid", mRequest.getmSmdid());
            json.put("customerId", mRequest.getmCustomerId());
            json.put("phone", mRequest.getmPhone());
            json.put("code", mRequest.getmCode());
            json.put("pkg", mRequest.getmPkg());
            json.put("grp", mRequest.getmGrp());
        }
        catch (JSONException e) {
            WinLog.e(e);
        }
        return json.toString();
    }
    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String errorMsg) {

    }


}
