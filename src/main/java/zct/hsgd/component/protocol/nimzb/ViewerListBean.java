/*
 * Gson-mapped list response whose "data" array holds live-stream entries. Each entry has topic,
 * status, start time, viewer count, cover, dealer and point code, chat room id and live id. It
 * also has pull addresses in RTMP, HLS and HTTP form, and a nested list of products shown in that
 * stream. All scalar values, including counts and prices, arrive as strings, so callers must parse
 * any they compute with.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class ViewerListBean extends BaseListPojo {
    @Expose
    @SerializedName("data")
    public List<ViewItem> mItemList;
    /**
     * Fields left absent in the JSON stay null, and prodVoList stays null rather than empty when
     * the key is missing.
     */
    public class ViewItem {
        @Expose
        @SerializedName("startTime")
        public String startTime;
        @Expose
        @SerializedName("currentWatchSum")
        public String currentWatchSum;
        @Expose
        @SerializedName("liveCoverPic")
        public String liveCoverPic;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("roomTopic")
        public String roomTopic;
        @Expose
        @SerializedName("prodSum")
        public String prodSum;
        @Expose
        @SerializedName("rtmpPullUrl")
        public String rtmpPullUrl;
        @Expose
        @SerializedName("hlsPullUrl")
        public String hlsPullUrl;
        @Expose
        @SerializedName("httpPullUrl")
        public String httpPullUrl;
        @Expose
        @SerializedName("dealerName")
        public String dealerName;
        @Expose
        @SerializedName("poiCode")
        public String poiCode;
        @Expose
        @SerializedName("avatar")
        public String avatar;
        @Expose
        @SerializedName("chatRoomId")
        public String chatRoomId;
        @Expose
        @SerializedName("liveId")
        public String liveId;
        @Expose
        @SerializedName("prodVoList")
        public List<ProdItem> prodVoList;
        /**
         * Product within a stream, holding its SKU, name, image, regular price and live price as
         * strings. Its own liveId and status are read from each product object.
         */
        public class ProdItem {
            @Expose
            @SerializedName("prodSku")
            public String prodSku;
            @Expose
            @SerializedName("prodName")
            public String prodName;
            @Expose
            @SerializedName("prodImg")
            public String prodImg;
            @Expose
            @SerializedName("prodPrice")
            public String prodPrice;
            @Expose
            @SerializedName("prodId")
            public String prodId;
            @Expose
            @SerializedName("livePrice")
            public String livePrice;
            @Expose
            @SerializedName("liveId")
            public String liveId;
            @Expose
            @SerializedName("status")
            public String status;
        }
    }
}
