/*
 * Requests the tag categories for one user as a GET call. The constructor stores the user code,
 * and getParameter sends it as the only query parameter. The reply is parsed as ResponseData of
 * TabTagPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.TabTagPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：标签分类列表
 */
public class TabTagProtocol extends WinProtocolHtvBase<TabTagPojo> {

    private String mUserCode;

    public TabTagProtocol(String userCode) {
        mUserCode = userCode;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<TabTagPojo>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/homePage/api/6028/tags";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a fresh map each time. userCode is sent even when null, since HashMap stores
        // null values.
        HashMap<String,String> param = new HashMap<>();
        param.put("userCode",mUserCode);

        return param;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}
