/*
 * Sends the prodId and relDealerId of an M798Request as the protocol 798 body over GET.
 * getRequestInfo reads mRequest at call time, so the setter can swap the request on the same
 * instance before the body is built.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M798Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol798 extends WinProtocolBase{
    private M798Request mRequest;

    public WinProtocol798(Context context, M798Request request) {
        super(context);
        mRequest = request;
        PID = 798;

    }

    public M798Request getRequest() {
        return mRequest;
    }

    public void setRequest(M798Request mRequest) {
        this.mRequest = mRequest;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();

        try{
            // The current request must be non-null here, because its getters are read directly.
            json.put("prodId",mRequest.getProId());
            json.put("relDealerId",mRequest.getRelDealerId());
        }catch(JSONException e){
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
