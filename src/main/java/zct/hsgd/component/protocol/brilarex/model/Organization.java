/*
 * An organization node for the WeelIml selection widget, with id and name from JSON and child
 * organizations nested under "organzationVOList" to any depth. getCode always returns null, and
 * each node keeps its own selection flag, which JSON does not set.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

// 机构
public class Organization implements WeelIml {
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("name")
    private String mName;
    /**
     * The key spelling "organzationVOList" must match the server's exactly; renaming it here would
     * leave this list null.
     */
    @Expose
    @SerializedName("organzationVOList")
    private List<Organization> mOrganizationList;
    private boolean mIsSelect;

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<Organization> getOrganizationList() {
        return mOrganizationList;
    }

    public void setOrganizationList(List<Organization> organizationList) {
        mOrganizationList = organizationList;
    }

    @Override
    public boolean isIsSelected() {
        return mIsSelect;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        mIsSelect = isSelected;
    }
}
