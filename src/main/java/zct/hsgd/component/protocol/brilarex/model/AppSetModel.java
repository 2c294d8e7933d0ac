/*
 * Maps a brand login response with Gson: token, brand id and name, account name, Netease
 * credentials, and a list of AppLoginModel.LoginRoller entries. The scalar fields have getters
 * only and come from JSON. The role list can also be replaced through setRollerList after parsing.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 品牌登录
 */
public class AppSetModel {
    @Expose
    @SerializedName("token")
    private String mToken;
    @Expose
    @SerializedName("brandId")
    private String mBrandId;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    @Expose
    @SerializedName("accountName")
    private String mAccountName;
    @Expose
    @SerializedName("neteaseAccid")
    private String mNeteaseAccid;
    @Expose
    @SerializedName("neteaseToken")
    private String mNeteaseToken;
    @Expose
    @SerializedName("list")
    private ArrayList<AppLoginModel.LoginRoller> mRollerList;

    public String getAccountName() {
        return mAccountName;
    }

    public String getToken() {
        return mToken;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getNeteaseAccid() {
        return mNeteaseAccid;
    }

    public String getNeteaseToken() {
        return mNeteaseToken;
    }

    /**
     * Replaces the list reference rather than merging into it; passing null clears it, and the
     * next getRollerList then returns null.
     */
    public void setRollerList(ArrayList<AppLoginModel.LoginRoller> rollerList) {
        mRollerList = rollerList;
    }

    public ArrayList<AppLoginModel.LoginRoller> getRollerList() {
        return mRollerList;
    }

}
