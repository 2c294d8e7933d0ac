/*
 * Requests one store's data a page at a time under protocol 801. The M801Request passed in
 * supplies the store id, page number and page size, and getRequestInfo copies them into a JSON
 * string for a GET call. The reply is not processed in this class.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p8xx.model.M801Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol801 extends WinProtocolBase {
    private M801Request mRequest;

    //请求字段
    private static final String PARAM_STORE_ID = "storeId";
    private static final String PARAM_PAGE_NO = "pageNo";
    private static final String PARAM_PAGE_SIZE = "pageSize";

    public WinProtocol801(Context context, M801Request mRequest) {
        super(context);
        this.mRequest = mRequest;
        this.PID = 801;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null request the method returns an empty object, "{}".
            if (mRequest != null) {
                jsonObject.put(PARAM_STORE_ID, mRequest.getStoreId());
                // Appending "" sends the page number and size as strings, so a page number of 2
                // goes out as "2" rather than 2.
                jsonObject.put(PARAM_PAGE_NO,mRequest.getPageNo()+"");
                jsonObject.put(PARAM_PAGE_SIZE,mRequest.getPageSize()+"");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String data) {

    }
}
