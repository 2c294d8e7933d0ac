/*
 * Removes products from the warehouse for a customer. getPostBody builds a POST body of appRequest
 * plus a JSON array of product conditions. The same method also saves a location history entry
 * under key "crhp" with the condition's lat and lon. The ADDRESS6 base URL is set in the
 * constructor, and the reply's data is read as an untyped Object.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition.ZhgdCustomerManageProdCondition;
import zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition.ZhgdCustomerProdCondition;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class CustomerRemoveHousedProd extends WinNProtocolBase<Object> {

    /**
     * This condition is public and mutable, and it supplies appRequest, the product list, lat and
     * lon to getPostBody.
     */
    public ZhgdCustomerProdCondition condition;

    public CustomerRemoveHousedProd(ZhgdCustomerProdCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;


    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/ProdLink/21363/v1/customerRemoveHousedProd";
    }
    
    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody = new JsonObject();
        postBody.addProperty("appRequest", condition.appRequest);

        JsonArray list = new JsonArray();
        // The product list must be non-null, or the for-each throws NullPointerException. An empty
        // list sends an empty array.
        for(ZhgdCustomerManageProdCondition itemit : condition.zhgdCustomerManageProdConditionList) {
            JsonObject obj = UtilsGson.toJsonObject(itemit);
            list.add(obj);
        }
        // The history save that follows runs only after this loop succeeds, so a null list throws
        // before any location is stored. It runs on every call to getPostBody, whatever the server
        // later answers.
        postBody.add("zhgdCustomerManageProdConditionList", list);

        // 保存历史记录
        UtilsLocHistory.save("crhp", condition.lat, condition.lon);


        // The saved history does not change the body; the returned object holds only appRequest
        // and the array.
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }
}
