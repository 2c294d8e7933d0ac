/*
 * String keys for module communication state, kept as constants so callers share one spelling of
 * each value; every constant's value is identical to its own field name.
 */
package zct.hsgd.winbase.constant;

/**
 * 描 述: 模块通信状态常量
 */
public class WinFvConstant {

    public static final String FV_HPH_LIST = "FV_HPH_LIST";
    public static final String FV_1N01 = "FV_1N01";
    public static final String FV_1N00 = "FV_1N00";

    public static final String FV_5000 = "FV_5000";
    public static final String FV_SALER_INFO = "FV_SALER_INFO";
    public static final String FV_CANVAS = "FV_CANVAS";
    public static final String FV_HUIXIAODIAN_MANAGEEMENT = "FV_HUIXIAODIAN_MANAGEEMENT";
    public static final String FV_1000 = "FV_1000";
}
