/*
 * Requests a page of videos tied to a music id. Unlike the GET protocols, it extends
 * WinServiceAddressProtocolBase and sends RequestPara as a JSON body with TYPE_POST. It returns
 * null query parameters and reads the reply as ResponseData of MusicCommonDataPojo.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.MusicCommonDataPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@todo: 相似音乐视频列表
 */
public class CommonMusicProtocol extends WinServiceAddressProtocolBase<MusicCommonDataPojo> {
    public static class RequestPara{
        public String userCode;
        public String musicId;
        public String pageNo;
        public String pageSize;

        /**
         * Each field is added as a JSON string property, so a pageNo of "3" is sent as "3" and not
         * as the number 3; the object is rebuilt on each call.
         */
        public JsonObject getParams(){
            JsonObject mObject = new JsonObject();
            mObject.addProperty("userCode",userCode);
            mObject.addProperty("musicId",musicId);
            mObject.addProperty("pageNo",pageNo);
            mObject.addProperty("pageSize",pageSize);
            return mObject;
        }
    }

    private RequestPara mRequest;

    public CommonMusicProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-htv/api/music/6035/v1/similarityMusicVedios";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Null because the RequestPara values travel in the POST body built from getParams.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MusicCommonDataPojo>>() {}.getType();
    }
}
