/*
 * One coupon template as read from JSON: type, title, description, stock, per-store counts, claim
 * rule, rule code, amounts and bonus type. The int constants give names to the couponType and
 * bonusType codes so callers can compare against them. Money values are BigDecimal, so Gson reads
 * them without float rounding and leaves them null when the key is absent. Only the stock and the
 * received count have setters; the other fields keep their parsed values.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CouponModel {

    @Expose
    @SerializedName("templateId")
    private long mTemplateId; // 优惠券模板id

    /**
     * Values 1 to 6 line up with the COUPON_TYPE_ constants below.
     */
    @Expose
    @SerializedName("couponType")
    private int mCouponType; //优惠券类型  1:代表红冲优惠券、2:代表赠优惠券、3:梯度满减优惠券、4:双倍满减优惠券 5 梯度满增 6 双倍满增

    @Expose
    @SerializedName("title")
    private String mTitle;  //优惠券标题

    @Expose
    @SerializedName("memo")
    private String mMemo;  //优惠券描述

    /**
     * One of the two fields with a setter, so it can be changed after parsing without reading new
     * JSON.
     */
    @Expose
    @SerializedName("couponRemnantInventoryNum")
    private int mCouponRemnantInventoryNum;   //优惠券库存

    /**
     * storeReceivedNum and storeReceiveNum are separate keys that differ only by a "d", so pick
     * the matching getter with care.
     */
    @Expose
    @SerializedName("storeReceivedNum")
    private int mStoreReceivedNum;   //每个门店指定的用户领取数量

    @Expose
    @SerializedName("receiveCouponConfigId")
    private long mReceiveCouponConfigId; //领取规则

    @Expose
    @SerializedName("storeReceiveNum")
    private int mStoreReceiveNum; //门店领取的数量

    @Expose
    @SerializedName("moreGrade")
    private int mMoreGrade;//多梯度

    @Expose
    @SerializedName("ruleCode")
    private int mRuleCode;//规则码 100001：立减L1优惠 101001 L阶梯优惠 201001赠品L1优惠 201002赠品L2优惠 301001 双倍立减L1优惠 302001双倍赠品L1优惠 400001 阶梯满减L1优惠 401001阶梯满赠L1优惠

    @Expose
    @SerializedName("gradeDiscountedMaxAmt")
    private BigDecimal mGradeDiscountedMaxAmt;//阶梯优惠券满赠最大上限额度

    @Expose
    @SerializedName("discounted")
    private BigDecimal mDiscounted;//满赠优惠券满赠额度

    @Expose
    @SerializedName("gradeDiscountedAmt")
    private BigDecimal mGradeDiscountedAmt;//阶梯满增额度

    /**
     * The values match BONUS_TYPE_CASH (1) and BONUS_TYPE_DISCOUNT (2).
     */
    @Expose
    @SerializedName("bonusType")
    private int mBonusType; //赠送类型 1现金 2打折

    /**
     * Public and without a getter, so callers read the field directly.
     */
    @Expose
    @SerializedName("activityId")
    public String mActivityId;

    /**
     * Named codes for mCouponType; for example, a coupon with couponType 3 equals
     * COUPON_TYPE_REDUCE_LADDER.
     */
    public static final int COUPON_TYPE_REDUCE = 1;// 立减券
    public static final int COUPON_TYPE_ZENG = 2;// 赠券
    public static final int COUPON_TYPE_REDUCE_LADDER = 3;// 梯度满减
    public static final int COUPON_TYPE_REDUCE_DOUBLE = 4;// 双倍满减
    public static final int COUPON_TYPE_ADD_LADDER = 5;// 梯度满增
    public static final int COUPON_TYPE_ADD_DOUBLE = 6;// 双倍满增
    public static final int BONUS_TYPE_CASH = 1;// 现金
    public static final int BONUS_TYPE_DISCOUNT = 2;// 折扣


    public int getCouponRemnantInventoryNum() {
        return mCouponRemnantInventoryNum;
    }

    public int getCouponType() {
        return mCouponType;
    }

    public String getMemo() {
        return mMemo;
    }

    public int getMoreGrade() {
        return mMoreGrade;
    }

    public long getReceiveCouponConfigId() {
        return mReceiveCouponConfigId;
    }

    public int getRuleCode() {
        return mRuleCode;
    }

    public int getStoreReceivedNum() {
        return mStoreReceivedNum;
    }

    public int getStoreReceiveNum() {
        return mStoreReceiveNum;
    }

    public long getTemplateId() {
        return mTemplateId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getBonusType() {
        return mBonusType;
    }

    public BigDecimal getGradeDiscountedMaxAmt() {
        return mGradeDiscountedMaxAmt;
    }

    public BigDecimal getDiscounted() {
        return mDiscounted;
    }

    public BigDecimal getGradeDiscountedAmt() {
        return mGradeDiscountedAmt;
    }

    public void setCouponRemnantInventoryNum(int couponRemnantInventoryNum) {
        this.mCouponRemnantInventoryNum = couponRemnantInventoryNum;
    }

    public void setStoreReceivedNum(int storeReceivedNum) {
        this.mStoreReceivedNum = storeReceivedNum;
    }

    /**
     * Static, so it needs no instance, and it always returns BONUS_TYPE_CASH, which is 1.
     */
    public static int getBonusTypeCash() {
        return BONUS_TYPE_CASH;
    }

}
