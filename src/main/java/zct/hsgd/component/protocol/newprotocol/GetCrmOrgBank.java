/*
 * Reads bank details as a BankInfo by posting an empty body to the same bank service path that
 * ModifyCrmOrgBank posts its updates to.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.BankInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetCrmOrgBank extends WinServiceAddressProtocolBase<BankInfo> {
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BankInfo>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        // No request fields are needed, so the body is always {}.
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/bank/1614/v1/getCrmOrgBank";
    }
}
