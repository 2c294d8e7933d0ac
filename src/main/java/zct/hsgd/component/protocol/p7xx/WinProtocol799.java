/*
 * Protocol 799 takes no parameters: getRequestInfo always returns the empty object "{}". The PID
 * is 799, the method is GET, and onResult does nothing.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

/**
 *
 * winApp 用户发起提车选择后解除排单
 */
public class WinProtocol799 extends WinProtocolBase {
    public WinProtocol799(Context context){
        super(context);
        PID = 799;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }
}
