/*
 * Tells the server to take a batch of products down from the shelf. The POST body carries
 * appRequest and a JSON array with one object per product condition. It goes to a fixed path on
 * the ADDRESS6 base URL. The reply's data is typed as a plain Object, so callers get nothing typed
 * back beyond what ResponseData holds. The constructor sets mServer and stores the condition,
 * which getPostBody reads later.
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

public class BatchProductDownShelf extends WinNProtocolBase<Object> {
    public BatchProductDownShelf(ZhgdCustomerPricetypeProdShelfCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    /**
     * This field is public and not final, so callers can replace or edit it after construction;
     * the body reflects whatever it holds when getPostBody runs.
     */
    public ZhgdCustomerPricetypeProdShelfCondition condition;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/pricetypeProd/21342/v1/batchProductDownShelf";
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
        // zhgdCustomerManageProdConditionList must be non-null, or this for-each throws
        // NullPointerException. An empty list sends an empty array. Order is kept: a list of three
        // conditions becomes a three-element array in the same order.
        for (ZhgdCustomerManageProdCondition itemit : condition.zhgdCustomerManageProdConditionList) {
            // Each item is converted on its own by UtilsGson, so the array elements carry whatever
            // fields that conversion produces for ZhgdCustomerManageProdCondition.
            JsonObject obj = UtilsGson.toJsonObject(itemit);
            list.add(obj);
        }
        // The array is attached after the loop finishes, so a failure in the loop means no body is
        // returned.
        postBody.add("zhgdCustomerManageProdConditionList", list);
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }
}
