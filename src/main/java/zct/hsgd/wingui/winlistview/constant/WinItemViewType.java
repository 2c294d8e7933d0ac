package zct.hsgd.wingui.winlistview.constant;

/**
 * @Description: 列表Item样式类型
 */
public class WinItemViewType {

    // 文本类型样式Item
    public static final int TEXTVIEW_ITEM_TYPE = 0;

    // 图片类型样式Item
    public static final int IMAGEVIEW_ITEM_TYPE = 1;

    // 分销订单列表样式Item
    public static final int ORDER_ITEM_TYPE = 2;

    // 可滑动Item
    public static final int SLIDE_ITEM_TYPE = 3;

    // 订单管理Item
    public static final int ORDER_MANAGEMENT_ITEM_TYPE = 4;

    // 48px左侧icon 标题 副标题Item
    public static final int ICON_2_TEXT_TYPE = 5;

    // 分销商模块--人员管理
    public static final int PERSON_MANAGEMENT_ITEM_TYPE = 6;
}
