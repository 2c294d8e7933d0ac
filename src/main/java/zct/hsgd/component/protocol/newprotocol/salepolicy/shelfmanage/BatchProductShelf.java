/*
 * Puts a batch of products on the shelf. The POST body holds appRequest and a JSON array built
 * from each product condition in the shelf condition. It is sent to a fixed path on the ADDRESS6
 * base URL, and the reply's data is read as an untyped Object. The constructor sets mServer and
 * stores the condition. The base class then calls the overrides to get the method, path, empty
 * parameters, body and response type.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition.ZhgdCustomerManageProdCondition;
import zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition.ZhgdCustomerPricetypeProdShelfCondition;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class BatchProductShelf extends WinNProtocolBase<Object> {
    public BatchProductShelf(ZhgdCustomerPricetypeProdShelfCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    /**
     * This field is public and mutable; getPostBody reads its current state, not a copy made at
     * construction.
     */
    public ZhgdCustomerPricetypeProdShelfCondition condition;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/pricetypeProd/21341/v1/batchProductShelf";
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
        // A null zhgdCustomerManageProdConditionList throws NullPointerException here, and an
        // empty one yields an empty array. For example, two conditions become two array entries in
        // list order.
        for (ZhgdCustomerManageProdCondition itemit : condition.zhgdCustomerManageProdConditionList) {
            JsonObject obj = UtilsGson.toJsonObject(itemit);
            list.add(obj);
        }
        // The key name here must match what the server expects for the array; it is the same key
        // used by the down-shelf request.
        postBody.add("zhgdCustomerManageProdConditionList", list);
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }
}
