/*
 * Posts a list of image paths under the single key imagePath to the
 * WinretailSrConstants.SAVE_DELETE_IMG address. The reply is read as a raw ResponseData with no
 * typed payload.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/** 巡店图片删除 */
public class WinProtocol98024 extends WinServiceAddressProtocolBase {

    private List<String> mInfo;

    public WinProtocol98024(List<String> pInfo) {
        mInfo = pInfo;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonArray info = new JsonArray();
        // The list is read when the body is built, not in the constructor, so changes the caller
        // makes to it before then are sent. A null list fails here, while an empty one sends an
        // empty array.
        for (int i = 0; i < mInfo.size(); i++) {
            info.add(mInfo.get(i));
        }
        JsonObject postbody = new JsonObject();
        postbody.add("imagePath", info);
        return postbody;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SAVE_DELETE_IMG;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
