/*
 * Builds the body for request 759, sent with the POST type. It holds a user id, an isSale value
 * and productUnitList, an array with one {"prodId": id} object per product id. The values come
 * either from an M759Request or from the second constructor's user id, isSale and list, and a null
 * mRequest decides which path runs.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M759Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol759 extends WinProtocolBase {


    private M759Request mRequest;
    private String mUserId;
    private String mIsSale;
    /**
     * Held by reference, so changes the caller makes to the list before the body is built are
     * included.
     */
    private List<String> mProdList;

    public WinProtocol759(Context context, M759Request request) {
        super(context);
        PID = 759;
        mRequest = request;
    }
    public WinProtocol759(Context context, String userId, String isSale, List<String> prodList) {
        super(context);
        PID = 759;
        mUserId = userId;
        mIsSale = isSale;
        mProdList = prodList;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (mRequest != null) {
                jsonObj.put("userid", mRequest.getUserId());
                jsonObj.put("isSale", mRequest.getIsSale());
                // Ids are wrapped in order and duplicates are kept, so ["A", "B", "A"] becomes
                // three objects. A null list still sends productUnitList, as an empty array,
                // rather than omitting it.
                JSONArray mArray = new JSONArray();
                List<String> mArrayList = mRequest.getProdList();
                if (mArrayList != null) {
                    for (String info : mArrayList) {
                        JSONObject jsonProdId = new JSONObject();
                        jsonProdId.put("prodId", info);
                        mArray.put(jsonProdId);
                    }
                }
                jsonObj.put("productUnitList", mArray);
            } else {
                jsonObj.put("userid", mUserId);
                jsonObj.put("isSale", mIsSale);
                // Same shape as the request path; a null userid or isSale drops that key instead
                // of sending null.
                JSONArray mArray = new JSONArray();
                if (mProdList != null ){
                    for (String info : mProdList) {
                        JSONObject jsonProdId = new JSONObject();
                        jsonProdId.put("prodId", info);
                        mArray.put(jsonProdId);
                    }
                }
                jsonObj.put("productUnitList", mArray);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return jsonObj.toString();
    }

    @Override
    public int getProtocalType() {
        // This protocol uses POST, like 756.
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }


}
