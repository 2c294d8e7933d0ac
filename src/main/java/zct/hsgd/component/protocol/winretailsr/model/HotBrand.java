/*
 * Brand entry that Gson fills from "code" and "title" and that serves as a WinComIml item, with
 * getId returning code and getName returning title.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.widget.WinComIml;

/**
 * 获取热门品牌数据实体
 */

public class HotBrand implements WinComIml {

    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * Not mapped from JSON, so selection starts false and changes only through setIsSelected.
     */
    private boolean isCheck = false;

    public HotBrand() {

    }

    public HotBrand(String pCode, String pTitle) {
        this.code = pCode;
        this.title = pTitle;
    }

    @Override
    public String getId() {
        return code;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public boolean isIsSelected() {
        return isCheck;
    }

    @Override
    public void setIsSelected(boolean b) {
        isCheck = b;
    }

    /**
     * No extra value is kept here: getExt returns a constant and setExt discards its argument.
     */
    @Override
    public String getExt() {
        return "";
    }

    @Override
    public void setExt(String ext) {

    }
}
