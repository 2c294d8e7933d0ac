/*
 * Describes one promotion item. couponType holds one of the six string codes "1" to "6" declared
 * as constants here, and the meaning of memo depends on that type. scoreStr carries
 * comma-separated reward values such as 1,2,3,5,20, and bonusTypeStr selects the reward unit.
 * Every field is optional text.
 */
package zct.hsgd.winbase.p;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M202ResultItem extends JsonModel {
    /**
     * A fixed serialVersionUID keeps objects saved with Java serialization readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /** 满折 */
    public final static String FULL_CUT = "1";
    /** 满赠 */
    public final static String FULL_GIFT = "2";
    /** 减扣阶梯 */
    public final static String SUBTRACT_STAIRCASE = "3";
    /** 减扣翻倍 */
    public final static String SUBTRACT_DOUABLE = "4";
    /** 随机阶梯 */
    public final static String PIECE_STAIRCASE = "5";
    /** 随机翻倍 */
    public final static String PIECE_DOUABLE = "6";

    /**
     * 类型，值为以上静态的常量
     */
    @JsonColumn(opt = true)
    public String couponType;
    /**
     * 标题
     */
    @JsonColumn(opt = true)
    public String title;
    /**
     * 文本说明，值要看类型
     */
    @JsonColumn(opt = true)
    public String memo;
    /**
     * 折扣，类
     */
    @JsonColumn(opt = true)
    public String discount;
    /**
     * 奖励分数字符串（如:1,2,3,5,20）
     */
    @JsonColumn(opt = true)
    public String scoreStr;
    /**
     * 奖励类型（0:积分;1:麦粒;2:麦粒倍数）
     */
    @JsonColumn(opt = true)
    public String bonusTypeStr;
    /**
     * 赠品描述
     */
    @JsonColumn(opt = true)
    public String giftDesc;
}
