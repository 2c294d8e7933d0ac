/*
 * Requests the store's management information by POST with an empty JSON body and parses the reply
 * as RBResponseData wrapping GetStoreMessageDataPojo. The request param carries no fields, so
 * every request sent through this class is the same.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.winretailrb.modle.GetStoreMessageDataPojo;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/*
* 获取门店信息
* */
public class WinGetStoreMessageProtocol extends WinProtocolRBBase<GetStoreMessageDataPojo> {
    private GetStoreMessageRequestParams mParams;


    /**
     * getParams builds a new empty JsonObject on each call, so the body is always {}.
     */
    public static class GetStoreMessageRequestParams {
        public JsonObject getParams() {
            JsonObject object = new JsonObject();

            return object;
        }

    }


    public WinGetStoreMessageProtocol(GetStoreMessageRequestParams param) {
        this.mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // TypeToken keeps the generic type so Gson can fill GetStoreMessageDataPojo inside the
        // envelope.
        return new TypeToken<RBResponseData<GetStoreMessageDataPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/store/1048/v1/getStoreManageInfo";
    }
}
