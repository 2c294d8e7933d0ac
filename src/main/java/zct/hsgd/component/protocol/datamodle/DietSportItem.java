/*
 * Plain record of one diet or exercise entry for a customer, with index constants naming the meal
 * or time-of-day slot.
 */
package zct.hsgd.component.protocol.datamodle;

public class DietSportItem {

    public static final int CTYPE_BREAKFEST = 0;
    public static final int CTYPE_LUNCH = 1;
    public static final int CTYPE_DINNER = 2;
    public static final int CTYPE_MORNING = 3;
    public static final int CTYPE_AFTERNOON = 4;
    public static final int CTYPE_NIGHT = 5;
    public static final int MAJOR_DIET = 1;
    public static final int MAJOR_SPORT = 2;
    /**
     * Labels indexed by the CTYPE_ values, so CTYPES[CTYPE_DINNER] is entry 2; adding a type needs
     * a label at the matching index.
     */
    public static final String[] CTYPES = new String[]{"早餐", "午餐", "晚餐", "上午", "下午", "晚上"};
    public String mUuid;
    public String mCustomerId;

    public int mCType;// 饮食运动记录类型 0--早餐 1--午餐 2--晚餐 3--上午 4--下午 5--晚上
    // 1--饮食 2--运动

    public int mMajor;
    public String mDate;// 饮食运动记录日期
    public String mName;//名称
    public String mAmount;//数量
    public String mMeasure;//度量方式
}
