/*
 * Fetches a ContractList from the contract service, filtered by the single contractStatus value
 * that the caller sets in RequestPara and posts as JSON.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ContractList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetContractAddress extends WinServiceAddressProtocolBase<ContractList> {
    private RequestPara mPara;

    public GetContractAddress(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/contract/11661/v2/getContractAddress";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ContractList>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // Requires a non-null mPara; unlike some sibling requests, there is no empty-body
        // fallback.
        return mPara.toJson();
    }

    public static class RequestPara {
        /**
         * Left unset, it stays 0 and is posted as {"contractStatus":0}.
         */
        public int contractStatus;

        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("contractStatus", contractStatus);
            return ret;
        }
    }
}
