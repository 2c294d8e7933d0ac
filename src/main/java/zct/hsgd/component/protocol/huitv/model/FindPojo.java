/*
 * Gson model for the discovery screen response: a list of banner videos under "bannerVideos" and a
 * single CommonVideosPojo under "commonVideos". Either field stays null when its key is missing
 * from the JSON.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现界面封装类
 */
public class FindPojo {
    @Expose
    @SerializedName("bannerVideos")
    private List<BannerVideoPojo> mBannerVideos;
    /**
     * Unlike the banners, this is one nested object rather than a list.
     */
    @Expose
    @SerializedName("commonVideos")
    private CommonVideosPojo mCommonVideos;

    public List<BannerVideoPojo> getBannerVideos() {
        return mBannerVideos;
    }

    public void setBannerVideos(List<BannerVideoPojo> bannerVideos) {
        this.mBannerVideos = bannerVideos;
    }

    public CommonVideosPojo getCommonVideos() {
        return mCommonVideos;
    }

    public void setCommonVideos(CommonVideosPojo commonVideos) {
        this.mCommonVideos = commonVideos;
    }
}
