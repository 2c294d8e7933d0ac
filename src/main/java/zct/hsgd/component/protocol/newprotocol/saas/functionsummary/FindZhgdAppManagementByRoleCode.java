/*
 * Requests the function tree for a customer under a given role from the app-management endpoint on
 * the ADDRESS6 server. The constructor stores customerId and roleCode, and getPostBody posts them.
 * The reply becomes a list of ZhgdAppManagementTreeVO nodes, each of which may hold its own
 * childrens list, so the result is a tree. SaveAppManagementCustomer takes nodes of this same type
 * and serializes them into its appData array.
 */
package zct.hsgd.component.protocol.newprotocol.saas.functionsummary;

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

public class FindZhgdAppManagementByRoleCode extends WinNProtocolBase<List<FindZhgdAppManagementByRoleCode.ZhgdAppManagementTreeVO>> {
    /**
     * Public fields read when getPostBody runs, so changing them after construction changes the
     * request.
     */
    public String customerId;//客户ID
    public String roleCode;//角色编码

    public FindZhgdAppManagementByRoleCode(String customerId, String roleCode) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.customerId = customerId;
        this.roleCode = roleCode;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The key is camel-case customerId here, while the peoplemanage calls send customerid.
        jsonObject.addProperty("customerId", customerId);
        jsonObject.addProperty("roleCode", roleCode);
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
        return "api-system/api/zhgdAppManagement/20008/v1/findZhgdAppManagementByRoleCode";
    }

    public class ZhgdAppManagementTreeVO {
        /**
         * The reply key appId lands in the field id, which getId returns; any Gson serialization
         * of this object writes it back out as appId.
         */
        @Expose
        @SerializedName("appId")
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
        private int appType; //	数据类型 10文件夹 20应用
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
        @Expose
        @SerializedName("version")
        private String version; //	APP当前版本
        @Expose
        @SerializedName("appVersionExceptionMsg")
        private String appVersionExceptionMsg; //	APP版本异常弹框说明
        /**
         * Recursive: each node may carry child nodes of the same type. Gson leaves the list null
         * when the key is absent, so getChildrens can return null rather than an empty list.
         */
        @Expose
        @SerializedName("childrens")
        private List<ZhgdAppManagementTreeVO> childrens;//	子功能管理节点列表
        public boolean added;//是否已经选过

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

        public String getVersion() {
            return version;
        }


        public String getAppVersionExceptionMsg() {
            return appVersionExceptionMsg;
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
