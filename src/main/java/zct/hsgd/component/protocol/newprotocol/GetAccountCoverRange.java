/*
 * Requests the list of strings for the area an account covers, posting a customer id and customer
 * type from a caller-built RequestPara.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetAccountCoverRange extends WinServiceAddressProtocolBase<List<String>> {

    private RequestPara mPara;

    public GetAccountCoverRange(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/saler/1114/v5/getAccountCoverRange";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<String>>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // mPara must be non-null because it is dereferenced without a check.
        return mPara.toJson();
    }

    /**
     * The two constants give the values for customerType. An unset int stays 0, so a RequestPara
     * that never sets it is posted as CUSTOMER_TYPE_SR.
     */
    public static class RequestPara {
        public static final int CUSTOMER_TYPE_SR = 0;
        public static final int CUSTOMER_TYPE_DEALER = 1;
        public String customerId;
        public int customerType;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("customerId", customerId);
            ret.addProperty("customerType", customerType);
            return ret;
        }
    }
}
