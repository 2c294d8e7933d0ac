/*
 * Holds the store registration data that a salesperson or promoter submits. It covers account and
 * person details, store and business-area names and codes, region codes, household counts and the
 * selected and unselected brand lists. All fields are public and serializable. opType is required,
 * and OPTYPE_SURE gives the value for the salesperson confirmation step.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, an instance can travel in an Intent or Bundle, provided the SelectdBrand
 * lists hold serializable elements.
 */
public class M770Request implements Serializable {
    /**
     * 操作（1业务员，2促销员）
     */
    public String opType;// 必须
    /**
     * Organization id sent with the request. It has no documented meaning or default and stays
     * null unless assigned.
     */
    public String orgId;
    /**
     * 主账号（业务员登陆账号）
     */
    public String zhangHao;
    /**
     * 业务员姓名
     */
    public String buserName;
    /**
     * 业务员用户ID
     */
    public String bid;
    /**
     * userid
     */
    public String crcId;
    /**
     * 门店名称
     */
    public String blankName;
    /**
     * 门店所属商圈编码
     */
    public String blankSmartCode;
    /**
     * 门店所属商圈名称
     */
    public String blankSmartName;
    /**
     * 城市编码
     */
    public String cityCode;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 违章查询ID
     */
    public String customerId;
    /**
     * 经销商名称
     */
    public String bussinessRegName;
    /**
     * 法人姓名
     */
    public String legalPerson;
    /**
     * POIID
     */
    public String poiId;
    /**
     * 生意户数
     */
    public String busAccessNameNum;
    /**
     * 车主户数
     */
    public String carPopulation;
    /**
     * 商圈入账金额
     */
    public String bankCode;
    /**
     * 省份编码
     */
    public String provinceCode;
    /**
     * 省份名称
     */
    public String provinceName;
    /**
     * 已选品牌
     */
    public List<SelectdBrand> selectdBrand;
    /**
     * 未选品牌
     */
    public List<SelectdBrand> unSelectdBrand;
    /**
     * 经销商登记状态
     * 2:未登记
     * 4:完成提交待审核
     * 5:商家认证成功
     */
    public String dealerStatus;
    /**
     * 验证状态
     * 1:未验证店面
     * 2:未验证业务员
     * 3:未验证促销员
     */
    public String validateStatus;

    /**
     * 业务员确认
     */
    public static final String OPTYPE_SURE = "3";
}
