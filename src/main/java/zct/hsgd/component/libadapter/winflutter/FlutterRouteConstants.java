/*
 * Fixed route-name strings that identify Flutter pages.
 */
package zct.hsgd.component.libadapter.winflutter;

/**
 * description ：Flutter 路由常量
 */
public class FlutterRouteConstants {

    public static final String GRID_ORDER_LIST_PAGE = "orderListPage";

    //网格销售订单详情页
    public static final String GRID_ORDER_DETAIL = "gridorderdetail";

}
