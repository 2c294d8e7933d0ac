/*
 * Holds six string parameters for an M714 request: opcode, user id, brand code, dealer id, driver
 * customer id and customer id. It is a plain holder with no checks or defaults, so any field that
 * is never set stays null.
 */
package zct.hsgd.component.protocol.p7xx.model;

/**
 * 获取可用的优惠券和额外赠品Request类
 */
public class M714Request {

    /** OPCODE值 */
    private String mOpcode;
    /** 用户id */
    private String mUserId;
    /** 品牌编号 */
    private String mBrandCode;
    /** 经销商ID */
    private String mDealerId;
    /** 司机的客户编号 */
    private String mDriverCustomerId;
    /** 客户编号 */
    private String mBusCustomerID;

    public String getOpcode() {
        return mOpcode;
    }

    public void setOpcode(String opcode) {
        this.mOpcode = opcode;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        this.mBrandCode = brandCode;
    }

    /**
     * This getter keeps the field's m prefix in its name, unlike its setDealerId partner, so
     * callers must use getmDealerId.
     */
    public String getmDealerId() {
        return mDealerId;
    }

    public void setDealerId(String DealerId) {
        this.mDealerId = DealerId;
    }

    public String getBusCustomerID() {
        return mBusCustomerID;
    }

    public void setBusCustomerID(String BusCustomerID) {
        this.mBusCustomerID = BusCustomerID;
    }

    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    public void setDriverCustomerId(String DriverCustomerId) {
        this.mDriverCustomerId = DriverCustomerId;
    }
}
