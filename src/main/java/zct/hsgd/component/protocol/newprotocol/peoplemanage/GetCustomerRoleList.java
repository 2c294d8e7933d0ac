/*
 * Posts a customer id to the customer-manager role list endpoint on the ADDRESS6 server. The reply
 * is parsed as ResponseData wrapping a list of CustomerRoleVo, one entry per role.
 */
package zct.hsgd.component.protocol.newprotocol.peoplemanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 获取客户角色列表的协议
 */
public class GetCustomerRoleList extends WinNProtocolBase<List<GetCustomerRoleList.CustomerRoleVo>> {
    /**
     * Read by getPostBody, so it must be non-null when the body is built.
     */
    public GetCustomerRoleListCondition condition;

    public GetCustomerRoleList(GetCustomerRoleListCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // Only customerid is sent; a null value goes out as JSON null.
        jsonObject.addProperty("customerid", condition.customerid);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The list sits directly inside ResponseData, with no wrapper object like the items holder
        // in the 171 reply.
        return new TypeToken<ResponseData<List<CustomerRoleVo>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/customerManager/1300172/v1/getCustomerRoleList";
    }


    public static class GetCustomerRoleListCondition {
        public String customerid;//客户编码
    }

    /**
     * Gson fills the fields from the reply keys itemId, itemCode and itemName. The short getters
     * getId, getCode and getName return those same fields unchanged.
     */
    public static class CustomerRoleVo {
        public String itemId;       //角色Id
        public String itemCode;        //	角色编码
        public String itemName;        //角色名称

        public String getName() {
            return itemName;
        }

        public String getCode() {
            return itemCode;
        }

        public String getId() {
            return itemId;
        }
    }
}
