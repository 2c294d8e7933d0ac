/*
 * Tells the server that a customer has joined a live session and parses the reply into a
 * JoinLiveItem with like state and count. The constructor stores both ids and resolves the base
 * URL into mServer. getPostBody, getPojoType and the fixed-path POST settings then describe the
 * request to the inherited base class.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class ClientJoinLive extends WinNProtocolBase<ClientJoinLive.JoinLiveItem> {
    private String mLiveId;
    private int mCustomerId;

    /**
     * Unlike the coupon requests, customerId here is an int, so the body sends it as a JSON
     * number: (42, "7") gives {"liveId":"7","customerId":42}.
     */
    public ClientJoinLive(int customerId, String liveId) {
        this.mCustomerId = customerId;
        this.mLiveId = liveId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();
        postbody.addProperty("liveId", mLiveId);
        postbody.addProperty("customerId", mCustomerId);
        return postbody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JoinLiveItem>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveWatch/6301403/v1/joinLive";
    }

    /**
     * When the keys are missing, isLike reads false and likeSum reads 0. multiple is kept as a raw
     * string.
     */
    public static class JoinLiveItem implements Serializable {

        @Expose
        @SerializedName("isLike")
        public boolean isLike;

        @Expose
        @SerializedName("likeSum")
        public int likeSum;
        @Expose
        @SerializedName("multiple")
        public String multiple;
    }
}
