/*
 * One coupon or gift entry with public String fields, plus moreGrade and gradeDiscountedAmt, all
 * marked opt through JsonColumn.
 */
package zct.hsgd.component.protocol.p7xx.model;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

/**
 * 获取可用的优惠券和额外赠品返回实体数据
 */
public class M714ResultItem extends JsonModel {

	private static final long serialVersionUID = 1L;

	/** 优惠券名称（包含金额） */
    @JsonColumn(opt = true)
    public String title;
    
    /** 积分数量  */
    @JsonColumn(opt = true)
    public String scoreStr;
    
    /* 优惠券类型，0-金额，1-折扣 */
    @JsonColumn(opt = true)
    public String couponType;
    
    /** 赠品信息 */
    @JsonColumn(opt = true)
    public String giftDesc;
    
    /** 折扣金额（包含金额） */
    @JsonColumn(opt = true)
    public String discount;

    /** 描述 */
    @JsonColumn(opt = true)
    public String memo;
    
    /** 规则code */
    @JsonColumn(opt = true)
    public String ruleCode;
    
    /**
     * Integer and the Double below are boxed types, so these two fields can hold null where a
     * plain int or double could not.
     */
    @JsonColumn(opt = true)
    public Integer moreGrade;
    
    /** 金额  */
    @JsonColumn(opt = true)
    public Double gradeDiscountedAmt;
    
    /** 积分赠送类别 */
    @JsonColumn(opt = true)
    public String bonusTypeStr;
}
