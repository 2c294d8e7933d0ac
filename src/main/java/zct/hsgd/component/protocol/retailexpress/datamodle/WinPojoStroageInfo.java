/*
 * Maps a storage description from JSON onto six string fields through Gson. The accessor names do
 * not all follow the fields: getStroageContainer and setmStroageContainer read and write
 * mStroageCapacity, filled from the key "warehouseCapacity", and every setter carries an m prefix
 * that the getters lack, so callers must use these exact names.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoStroageInfo {

    /**
     * Kept as the raw string, not turned into a boolean, so callers compare text.
     */
    @Expose
    @SerializedName("camera")
    private String mIsSupportCamera; // ("camera":"是否具备独立的视频监控系统：0：否    1：是",)

    /**
     * Area, capacity and height stay strings with no parsing or unit handling in this class.
     */
    @Expose
    @SerializedName("warehouseAcreage")
    private String mStroageArea; // 仓库面积

    @Expose
    @SerializedName("remarks")
    private String mStroageCondition; // ("remarks":"仓库条件",)

    @Expose
    @SerializedName("warehouseCapacity")
    private String mStroageCapacity;// ("warehouseCapacity":"仓库容量",)

    @Expose
    @SerializedName("warehouseHeight")
    private String mStroageHeight; // ("warehouseHeight":"仓库高度",)

    /**
     * Filled from the plain key "id".
     */
    @Expose
    @SerializedName("id")
    private String mStroageId; // 仓库ID

    public String getStroageArea() {
        return mStroageArea;
    }

    public void setmStroageArea(String mStroageArea) {
        this.mStroageArea = mStroageArea;
    }

    public String getStroageHeight() {
        return mStroageHeight;
    }

    public void setmStroageHeight(String mStroageHeight) {
        this.mStroageHeight = mStroageHeight;
    }

    public String getStroageCondition() {
        return mStroageCondition;
    }

    public void setmStroageCondition(String mStroageCondition) {
        this.mStroageCondition = mStroageCondition;
    }

    public String getStroageContainer() {
        return mStroageCapacity;
    }

    public void setmStroageContainer(String mStroageContainer) {
        this.mStroageCapacity = mStroageContainer;
    }

    public String getIsSupportCamera() {
        return mIsSupportCamera;
    }

    public void setmIsSupportCamera(String mIsSupportCamera) {
        this.mIsSupportCamera = mIsSupportCamera;
    }

    public String getStroageId() {
        return mStroageId;
    }

    public void setmStroageId(String mStroageId) {
        this.mStroageId = mStroageId;
    }

}
