/*
 * Fetches one live session's watch data, keyed by live ID and customer ID, and defines its reply
 * types LiveWatchInfoVO and LiveWatchProdInfo. getPostBody sends both IDs, and the reply is parsed
 * into LiveWatchInfoVO. Its convert method maps that reply onto the GetLiveList.LiveItem shape
 * used by the list requests.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetLiveWatchInfoByLiveId extends WinNProtocolBase<GetLiveWatchInfoByLiveId.LiveWatchInfoVO> {

    private final String mLiveId;
    private final String mCustomerId;

    public GetLiveWatchInfoByLiveId(String liveId, String customerId) {
        mLiveId = liveId;
        mCustomerId = customerId;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getLiveWatchInfoByLiveId();
    }

    /**
     * These fields have no annotations, so under Gson's default naming each binds to the JSON key
     * spelled exactly like it. For example, nickName is read here, not the nickname key that
     * LiveItem reads.
     */
    public static class LiveWatchInfoVO implements Serializable {
        public String poiCode;

        public int customerId;

        public String dealerName;

        public String avatar;

        public int liveId;

        public String roomTopic;

        public String chatRoomId;

        public String httpPullUrl;

        public String hlsPullUrl;

        public String rtmpPullUrl;

        public String startTime;

        public long startTimeStamp;

        public int prodSum;

        public String nickName;

        public int status;

        public int currentWatchSum;

        public String liveCoverPic;

        public List<String> chatRoomAddr;

        public List<LiveWatchProdInfo> prodVoList;

        /**
         * Copies seven fields onto a new LiveItem. The rest, such as the HTTP and HLS pull URLs,
         * customerId, status and the product list, stay null or 0. The int liveId becomes the
         * string liveCid, so 1024 turns into "1024".
         */
        public GetLiveList.LiveItem convert() {
            GetLiveList.LiveItem res = new GetLiveList.LiveItem();
            res.avatar = avatar;
            res.rtmpPullUrl = rtmpPullUrl;
            res.liveCid = "" + liveId;
            res.dealerName = dealerName;
            res.liveCoverPic = liveCoverPic;
            res.chatRoomId = chatRoomId;
            res.roomTopic = roomTopic;
            return res;
        }
    }

    public static class LiveWatchProdInfo implements Serializable {

        public int id;

        public String prodId;

        public String prodSku;

        public String prodImg;

        public String prodName;

        public int liveId;

        public String prodPrice;

        public String livePrice;

        public int inventory;

        /**
         * BigDecimal keeps the rate's decimal digits exactly as parsed.
         */
        public BigDecimal prodRate;

        public String prodSort;

        public int status;

        public String detailUrl;

        public String updated;

        public String updatedBy;

        public String poiCode;
        public int narrateStatus;
        public String videoUrl;

        public String created;

        public String createdBy;

        /**
         * Declared as Object, so Gson fills it with a generic structure, such as a map when the
         * JSON holds an object.
         */
        public Object watchInfo;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // Both IDs go out as JSON strings, though the reply types liveId and customerId as int.
        jsonObject.addProperty("liveId", mLiveId);
        jsonObject.addProperty("customerId", mCustomerId);
        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<LiveWatchInfoVO>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
