/*
 * Submits updated bank account details. The caller fills RequestPara, toJson copies every field
 * under a key of the same name, and the response data is read as an untyped Object.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ModifyCrmOrgBank extends WinServiceAddressProtocolBase<Object> {
    private RequestPara mPara;

    public ModifyCrmOrgBank(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/bank/1613/v1/modifyCrmOrgBank";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // There is no null check, so an instance built with a null RequestPara throws when the
        // body is built.
        return mPara.toJson();
    }

    public static class RequestPara {
        public String bid;
        public String bankBranchCode;
        public String bankBranchName;
        public String bankCardNum;
        public String bankCardUrl;
        public String bankCode;
        public String bankName;
        public String bankRegionCode;
        public String bankRegionName;
        public String bankSmartCode;
        public String payee;

        /**
         * These fields are added in toJson under the same key names. Any new field here needs a
         * matching addProperty line, or it is never sent.
         */
        public String bankIdentityId;
        public String bankMobile;

        /**
         * All thirteen fields are strings and each one is always written. Any field left unset
         * reaches the server as JSON null rather than being left out, so a partial RequestPara
         * sends nulls for the missing bank details.
         */
        public JsonObject toJson() {
            JsonObject ret = new JsonObject();
            ret.addProperty("bid", bid);
            ret.addProperty("bankBranchCode", bankBranchCode);
            ret.addProperty("bankBranchName", bankBranchName);
            ret.addProperty("bankCardNum", bankCardNum);
            ret.addProperty("bankCardUrl", bankCardUrl);
            ret.addProperty("bankCode", bankCode);
            ret.addProperty("bankName", bankName);
            ret.addProperty("bankRegionCode", bankRegionCode);
            ret.addProperty("bankRegionName", bankRegionName);
            ret.addProperty("bankSmartCode", bankSmartCode);
            ret.addProperty("payee", payee);
            ret.addProperty("bankIdentityId", bankIdentityId);
            ret.addProperty("bankMobile", bankMobile);
            return ret;
        }
    }
}
