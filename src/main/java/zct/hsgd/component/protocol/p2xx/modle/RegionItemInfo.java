/*
 * Describes one selectable region by name and id. It carries a selection flag that starts false
 * and a list of child regions that stays null until setRegionItemInfos is called.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

public class RegionItemInfo{

    public boolean mIsRegionSelected = false; //是否被选中
    @JsonColumn(opt = true)
    public String areaName; //地区名称
    @JsonColumn(opt = true)
    public String areaId; //地区id

    public RegionItemInfo(){}

    public RegionItemInfo(String areaName, String areaId){
        this.areaName = areaName;
        this.areaId = areaId;
    }

    /**
     * Nested regions of the same type, which allows a tree of areas; unlike the name and id, it
     * has no JsonColumn annotation.
     */
    private List<RegionItemInfo> regionItemInfos;

    public List<RegionItemInfo> getRegionItemInfos() {
        return regionItemInfos;
    }

    public void setRegionItemInfos(List<RegionItemInfo> regionItemInfos) {
        this.regionItemInfos = regionItemInfos;
    }

    @Override
    public String toString() {
        return "M211Response{" +
                "mIsRegionSelected=" + mIsRegionSelected +
                ", areaName='" + areaName + '\'' +
                ", areaId='" + areaId + '\'' +
                '}';
    }
}
