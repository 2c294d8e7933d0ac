/*
 * Holds every value needed to create a live room, with Gson names matching the keys CreateLiveRoom
 * writes into its request body. Flags such as putaway, playback and startNotice are kept as
 * strings, not booleans. The object is Serializable, so it can be stored or passed as a whole.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateLiveRoomBean implements Serializable {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("topic")
    @Expose
    public String topic;
    @SerializedName("cover")
    @Expose
    public String cover;
    @SerializedName("putaway")
    @Expose
    public String putaway;
    @SerializedName("playback")
    @Expose
    public String playback;
    @SerializedName("startNotice")
    @Expose
    public String startNotice;
    @SerializedName("startTime")
    @Expose
    public String startTime;
    @SerializedName("objectName")
    @Expose
    public String objectName;
    @SerializedName("objectTitle")
    @Expose
    public String objectTitle;
    @SerializedName("objectId")
    @Expose
    public String objectId;
    @SerializedName("about")
    @Expose
    public String about;
    @SerializedName("poiCode")
    @Expose
    public String poiCode;
    /**
     * The four list fields start as empty ArrayLists, so callers can add screenshots, coupons,
     * products or areas directly without creating the lists first.
     */
    @SerializedName("hsgdLiveActivityScreenshotVo")
    @Expose
    public List<CreateLiveRoomBean.ScreenShotItem> hsgdLiveActivityScreenshotVo = new ArrayList<>();
    @SerializedName("hsgdLiveActivityCouponVo")
    @Expose
    public List<CouponBean.ItemCoupon> hsgdLiveActivityCouponVo = new ArrayList<>();
    @SerializedName("hsgdLiveActivityProductVo")
    @Expose
    public List<GoodsBean.ItemGoods> hsgdLiveActivityProductVo = new ArrayList<>();
    @SerializedName("hsgdLiveActivityAreaForGroupVo")
    @Expose
    public List<NewAreaModel> hsgdLiveActivityAreaForGroupVo = new ArrayList<>();
    /**
     * This is a primitive int, so it is 0 unless a caller sets it.
     */
    @SerializedName("liveSourceType")
    @Expose
    public int liveSourceType;


    public static class ScreenShotItem implements Serializable {
        public String id;
        public String liveId;
        public String screenshotUrl;
    }
}
