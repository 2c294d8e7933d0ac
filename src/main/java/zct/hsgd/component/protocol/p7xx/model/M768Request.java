/*
 * Holds the parameters for a scan-driven activity request: customer id, activity code, scanned QR
 * code link and mobile number. An instance can be filled all at once through the four-argument
 * constructor, or field by field through setters after the no-argument constructor.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M768Request {
    /**
     * 用户id
     */
    private String customerId;

    /**
     * 活动编码
     */
    private String activityCode;
    /**
     * 二维码链接
     */
    private String scanqrcodeurl;
    /**
     * 手机号
     */
    private String mobile;

    /**
     * Leaves all four fields null until their setters are called.
     */
    public M768Request() {
    }

    /**
     * Arguments are stored as given, in this order: customer id, activity code, QR link, mobile.
     * No value is checked.
     */
    public M768Request(String customerId, String activityCode, String scanqrcodeurl, String mobile) {
        this.customerId = customerId;
        this.activityCode = activityCode;
        this.scanqrcodeurl = scanqrcodeurl;
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getScanqrcodeurl() {
        return scanqrcodeurl;
    }

    public void setScanqrcodeurl(String scanqrcodeurl) {
        this.scanqrcodeurl = scanqrcodeurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
