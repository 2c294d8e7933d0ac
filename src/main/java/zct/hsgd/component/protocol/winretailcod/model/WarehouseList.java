/*
 * Gson model of one warehouse, holding its id and name, adapted to the WeelIml item interface.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.widget.WeelIml;

public class WarehouseList implements WeelIml {
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("warehouseName")
    private String mWarehouseName;

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mWarehouseName;
    }

    /**
     * No code is supplied and selection is not stored: isIsSelected always returns false and
     * setIsSelected ignores its argument.
     */
    @Override
    public String getCode() {
        return null;
    }

    @Override
    public boolean isIsSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean b) {
    }
}
