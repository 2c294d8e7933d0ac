/*
 * Sends a list of product ids to a fixed path on the ADDRESS6 base URL, as a warehouse reminder
 * request. The body is the condition object converted by UtilsGson. The reply's data is read as a
 * String. The constructor sets mServer and stores the condition, which getPostBody converts later.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class RemindVtcWareHouseProd extends WinNProtocolBase<String> {

    public RemindVtcWareHouseProd(ZhgdRemindVtcWareHouseProdCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/ProdLink/21370/v1/remindVtcWareHouseProd";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // The whole condition is converted, so its prodIdList is sent in whatever form UtilsGson
        // produces for an ArrayList of strings.
        return UtilsGson.toJsonObject(condition);
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps String as the type argument, so ResponseData's data is
        // read as a String.
        return new TypeToken<ResponseData<String>>() {
        }.getType();
    }

    /**
     * This field is private and set only in the constructor; getPostBody reads it when the body is
     * built.
     */
    private ZhgdRemindVtcWareHouseProdCondition condition;

    public static class ZhgdRemindVtcWareHouseProdCondition {
        /**
         * The ids are sent in list order.
         */
        public ArrayList<String> prodIdList;
    }
}
