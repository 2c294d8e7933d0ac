/*
 * Builds the request body for protocol 1314 as a JSON object holding a user id, a product id and
 * an activity id, all taken from the M1314Request passed at construction, and marks the call as a
 * GET.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M1314Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * [添加订单中商品来源]协议处理</br>
 * <p/>
 * 该协议处理类，属于协议接口处理层，仅对该协议进行参数组装以及结果解析<br/>
 * 该协议提供dispatch Json解析{@link WinProtocol1314#onResult(int,
 * Response, String)}/>
 * </p>
 */
public class WinProtocol1314 extends WinProtocolBase {
    private M1314Request mRequest;

    public WinProtocol1314(Context context, M1314Request request) {
        super(context);
        PID = 1314;

        mRequest = request;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With no request the body is the empty object "{}"; a JSONException is only logged,
            // so the text returned holds whatever keys were put before it.
            if (mRequest != null) {
                jsonObject.put("userId", mRequest.getUserId());
                jsonObject.put("prodId", mRequest.getProdId());
                jsonObject.put("activityId", mRequest.getActivityId());
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String url) {

    }
}
