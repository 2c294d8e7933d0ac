/*
 * Looks up bank branches by agent bank code, bank name and city, with ordering and paging, and
 * returns a list of BankBranchVO. Every filter travels as a string in a POST body built by
 * RequestPara.toJson.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newdatamodle.BankBranchVO;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindBankBranchList extends WinServiceAddressProtocolBase<List<BankBranchVO>> {
    private RequestPara mPara;

    public FindBankBranchList(FindBankBranchList.RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/bank/security/1612/v1/findBankBranchList";
    }


    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return mPara.toJson();
        }
        // Returns null rather than an empty JSON object when no parameters were given.
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<BankBranchVO>>>() {
        }.getType();
    }

    public static class RequestPara {
        public String agentBankCode;
        public String bankName;
        public String cityName;
        public String orderBy;
        /**
         * pageNo and pageSize are strings, so they are sent as JSON text such as "1" and "20", not
         * as numbers.
         */
        public String pageNo;
        public String pageSize;

        /**
         * Each key matches its field name, and an unset field becomes JSON null.
         */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("agentBankCode", agentBankCode);
            jsonObject.addProperty("bankName", bankName);
            jsonObject.addProperty("cityName", cityName);
            jsonObject.addProperty("orderBy", orderBy);
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("pageSize", pageSize);
            return jsonObject;
        }

    }
}
