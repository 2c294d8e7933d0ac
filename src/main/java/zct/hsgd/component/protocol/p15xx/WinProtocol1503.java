/*
 * Builds the GET request body for protocol 1503: a JSON object that carries the customer id only
 * when one was supplied. The result callback does nothing.
 */
package zct.hsgd.component.protocol.p15xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol1503 extends WinProtocolBase {

    private static final String CUSTOMERID = "customerId";

    private String mCustomId;

    /**
     * Chains to the one-argument constructor first, so PID is already set when the customer id is
     * stored.
     */
    public WinProtocol1503(Context context, String customId) {
        this(context);
        mCustomId = customId;
    }

    public WinProtocol1503(Context context) {
        super(context);
        PID = 1503;
    }

    @Override
    public String getRequestInfo() {

        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id leaves the object without keys, so the body is "{}".
            if (!TextUtils.isEmpty(mCustomId)) {
                jsonObject.put(CUSTOMERID, mCustomId);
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
