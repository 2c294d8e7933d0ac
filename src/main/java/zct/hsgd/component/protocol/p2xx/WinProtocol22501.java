/*
 * Declares a post to the exhibit task image-upload path under the newer protocol base. It supplies
 * the Gson type used to parse the reply, empty query parameters, an empty JSON body and the image
 * post type.
 */
package zct.hsgd.component.protocol.p2xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p2xx.modle.M22501Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * desc   :获取陈列任务图片上传Token
 */
public class WinProtocol22501 extends WinServiceAddressProtocolBase<M22501Response> {

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses the reply as
        // ResponseData wrapping M22501Response rather than as a raw type.
        return new TypeToken<ResponseData<M22501Response>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

    @Override
    protected byte getProtocolType() {
        // Returns the base class's image-post constant, not a plain post type.
        return TYPE_POST_IMG;
    }

    @Override
    protected String getUrl() {
        return "api-taskpackage/api/exhibittaskpackage/22501/v1/uploadExhibitTaskPackageImg";
    }
}
