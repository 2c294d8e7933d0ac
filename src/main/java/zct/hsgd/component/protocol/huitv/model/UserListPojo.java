/*
 * Wraps a JSON list response. Gson binds the "data" array to a List of UserPojo and leaves it null
 * when that key is absent.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户信息列表
 */
public class UserListPojo extends BaseListPojo {
    @SerializedName("data")
    @Expose
    private List<UserPojo> mUsers;

    public List<UserPojo> getUsers() {
        return mUsers;
    }

    public void setUsers(List<UserPojo> mUsers) {
        this.mUsers = mUsers;
    }
}
