package zct.hsgd.wingui.winlistview.constant;

/**
 * @Description: 列表类型
 */
public class WinListViewType {

    // 下拉刷新列表
    public static final int PULL_REFRESH_LIST_VIEW_TYPE = 0;

    // RecyclerView
    public static final int RECYCLER_VIEW_TYPE = 1;

    // 联系人列表ListView
    public static final int CONTACT_PERSON_LIST_VIEW_TYPE = 2;
}
