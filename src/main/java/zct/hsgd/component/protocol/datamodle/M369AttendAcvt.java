/*
 * Holds the operation code, customer id, coordinates and activity type for one request, serialized
 * through JsonModel. The location constructor fixes the operation code, and setAcvtType fills in
 * the type afterwards.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

/**
 * 活动上传模型
 */
public class M369AttendAcvt extends JsonModel {
    private static final long serialVersionUID = 1L;
    @JsonColumn
    public String opCode;
    @JsonColumn
    public String custId;
    @JsonColumn
    public String longitude;
    @JsonColumn
    public String latitude;
    @JsonColumn
    public String acvtType;

    /**
     * Every field becomes an empty string, including opCode.
     */
    public M369AttendAcvt() {
        this.opCode = "";
        this.custId = "";
        this.longitude = "";
        this.latitude = "";
        this.acvtType = "";
    }

    /**
     * Fixes opCode to "SalesPromotionActivities" and leaves acvtType empty until setAcvtType is
     * called.
     */
    public M369AttendAcvt(String longitude, String latitude, String customerId) {
        this.custId = customerId;
        this.opCode = "SalesPromotionActivities";
        this.longitude = longitude;
        this.latitude = latitude;
        this.acvtType = "";
    }

    public void setAcvtType(String acvtType) {
        this.acvtType = acvtType;
    }
}
