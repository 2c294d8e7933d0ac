/*
 * Posts a music list query to the GET_MUSIC_LIST address and reads the reply as ResponseData
 * wrapping a MusicListPojo. Unlike the other protocols here, it extends
 * WinServiceAddressProtocolBase and uses POST. The same five values are supplied twice: once as a
 * query map from getParameter and once as a JSON body from getPostBody. Both are built fresh from
 * the caller's RequestPara on each call.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.MusicListPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class MusicListProtocol extends WinServiceAddressProtocolBase<MusicListPojo> {
    private RequestPara mRequest;

    public MusicListProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.GET_MUSIC_LIST;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getPostBody();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MusicListPojo>>() {}.getType();
    }

    public static class RequestPara {
        public String recommend;
        public String musicName;
        public String userCode;
        public String pageNo;
        public String pageSize;

        public RequestPara() {

        }

        public HashMap<String,String> getParams(){
            HashMap<String,String> map = new HashMap<>();
            // The recommend field is sent under the key musicRecommend, here and in the JSON body,
            // so both carry the same names.
            map.put("musicRecommend", recommend);
            map.put("musicName", musicName);
            map.put("userCode", userCode);
            map.put("pageNo", pageNo);
            map.put("pageSize", pageSize);
            return map;
        }
        public JsonObject getPostBody(){
            JsonObject jsonObject = new JsonObject();
            // Gson's addProperty stores a null string as JSON null, so unset fields still appear
            // in the body.
            jsonObject.addProperty("musicRecommend",recommend);
            jsonObject.addProperty("musicName",musicName);
            jsonObject.addProperty("userCode",userCode);
            jsonObject.addProperty("pageNo",pageNo);
            jsonObject.addProperty("pageSize",pageSize);
            return jsonObject;
        }
    }
}
