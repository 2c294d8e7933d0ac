/*
 * Requests one page of live channels filtered by a type value, and declares the reply types: the
 * page wrapper ZBGetLiveListInfo, the per-session LiveItem and its ProdItem products. The
 * constructor stores page number, page size and type and sets mServer to the service base address.
 * getPostBody turns those three values into the JSON body, and getPojoType has the reply read as
 * ResponseData<ZBGetLiveListInfo>. Other requests in this package reuse ZBGetLiveListInfo and
 * LiveItem for their own replies.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetLiveList extends WinNProtocolBase<GetLiveList.ZBGetLiveListInfo> {

    /**
     * The defaults of 1 and 10 are always overwritten, since the only constructor assigns all
     * three fields.
     */
    private int mPageNo = 1;

    private int mPageSize = 10;

    private int mType;

    public GetLiveList(int pageNo, int pageSize, int type) {
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;
        this.mType = type;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        // Unlike most requests here, the path is written out rather than read from ZBCon. It
        // carries no host, which comes from mServer.
        return "api-live/api/ChannelManager/6301101/v1/channelList";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The type goes out under the key "live" and the page number under "pageNum", while the
        // reply reports its page as "pageNo". The keys must match the server's names, not these
        // field names.
        jsonObject.addProperty("live", mType);
        jsonObject.addProperty("pageNum", mPageNo);
        jsonObject.addProperty("pageSize", mPageSize);

        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ZBGetLiveListInfo>>() {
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

    /**
     * The paged reply holds page counters plus the "data" array of sessions. Only the list has an
     * accessor, so callers outside this class can read nothing but getmDataList.
     */
    public static class ZBGetLiveListInfo implements Serializable {
        @Expose
        @SerializedName("pageNo")
        private int pageNo;

        @Expose
        @SerializedName("pageSize")
        private int pageSize;

        @Expose
        @SerializedName("totalPages")
        private int totalPages;

        @Expose
        @SerializedName("totalRows")
        private int totalRows;

        /**
         * Returns null when the reply lacks a "data" key, because Gson leaves absent fields at
         * their defaults.
         */
        public List<LiveItem> getmDataList() {
            return mDataList;
        }

        @Expose
        @SerializedName("data")
        private List<LiveItem> mDataList;
    }

    /**
     * Holds one live session as the server sends it. Some Java names differ from their JSON keys:
     * liveCid reads "liveId" and audienceCount reads "currentWatchSum", so searching by JSON key
     * finds the annotation, not the field.
     */
    public static class LiveItem implements Serializable {

        @Expose
        @SerializedName("liveId")//直播ID
        public String liveCid;

        @Expose
        @SerializedName("customerId")//店铺id
        public String customerId;

        @Expose

        @SerializedName("avRoomUid")
        public long avRoomUid;

        @Expose
        @SerializedName("avRoomCName")//云信直播房间id
        public String avRoomCName;

        @Expose
        @SerializedName("avRoomCheckSum")
        public String avRoomCheckSum;


        @Expose
        @SerializedName("rtmpPullUrl")//云信rtmp地址
        public String rtmpPullUrl;

        @Expose
        @SerializedName("httpPullUrl")//云信http地址
        public String httpPullUrl;

        @Expose
        @SerializedName("hlsPullUrl")//云信hls地址
        public String hlsPullUrl;

        @Expose
        @SerializedName("pushUrl")//云信推流地址
        public String pushUrl;

        @Expose
        @SerializedName("chatRoomCreator")//云信聊天室creator
        public String chatRoomCreator;

        @Expose
        @SerializedName("roomUid")
        public String roomUid;

        @Expose
        @SerializedName("chatRoomId")//云信聊天室id
        public String chatRoomId;

        @Expose
        @SerializedName("liveCoverPic")//封面CDN地址
        public String liveCoverPic;

        @Expose
        @SerializedName("roomTopic")//直播标题
        public String roomTopic;

        @Expose
        @SerializedName("poiCode")//店铺编码
        public String poiCode;

        @Expose
        @SerializedName("dealerName")//店铺名字
        public String dealerName;

        @Expose
        @SerializedName("accountId")//店铺acountId
        public String accountId;

        @Expose
        @SerializedName("startTime")//开始时间
        public String startTime;

        @Expose
        @SerializedName("startTimeStamp")//开始时间戳
        public long startTimeStamp;

        @Expose
        @SerializedName("status")//直播状态
        public int status;

        @Expose
        @SerializedName("avatar")//主播头像
        public String avatar;

        @Expose
        @SerializedName("nickname")//主播昵称
        public String nickname;

        /**
         * The product total is a string here, while LiveWatchInfoVO holds the same key as an int.
         */
        @Expose
        @SerializedName("prodSum")//商品总数
        public String prodSum;
        @Expose
        @SerializedName("prodVoList")//商品列表
        public List<ProdItem> prodVoList;

        @Expose
        @SerializedName("currentWatchSum")//直播观看人数
        public int audienceCount;

        @Expose
        @SerializedName("imAccid")//云信账号
        public String imAccid;

        @Expose
        @SerializedName("live")
        public int live;


        /**
         * Holds one product in a session. Every value, prices and status included, is kept as a
         * string, so callers must parse prices before comparing them.
         */
        public static class ProdItem implements Serializable {

            @Expose
            @SerializedName("liveId")
            public String liveId;

            @Expose
            @SerializedName("prodId")
            public String prodId;

            @Expose
            @SerializedName("prodSku")
            public String prodSku;

            @Expose
            @SerializedName("prodName")
            public String prodName;

            @Expose
            @SerializedName("prodPrice")
            public String prodPrice;

            @Expose
            @SerializedName("livePrice")
            public String livePrice;

            @Expose
            @SerializedName("prodImg")
            public String prodImg;

            @Expose
            @SerializedName("status")
            public String status;

        }

    }

}
