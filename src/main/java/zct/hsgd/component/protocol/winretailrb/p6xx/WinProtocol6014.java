/*
 * Builds a paged POST request for the store's transaction records. The constructor fixes a page
 * number and a page size, and getPostBody writes them into the JSON body. The reply is decoded as
 * RBResponseData<RecordResponse>, the same type WinProtocol6015 uses.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.RecordResponse;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

//入账记录
public class WinProtocol6014 extends WinProtocolRBBase<RecordResponse> {

    private int mPageNo;
    private int mPageSize;

    /**
     * Values are stored as given with no range check. For example, (1, 20) later yields
     * {"pageNo":1,"pageSize":20}.
     */
    public WinProtocol6014(int pageNo, int pageSize) {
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
        Type type = new TypeToken<RBResponseData<RecordResponse>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6014/v1/getPayStoreTransRecordByStoreId";
    }
}
