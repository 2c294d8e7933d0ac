/*
 * Posts a live ID to the ZBCon EDIT_LIVE_ROOM path and has the reply parsed as
 * ResponseData<CreateLiveRoomBean>. The constructor stores the ID and sets mServer to the service
 * base address.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetLiveRoomInfo extends WinNProtocolBase<CreateLiveRoomBean> {

    /**
     * This is a boxed Long, so a null argument is added to the body as JSON null. A value such as
     * 42 is written as the number 42, not as a string.
     */
    private Long mLiveId = 0L;

    public GetLiveRoomInfo(Long liveId) {
        this.mLiveId = liveId;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getEDIT_LIVE_ROOM();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CreateLiveRoomBean>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("liveId", mLiveId);

        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }


    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
