/*
 * Builds the POST body for protocol 152. When an address is given, the address's own JSON becomes
 * the body, and the operation type and an optional customer id are written on top of it. Without a
 * request the body is "{}".
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.M152Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 管理配送地址: 按opType新增/修改/删除一条地址; 地址字段与AddressBook的JSON形式相同.
 */
public class WinProtocol152 extends WinProtocolBase {

    private static final String OPTYPE = "opType";
    private static final String CUSTOMERID = "customerId";

    private M152Request mRequest;

    public WinProtocol152(Context context, M152Request request) {
        super(context);
        PID = 152;
        mRequest = request;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            if (mRequest != null) {
                if (mRequest.getAddress() != null) {
                    // The address JSON replaces the empty object, so its fields sit at the top
                    // level of the body.
                    json = mRequest.getAddress().toJson();
                }
                // Written after the address fields, so an opType key inside the address JSON is
                // overwritten.
                json.put(OPTYPE, mRequest.getOpType());
                // an explicit customer id overrides the one carried by the address
                if (mRequest.getCustomerId() != null) {
                    json.put(CUSTOMERID, mRequest.getCustomerId());
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }
}
