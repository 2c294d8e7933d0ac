/*
 * Builds the GET query for request 758. With an M758Request it sends the user id, brand code and
 * dealer id plus up to four optional filters. Built with only a context, it sends just brandCode
 * "0".
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M758Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p>
 * Description: 查询规格型号信息
 */
public class WinProtocol758 extends WinProtocolBase {

    /**
     * Key names for the user id and brand code; the other keys are written as literals, including
     * the lower-case "dealerid".
     */
    public static final String BRAND_CODE = "brandCode";
    public static final String USER_ID = "userid";

    private M758Request mRequest;

    /**
     * 查询所有商品信息 不过滤
     */
    public WinProtocol758(Context context) {
        super(context);
        PID = 758;
    }

    public WinProtocol758(Context context, M758Request request) {
        super(context);
        PID = 758;
        mRequest = request;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObj.put(USER_ID, mRequest.getUserId());
                jsonObj.put(BRAND_CODE, mRequest.getBrandCode());
                jsonObj.put("dealerid", mRequest.getDealerid());
                // Each of hph, shelfType, storeId and operationType is added only when non-empty,
                // so an unset filter leaves its key out rather than sending an empty string.
                if (!TextUtils.isEmpty(mRequest.getHph())) {
                    jsonObj.put("hph", mRequest.getHph());
                }
                if (!TextUtils.isEmpty(mRequest.getShelfType())) {
                    jsonObj.put("shelfType", mRequest.getShelfType());
                }
                if (!TextUtils.isEmpty(mRequest.getStoreId())) {
                    jsonObj.put("storeId", mRequest.getStoreId());
                }
                if (!TextUtils.isEmpty(mRequest.getOperationType())) {
                    jsonObj.put("operationType", mRequest.getOperationType());
                }
            } else {
                // Reached only through the one-argument constructor; no user or dealer key is
                // sent.
                jsonObj.put(BRAND_CODE, "0");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObj.toString();
    }

    @Override
    public void onResult(int pid, Response response, String extra) {
    }
}
