/*
 * A menu permission node parsed by Gson, with public fields and no accessors. subMenu nests
 * further BrandPermission nodes, so one response can describe a whole menu tree of any depth.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrandPermission implements Serializable {
    @Expose
    @SerializedName("treeCode")
    public String treeCode;
    @Expose
    @SerializedName("permissionType")
    public String permissionType;
    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;
    @Expose
    @SerializedName("permissionName")
    public String permissionName;
    @Expose
    @SerializedName("viewType")
    public String viewType;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("parentId")
    public String parentId;
    /**
     * sort is text, so comparing it as a string orders "10" before "9".
     */
    @Expose
    @SerializedName("sort")
    public String sort;
    @Expose
    @SerializedName("subMenu")
    public List<BrandPermission> subMenu;

}
