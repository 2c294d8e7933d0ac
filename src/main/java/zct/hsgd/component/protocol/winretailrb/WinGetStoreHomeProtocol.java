/*
 * Posts a permission type and a show flag to the store endpoint and parses the reply into
 * M1007Response, the store's permission list for the home page. GetStoreRequestParams carries both
 * values as strings, and getPostBody turns them into the JSON body.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1007Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 门店首页获取门店具有的权限列表
 */
public class WinGetStoreHomeProtocol extends WinProtocolRBBase<M1007Response> {
    private GetStoreRequestParams mParams;

    public static class GetStoreRequestParams {
        public String mType;   //权限类型
        public String mShow; //是否展示


        /**
         * mShow goes out under the key permissionShow and mType under permissionType; an unset
         * field is sent as JSON null rather than omitted.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();

            object.addProperty("permissionShow", mShow);
            object.addProperty("permissionType", mType);
            return object;
        }

        /**
         * Returns the stored string unchanged, not a boolean.
         */
        public String isShow() {
            return mShow;
        }

        public void setShow(String show) {
            mShow = show;
        }

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            mType = type;
        }
    }


    public WinGetStoreHomeProtocol(GetStoreRequestParams param) {
        this.mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // TypeToken keeps the generic argument so that the envelope's data is parsed as
        // M1007Response.
        return new TypeToken<RBResponseData<M1007Response>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/store/1007/v1/getUserAppPermissionList";
    }
}
