/*
 * Retrieves the list of banks as BankModle entries by POSTing an empty JSON object to a fixed
 * path. It takes no constructor input and holds no request state.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newdatamodle.BankModle;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindBankInfoList extends WinServiceAddressProtocolBase<List<BankModle>> {
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/bank/security/1611/v1/findBankInfoList";
    }


    @Override
    protected JsonObject getPostBody() {
        // Builds a fresh empty object on each call, so there is nothing to filter by.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<BankModle>>>() {
        }.getType();
    }

}
