/*
 * Builds a paged POST request for the store's withdrawal records and differs from WinProtocol6014
 * only in its URL. The page number and size are captured once in the constructor and written into
 * each body as JSON numbers.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.RecordResponse;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

//提现记录
public class WinProtocol6015 extends WinProtocolRBBase<RecordResponse> {

    private int mPageNo;
    private int mPageSize;

    /**
     * No bounds are enforced, so zero or negative values are sent unchanged.
     */
    public WinProtocol6015(int pageNo, int pageSize) {
        mPageNo = pageNo;
        mPageSize = pageSize;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        obj.addProperty("pageNo", mPageNo);
        obj.addProperty("pageSize", mPageSize);
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        // The result shares RecordResponse with the transaction-record call.
        Type type = new TypeToken<RBResponseData<RecordResponse>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6015/v1/getPayWithdrawalsByStoreId";
    }
}
