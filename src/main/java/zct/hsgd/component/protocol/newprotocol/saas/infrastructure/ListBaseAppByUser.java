/*
 * Sends one customer id to a fixed path on the base URL that NaviHelper returns for
 * BaseUrlType.ADDRESS6, and reads the reply as a list of app tree nodes. The constructor sets
 * mServer and stores the condition. The base class then pulls the protocol type, path, empty
 * parameter map, body and Gson type through the overrides below. getPostBody depends on the stored
 * condition, so the constructor must receive a non-null one.
 */
package zct.hsgd.component.protocol.newprotocol.saas.infrastructure;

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

public class ListBaseAppByUser extends WinNProtocolBase<List<ListBaseAppByUser.ZhgdAppManagementTreeVO>> {
    public static class ZhgdBaseAppByUserCondition {
        public String customerId;
    }

    /**
     * The condition is kept by reference, so changing customerId after construction but before the
     * body is built changes what gets sent.
     */
    public ListBaseAppByUser(ZhgdBaseAppByUserCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    private final ZhgdBaseAppByUserCondition condition;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-system/api/zhgdAppManagement/20014/v1/listBaseAppByUser";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject object = new JsonObject();
        // Gson's addProperty writes a null customerId as JSON null rather than leaving the key
        // out.
        object.addProperty("customerId", condition.customerId);
        return object;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, ResponseData of a List of
        // ZhgdAppManagementTreeVO, which a plain class literal would lose to erasure.
        return new TypeToken<ResponseData<List<ZhgdAppManagementTreeVO>>>() {
        }.getType();
    }

    public static class ZhgdAppManagementTreeVO {
        public int id;
        public String appCode;
        public String appTreeCode;
        public String appName;
        public int appType;
        public int appIdentity;
        public String appDefaultIcon;
        public String appCheckedIcon;
        public int appSort;
        public int appCommon;
        public int appId;
        /**
         * Each node holds children of its own type, so Gson builds the tree to whatever depth the
         * reply has; the field stays null when the key is missing.
         */
        public List<ZhgdAppManagementTreeVO> childrens;
    }

}
