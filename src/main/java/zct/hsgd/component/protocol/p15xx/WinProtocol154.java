/*
 * Builds the GET request body for protocol 154 from a customer id, an action string and an
 * optional M1504Request. The profile fields of that request are copied one by one into a flat JSON
 * object. The full constructor chains to the one-argument constructor, which sets PID, so PID is
 * already 154 when getRequestInfo reads it. The result callback is empty.
 */
package zct.hsgd.component.protocol.p15xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p15xx.model.M1504Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

/**
 * 业务微信绑定微凡盟账号创建
 */
public class WinProtocol154 extends WinProtocolBase {

    private M1504Request mRequest;
    private String mCustomerId;
    private String mActionType;

    public WinProtocol154(Context context, String customerId, M1504Request request, String actionType) {
        this(context);
        mRequest = request;
        mActionType = actionType;
        mCustomerId = customerId;
    }

    public WinProtocol154(Context context) {
        super(context);
        PID = 154;
    }

    @Override
    public String getRequestInfo() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", mActionType);
            jsonObject.put("customerId", mCustomerId);
            // The type field repeats the protocol id, so it is sent as the number 154.
            jsonObject.put("type", PID);
            // Without a request the body carries only action, customerId and type. With org.json,
            // putting a null value removes the key, so null fields do not appear at all.
            if (null != mRequest) {
                jsonObject.put("openid", mRequest.getOpenid());
                jsonObject.put("nickname", mRequest.getNickname());
                jsonObject.put("sex", mRequest.getSex());
                jsonObject.put("province", mRequest.getProvince());
                jsonObject.put("city", mRequest.getCity());
                jsonObject.put("country", mRequest.getCountry());
                jsonObject.put("headimgurl", mRequest.getHeadimgurl());
                jsonObject.put("privilege", mRequest.getPrivilege());
                jsonObject.put("unionid", mRequest.getUnionid());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onResult(int pid, Response resp, String response) {

    }

    @Override
    public int getProtocalType() {
        return GET;
    }
}
