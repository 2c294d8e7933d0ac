/*
 * Describes one permission node parsed by Gson: a name, type, url, tree code, view type and show
 * flag, plus an optional list of child nodes of the same class, so one response can form a tree.
 * It also implements IPermissionFacade. getType, getCode and getPermission read the same fields as
 * getPermissionType, getTreeCode and getPermissionShow, so a setter change is seen through both
 * views.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.winif.IPermissionFacade;

public class PermissionModel implements IPermissionFacade {
    /**
     * Child nodes use the JSON key itemList. The list is null for a leaf or a missing key, so code
     * walking the tree must check it before recursing.
     */
    @Expose
    @SerializedName("itemList")
    private List<PermissionModel> mGridItemList;
    @Expose
    @SerializedName("permissionName")
    private String mPermissionName;
    /**
     * Defaults to false when the key is absent, so a node the server omits this for is treated as
     * not shown.
     */
    @Expose
    @SerializedName("permissionShow")
    private boolean mPermissionShow;
    @Expose
    @SerializedName("permissionType")
    private String mPermissionType;
    @Expose
    @SerializedName("permissionUrl")
    private String mPermissionUrl;
    @Expose
    @SerializedName("treeCode")
    private String mTreeCode;
    @Expose
    @SerializedName("viewType")
    private String mViewType;

    public String getPermissionType() {
        return this.mPermissionType;
    }

    public void setPermissionType(String permissionType) {
        this.mPermissionType = permissionType;
    }

    public String getPermissionUrl() {
        return mPermissionUrl;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.mPermissionUrl = permissionUrl;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public void setTreeCode(String treeCode) {
        this.mTreeCode = treeCode;
    }

    public boolean getPermissionShow() {
        return mPermissionShow;
    }

    public void setPermissionShow(boolean permissionShow) {
        this.mPermissionShow = permissionShow;
    }

    public String getPermissionName() {
        return mPermissionName;
    }

    public void setPermissionName(String permissionName) {
        this.mPermissionName = permissionName;
    }

    public List<PermissionModel> getGridItemList() {
        return this.mGridItemList;
    }

    public void setGridItemList(List<PermissionModel> pGridItemList) {
        this.mGridItemList = pGridItemList;
    }

    /**
     * Returns the same field as getPermissionType.
     */
    @Override
    public String getType() {
        return mPermissionType;
    }

    /**
     * The facade's code is the tree code, not the permission name.
     */
    @Override
    public String getCode() {
        return mTreeCode;
    }

    /**
     * Reports the show flag, so a missing permissionShow key reads as no permission.
     */
    @Override
    public boolean getPermission() {
        return mPermissionShow;
    }

}
