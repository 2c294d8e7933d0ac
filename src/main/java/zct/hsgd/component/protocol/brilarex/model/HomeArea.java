/*
 * A service-area node from JSON with region code and name, where "regionVOList" nests child areas
 * to form a tree. It adapts to WeelIml and returns the region code as both code and id.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

/**
 * 获取服务星管辖区域
 */

public class HomeArea implements WeelIml{
    @Expose
    @SerializedName("regionCode")
    private String mId;
    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("regionVOList")
    public List<HomeArea> mAreaList;

    public HomeArea(String id, String name) {
        mId = id;
        mName = name;
    }

    @Override
    public String getCode() {
        return mId;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Selection is not stored: isIsSelected always returns false, and setIsSelected discards its
     * argument.
     */
    @Override
    public boolean isIsSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
    }
}
