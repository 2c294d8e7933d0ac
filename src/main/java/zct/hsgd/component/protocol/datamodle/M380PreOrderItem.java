/*
 * One appointment record from a list response, covering who booked it, the guide, the car model,
 * the place, the date and the time slot. Fields are mapped with JsonColumn, and several use a key
 * other than the field name. status drives the two checks below: "1" means finished, "2" means
 * cancelled, and anything else, including the default "0", counts as neither.
 */
package zct.hsgd.component.protocol.datamodle;

import android.annotation.SuppressLint;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M380PreOrderItem implements Serializable {
    private static final long serialVersionUID = -8007740511361647730L;
    @JsonColumn
    public String itemId;//预约记录ID
    /**
     * Most fields are marked opt=true; itemId, customerId, telephone, date, time, code and
     * appointSource are not.
     */
    @JsonColumn(value = "appType", opt = true)
    public String appType;//1：车评预约；2：线上预约
    @JsonColumn
    public String customerId;//立即预约 预约人
    @JsonColumn(value = "baId", opt = true)
    public String baId;//车评或线上预约 导购
    /**
     * Bound to the key "name" and starts as "" instead of null.
     */
    @JsonColumn(value = "name", opt = true)
    public String myName = "";
    /**
     * Bound to the key "telephone"; starts as "".
     */
    @JsonColumn(value = "telephone")
    public String myPhone = "";
    @JsonColumn(opt = true)
    public String status = "0";//立即预约信息状态 0 未完成 1 已完成 2 已取消
    @JsonColumn(value = "content", opt = true)
    public String content;//立即预约信息 预约内容

    /**
     * Bound to the key "avator" exactly as spelled.
     */
    @JsonColumn(value = "avator", opt = true)
    public String avator;
    @JsonColumn(value = "appGender", opt = true)
    public String appGender;//立即预约 预约人性别 1：男 2：女 3：未知
    @JsonColumn
    public String date;//预约时间 格式：2015-02-02
    @JsonColumn(value = "time")
    public String time;//预约时间段 1：上午，2：下午，3：晚上
    //车评预约
    @JsonColumn(value = "baTelephone", opt = true)
    public String baTelephone;//车评预约 导购电话 
    @JsonColumn(value = "baName", opt = true)
    public String baName;//车评预约 导购名称
    @JsonColumn(value = "modelName", opt = true)
    public String modelName;//车型名称
    @JsonColumn(value = "modelId", opt = true)
    public String modelId;//车型id
    @JsonColumn(value = "modelCode", opt = true)
    public String modelCode;//车型code
    @JsonColumn
    public String code;//车评预约 预约时间段id
    @JsonColumn(value = "remark", opt = true)
    public String remark;//车评预约 备注信息
    @JsonColumn
    public String appointSource;//立即预约 1：电话 视频 上门服务 2：经销商(电话 视频 上门服务)
    @JsonColumn(value = "poiId", opt = true)
    public String poiId;//1：代表处的ID 2：经销商的ID
    @JsonColumn(value = "poiName", opt = true)
    public String poiName;
    @JsonColumn(value = "poiAddress", opt = true)
    public String poiAddress;
    @JsonColumn(value = "poiTelephone", opt = true)
    public String poiTelephone;

    @JsonColumn(value = "appServiceType", opt = true)
    public String appServiceType;//保养预约 预约服务类型

    /**
     * Calls equals on the literal, so a null status returns false instead of throwing.
     */
    public boolean isStatusFinish() {
        return "1".equals(status);
    }

    /**
     * Same null handling as isStatusFinish; "2" is the only value that returns true.
     */
    public boolean isStatusCancel() {
        return "2".equals(status);
    }

    @SuppressLint("SimpleDateFormat")
    public void checkTimeout() {
    }
}
