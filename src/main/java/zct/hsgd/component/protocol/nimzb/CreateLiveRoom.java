/*
 * Submits a live room definition as a POST request whose body is built from a CreateLiveRoomBean
 * supplied by the caller. Scalar fields of the bean are copied one by one into the JSON body. Its
 * four list fields are turned into JSON arrays through UtilsGson and attached under their own
 * keys. The result type is String, and no decoding type is overridden here.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class CreateLiveRoom extends WinNProtocolBase<String> {

    /**
     * Only the reference is stored and its fields are read when getPostBody runs, so changes made
     * to the bean after construction still reach the body.
     */
    private CreateLiveRoomBean mLiveRoomBean;

    public CreateLiveRoom(CreateLiveRoomBean para) {
        this.mLiveRoomBean = para;
        // Read once at construction; a later change to the service address is not seen by this
        // instance.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getCREATE_LIVE_ROOM();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("id", mLiveRoomBean.id);
        body.addProperty("topic", mLiveRoomBean.topic);
        body.addProperty("cover", mLiveRoomBean.cover);
        body.addProperty("putaway", mLiveRoomBean.putaway);
        body.addProperty("playback", mLiveRoomBean.playback);
        body.addProperty("startNotice", mLiveRoomBean.startNotice);
        body.addProperty("startTime", mLiveRoomBean.startTime);
        body.addProperty("objectName", mLiveRoomBean.objectName);
        body.addProperty("objectTitle", mLiveRoomBean.objectTitle);
        body.addProperty("objectId", mLiveRoomBean.objectId);
        body.addProperty("about", mLiveRoomBean.about);
        body.addProperty("poiCode", mLiveRoomBean.poiCode);
        body.addProperty("liveSourceType", mLiveRoomBean.liveSourceType);
        // Each list is serialized to JSON text and parsed back so it can be added as a JsonArray
        // node, and getAsJsonArray throws if the parsed text is not an array. The area list goes
        // through the Expose-based helper while the other three use the null-serializing one, so
        // their output follows different field rules.
        body.add("hsgdLiveActivityScreenshotVo", JsonParser.parseString(UtilsGson.toJsonArrayWithSerializeNulls(mLiveRoomBean.hsgdLiveActivityScreenshotVo)).getAsJsonArray());
        body.add("hsgdLiveActivityAreaForGroupVo", JsonParser.parseString(UtilsGson.toJsonArrayWithExpose(mLiveRoomBean.hsgdLiveActivityAreaForGroupVo)).getAsJsonArray());
        body.add("hsgdLiveActivityCouponVo", JsonParser.parseString(UtilsGson.toJsonArrayWithSerializeNulls(mLiveRoomBean.hsgdLiveActivityCouponVo)).getAsJsonArray());
        body.add("hsgdLiveActivityProductVo", JsonParser.parseString(UtilsGson.toJsonArrayWithSerializeNulls(mLiveRoomBean.hsgdLiveActivityProductVo)).getAsJsonArray());
        return  body;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query map; everything is sent in the body.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
