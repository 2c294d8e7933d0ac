/*
 * Gson model for a follow list: the "data" array becomes FollowerPojo entries, alongside whatever
 * fields BaseListPojo declares.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关注列表数据封装类
 */
public class FollowListProjo extends BaseListPojo {

    @Expose
    @SerializedName("data")
    private List<FollowerPojo> mFollowers;

    public List<FollowerPojo> getFollowers() {
        return mFollowers;
    }

    public void setFollowers(List<FollowerPojo> mFollowers) {
        this.mFollowers = mFollowers;
    }
}
