/*
 * Loads a page of live entries from the anchor list endpoint by POST, with an integer history
 * value and a page number from the caller and a fixed page size. The reply is decoded as
 * ResponseData around ViewerLiveBean, which adds the data list to the paging fields it inherits
 * from BaseListPojo. Each ViewerLiveItem is one live entry with its room, schedule, stream and
 * audit fields. The items expose public fields, so callers read and may change them directly.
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

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;
import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetAdvanceLiveList extends WinNProtocolBase<GetAdvanceLiveList.ViewerLiveBean> {

    /**
     * Sent unchanged as the history value; this class gives no meaning to particular numbers.
     */
    private int mHistory;
    private int mPageNo;

    public GetAdvanceLiveList(int history ,int pageNo){
        mHistory = history;
        mPageNo = pageNo;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }


    @Override
    protected String getUrl() {
        return ZBCon.Companion.getANCHOR_LIST();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("history", mHistory);
        body.addProperty("pageNo", mPageNo);
        // Page size is fixed at 10; callers move through results only with pageNo.
        body.addProperty("pageSize", 10);
        return body;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps ResponseData<ViewerLiveBean> intact through erasure so the nested
        // list item type is known when decoding.
        return new TypeToken<ResponseData<ViewerLiveBean>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    public static class ViewerLiveBean extends BaseListPojo implements Serializable{
        @SerializedName("data")
        @Expose
        private List<ViewerLiveItem> mDataList;

        /**
         * Null if the reply has no data key.
         */
        public List<ViewerLiveItem> getmDataList() {
            return mDataList;
        }
    }

    public static class ViewerLiveItem implements Serializable{
        /**
         * Held as a long, so numeric room ids beyond the int range still decode.
         */
        @SerializedName("avRoomUid")
        @Expose
        public long avRoomUid;
        @SerializedName("avatar")
        @Expose
        public String avatar;
        @SerializedName("poiName")
        @Expose
        public String poiName;
        @SerializedName("liveId")
        @Expose
        public String liveId;
        /**
         * Decoded from a JSON boolean, while status and auditStatus below stay strings, so callers
         * compare those as text.
         */
        @SerializedName("liveFlag")
        @Expose
        public boolean liveFlag;
        @SerializedName("objectId")
        @Expose
        public String objectId;
        @SerializedName("topic")
        @Expose
        public String topic;
        @SerializedName("pushUrl")
        @Expose
        public String pushUrl;
        @SerializedName("startTime")
        @Expose
        public String startTime;
        @SerializedName("cover")
        @Expose
        public String cover;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("auditStatus")
        @Expose
        public String auditStatus;
        @SerializedName("auditOpinions")
        @Expose
        public String auditOpinions;
    }
}
