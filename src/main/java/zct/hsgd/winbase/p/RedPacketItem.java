/*
 * Holds one red-packet record as plain optional string columns. It covers the claim and open
 * dates, a status code (4, 3, 2, 1 or 0, as listed in its comment), the sponsoring shop, coupon
 * totals, the packet's QR code and its amount. Amounts and counts stay as text, so callers parse
 * them before comparing.
 */
package zct.hsgd.winbase.p;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * desc: 红包数据实体
 */

public class RedPacketItem {
    /**
     * 标识
     */
    @JsonColumn(opt = true)
    public String id;

    /**
     * 领取时间
     */
    @JsonColumn(opt = true)
    public String creatDate;
    /**
     * 打开时间
     */
    @JsonColumn(opt = true)
    public String giveDate;
    /**
     * 状态(默认4:领取到了；3：已领取；2:已过期；1：已打开；0：未领取)
     */
    @JsonColumn(opt = true)
    public String status;
    /**
     * 列表标题
     */
    @JsonColumn(opt = true)
    public String couponConfigName;
    /**
     * 发起企业店铺编号
     */
    @JsonColumn(opt = true)
    public String sponsorCode;
    /**
     * 发起企业店铺名称
     */
    @JsonColumn(opt = true)
    public String sponsorName;

    /**
     * 发起企业店铺图片路径
     */
    @JsonColumn(opt = true)
    public String sponsorImg;

    /**
     * 汇总券张数
     */
    @JsonColumn(opt = true)
    public String couponNumber;

    /**
     * 领取记录个数
     */
    @JsonColumn(opt = true)
    public String scanNumber;
    /**
     * 汇总券总金额
     */
    @JsonColumn(opt = true)
    public String couponSumAmount;
    /**
     * 红包码
     */
    @JsonColumn(opt = true)
    public String qrCode;
    /**
     * 券配置ID
     */
    @JsonColumn(opt = true)
    public String couponConfigId;

    /**
     * 券名称
     */
    @JsonColumn(opt = true)
    public String redPacketName;

    /**
     * 券金额
     */
    @JsonColumn(opt = true)
    public String amount;



    /**
     * These last five fields have no descriptions, but like all the others they are optional
     * string columns.
     */
    @JsonColumn(opt = true)
    public String type;
    @JsonColumn(opt = true)
    public String acCode;
    @JsonColumn(opt = true)
    public String mobile;
    @JsonColumn(opt = true)
    public String source;
    @JsonColumn(opt = true)
    public String openId;
}
