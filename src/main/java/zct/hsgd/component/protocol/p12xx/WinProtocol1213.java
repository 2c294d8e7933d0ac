/*
 * Builds request 1213, a paged list query. getRequestInfo copies six values from the stored model
 * into JSON under fixed keys: user id, type, page number, page size, sort choice and task type.
 * getProtocalType marks the call as GET.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1213Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol1213 extends WinProtocolBase {
    private static final String USER_ID = "userId";
    private static final String TYPE = "type";
    private static final String PAGENO = "pageNo";
    private static final String PAGESIZE = "pageSize";
    /**
     * The sort value from getSortType is sent under the key orderCreatedSort, not under a key
     * named sort.
     */
    private static final String SORT = "orderCreatedSort";
    /**
     * TASK_TYPR holds the key taskType.
     */
    private static final String TASK_TYPR = "taskType";
    private M1213Request mRequest;

    public WinProtocol1213(Context context, M1213Request request) {
        super(context);
        mRequest = request;
        PID = 1213;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(USER_ID, mRequest.getUserId());
            jsonObject.put(TYPE, mRequest.getType());
            // Page values are passed through as the model returns them. Nothing here checks their
            // range or order.
            jsonObject.put(PAGENO, mRequest.getPageNo());
            jsonObject.put(PAGESIZE, mRequest.getPageSize());
            jsonObject.put(SORT, mRequest.getSortType());
            jsonObject.put(TASK_TYPR, mRequest.getTaskType());
        } catch (JSONException e) {
            // The trace goes to standard error rather than WinLog. Whatever keys were already put
            // are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String rawResponse) {

    }

}
