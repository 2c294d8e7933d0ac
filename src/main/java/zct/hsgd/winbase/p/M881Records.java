/*
 * Describes one map point of interest: its name, id, type, code, address, coordinates, area, city
 * code and a default flag ("1" default, "0" not). Latitude and longitude are kept as strings, so
 * callers convert them before doing any arithmetic.
 */
package zct.hsgd.winbase.p;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M881Records extends JsonModel {
    /**
     * The fixed id keeps saved instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 2408043943596964240L;

    /**
     * POI名称
     */
    @JsonColumn(opt = true)
    public String poiName;
    /**
     * POI地标ID
     */
    @JsonColumn(opt = true)
    public String poiId;
    /**
     * POI地标类型
     */
    @JsonColumn(opt = true)
    public String poiType;
    /**
     * POI地标Code
     */
    @JsonColumn(opt = true)
    public String poiCode;
    /**
     * POI地址
     */
    @JsonColumn(opt = true)
    public String address;
    /**
     * 纬度
     */
    @JsonColumn(opt = true)
    public String latitude;
    /**
     * 经度
     */
    @JsonColumn(opt = true)
    public String longitude;
    /**
     * 是否为默认地址（1默认地址，0非默认地址）
     */
    @JsonColumn(opt = true)
    public String flag;
    /**
     * 所在区
     */
    @JsonColumn(opt = true)
    public String area;
    /**
     * 所在城市
     */
    @JsonColumn(opt = true)
    public String cityCode;
}
