/*
 * Groups three parts of one response, the followed-video block, a page of followers and a list of
 * recommended users, each filled by Gson from its own key. Any part whose key is absent stays
 * null, whatever the other parts hold.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeFollowPojo {
    @Expose
    @SerializedName("followVideos")
    private FollowVideosPojo mFollowVideo;

    @Expose
    @SerializedName("followers")
    private FollowerPojoInfo mFollowers;
    @Expose
    @SerializedName("recommendFollowUsers")
    private List<RecommendFollowUsers> mRecommendFollowUsers;

    public FollowerPojoInfo getFollowers() {
        return mFollowers;
    }

    public void setFollowers(FollowerPojoInfo mFollowers) {
        this.mFollowers = mFollowers;
    }

    public FollowVideosPojo getFollowVideo() {
        return mFollowVideo;
    }

    /**
     * Gson writes the fields directly, so these setter names play no part in parsing and only
     * matter to code that builds the object by hand.
     */
    public void setfollowVideo(FollowVideosPojo followVideo) {
        this.mFollowVideo = followVideo;
    }
    public List<RecommendFollowUsers> getRecommendFollowUsers() {
        return mRecommendFollowUsers;
    }

    public void setmRecommendFollowUsers(List<RecommendFollowUsers> mRecommendFollowUsers) {
        this.mRecommendFollowUsers = mRecommendFollowUsers;
    }
}
