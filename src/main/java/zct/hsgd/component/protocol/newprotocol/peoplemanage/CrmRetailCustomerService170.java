/*
 * Builds the POST request that sends one retail customer account's fields to the customer-manager
 * endpoint on the ADDRESS6 server and reads back one account record. The constructor resolves the
 * server and keeps the caller's condition. getPostBody later copies every condition field into a
 * flat JSON object. getPojoType names the reply type as ResponseData wrapping a single
 * DealerUserListService171ItemVO, the same shape the list call returns for each entry.
 */
package zct.hsgd.component.protocol.newprotocol.peoplemanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class CrmRetailCustomerService170 extends WinNProtocolBase<DealerUserListService171.DealerUserListService171ItemVO> {
    /**
     * Public, and read only when getPostBody runs, so changes made after construction still reach
     * the body; it must be non-null by then or getPostBody throws a NullPointerException.
     */
    public CrmRetailCustomerService170Condition condition;

    public CrmRetailCustomerService170(CrmRetailCustomerService170Condition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; everything travels in the JSON body.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // Every value is added as a string, and Gson's addProperty writes a null field as JSON
        // null, so unset fields are sent rather than dropped.
        jsonObject.addProperty("canEditPrice", condition.canEditPrice);
        jsonObject.addProperty("canEditQuantity", condition.canEditQuantity);
        jsonObject.addProperty("customerid", condition.customerid);
        jsonObject.addProperty("identity", condition.identity);
        jsonObject.addProperty("insteadcustomerid", condition.insteadcustomerid);
        jsonObject.addProperty("mobile", condition.mobile);
        jsonObject.addProperty("nickname", condition.nickname);
        jsonObject.addProperty("operflag", condition.operflag);
        jsonObject.addProperty("roleCode", condition.roleCode);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DealerUserListService171.DealerUserListService171ItemVO>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/customerManager/1300170/v1/crmRetailCustomerService170";
    }

    /**
     * All fields are strings, including the Y/N flags and the numeric codes, so the caller must
     * already hold them in the text form the server expects.
     */
    public static class CrmRetailCustomerService170Condition {
        public String canEditPrice;//是否有修改零售价权限

        public String canEditQuantity;//是否可以修改赠品数量

        public String customerid;//	客户ID

        public String identity;//10-经销商；20-电子导购

        public String insteadcustomerid;//代从操作的客户ID

        public String mobile;//手机号

        public String nickname;//账号

        public String operflag;//Y是新增，N是修改

        public String roleCode;//	角色编码 10=经销商（老板）；30=经销商（店长）；40=经销商（导购）；50=电子导购
    }

}
