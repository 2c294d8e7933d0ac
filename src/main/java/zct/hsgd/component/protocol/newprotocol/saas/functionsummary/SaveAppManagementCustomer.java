/*
 * Saves a customer's chosen functions. The constructor takes a list of nodes from
 * FindZhgdAppManagementByRoleCode, and getPostBody turns each node into a JSON object through
 * UtilsGson. The nodes are posted as the appData array to the app-management save endpoint on the
 * ADDRESS6 server. The reply is parsed as ResponseData wrapping a list of this class's own
 * ZhgdAppManagementTreeVO, a separate node type.
 */
package zct.hsgd.component.protocol.newprotocol.saas.functionsummary;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class SaveAppManagementCustomer extends WinNProtocolBase<List<SaveAppManagementCustomer.ZhgdAppManagementTreeVO>> {

    /**
     * The given list is held as is, not copied, so changes to the list or its nodes before
     * getPostBody runs reach the request; it must be non-null by then.
     */
    private List<FindZhgdAppManagementByRoleCode.ZhgdAppManagementTreeVO> childrens;

    public SaveAppManagementCustomer(List<FindZhgdAppManagementByRoleCode.ZhgdAppManagementTreeVO>   childrens) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.childrens = childrens;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        JsonArray appData = new JsonArray();
        // A null list throws a NullPointerException here, and an empty list posts {"appData":[]}.
        // Entries keep list order, so two nodes give {"appData":[{...},{...}]}.
        for (FindZhgdAppManagementByRoleCode.ZhgdAppManagementTreeVO children : childrens) {
            // Only top-level nodes are looped over. Child nodes go out nested inside their
            // parent's object, as far as UtilsGson.toJsonObject writes the childrens field.
            appData.add(UtilsGson.toJsonObject(children));
        }
        jsonObject.add("appData",appData);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ZhgdAppManagementTreeVO>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-system/api/zhgdAppManagement/20010/v1/saveAppManagementCustomer";
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing SaveAppManagementCustomer
     * instance. Unlike the fetch node type, it has no version, appVersionExceptionMsg or added
     * fields.
     */
    public class ZhgdAppManagementTreeVO {
        /**
         * The reply key here is id, not appId as in the fetch node type, so a node parsed with the
         * wrong one of the two types loses its id.
         */
        @Expose
        @SerializedName("id")
        private int id; //	应用ID
        @Expose
        @SerializedName("appCode")
        private String appCode; //	应用唯一标识
        @Expose
        @SerializedName("appName")
        private String appName; //	应用名
        @Expose
        @SerializedName("appTreeCode")
        private String appTreeCode; //	应用树编码
        @Expose
        @SerializedName("appType")
        private int appType; //	数据类型 1 文件夹 2 功能
        @Expose
        @SerializedName("appSort")
        private int appSort; //	应用排序
        @Expose
        @SerializedName("appDefaultIcon")
        private String appDefaultIcon; //	功能默认图标(仅文件夹有用)
        @Expose
        @SerializedName("appCheckedIcon")
        private String appCheckedIcon; //	功能选中图标(仅文件夹有用)
        @Expose
        @SerializedName("appCommon")
        private int appCommon; //	功能是否常用（0否1是）
        /**
         * Nested nodes of this same response type; the list is null when the reply omits the key.
         */
        @Expose
        @SerializedName("childrens")
        private List<ZhgdAppManagementTreeVO> childrens;//	子功能管理节点列表

        public int getId() {
            return id;
        }

        /**
         * 0 原生页面，web的可能是其他数字
         */
        public int getAppType() {
            return appType;
        }

        public List<ZhgdAppManagementTreeVO> getChildrens() {
            return childrens;
        }

        public String getAppCode() {
            return appCode;
        }

        public String getAppCheckedIcon() {
            return appCheckedIcon;
        }

        public String getAppTreeCode() {
            return appTreeCode;
        }

        public int getAppCommon() {
            return appCommon;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppDefaultIcon() {
            return appDefaultIcon;
        }

        public int getAppSort() {
            return appSort;
        }
    }
}
