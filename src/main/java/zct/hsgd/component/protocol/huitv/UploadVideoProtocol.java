/*
 * Reports a video upload to the backend as a GET call, with no body. All parameters come from the
 * UploadVideoRequestPojo passed in, whose getParams builds the map. The reply is parsed as
 * ResponseData of UploadResultPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.UploadResultPojo;
import zct.hsgd.component.protocol.huitv.model.UploadVideoRequestPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：上传视频到后台
 */
public class UploadVideoProtocol extends WinProtocolHtvBase<UploadResultPojo> {
    private UploadVideoRequestPojo mRequest;

    public UploadVideoProtocol(UploadVideoRequestPojo request) {
        this.mRequest = request;
    }


    @Override
    protected HashMap<String, String> getParameter() {
        // Delegates entirely to the request pojo, which is held by reference and must not be null.
        // The set of keys sent is decided by that pojo, not here.
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<UploadResultPojo>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/video/api/6006/upload";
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
