/*
 * Groups four lists of PermissionModel, each parsed by Gson from the JSON array under its own key.
 * Because PermissionModel can hold its own child list, each entry may be the root of a tree.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M1007Response {
    @Expose
    @SerializedName("myList")
    private List<PermissionModel> mMyList;
    /**
     * The JSON key orderManageList binds to the field and accessors named without "Manage".
     */
    @Expose
    @SerializedName("orderManageList")
    private List<PermissionModel> mOrderList;
    @Expose
    @SerializedName("storeManageList")
    private List<PermissionModel> mStoreManageList;
    @Expose
    @SerializedName("tabBarList")
    private List<PermissionModel> mTabBarList;

    /**
     * Returns null, not an empty list, when the tabBarList key is missing. Callers iterating it
     * must check first.
     */
    public List<PermissionModel> getTabBarList() {
        return mTabBarList;
    }

    public void setTabBarList(List<PermissionModel> mTabBarList) {
        this.mTabBarList = mTabBarList;
    }

    public List<PermissionModel> getStoreManageList() {
        return mStoreManageList;
    }

    public void setStoreManageList(List<PermissionModel> list) {
        mStoreManageList = list;
    }

    public List<PermissionModel> getOrderList() {
        return mOrderList;
    }

    public void setOrderList(List<PermissionModel> list) {
        mOrderList = list;
    }


    public List<PermissionModel> getMyList() {
        return mMyList;
    }

    public void setMyList(List<PermissionModel> list) {
        mMyList = list;
    }

}
