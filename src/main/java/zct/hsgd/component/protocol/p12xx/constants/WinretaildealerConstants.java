package zct.hsgd.component.protocol.p12xx.constants;

/**
 * <p/>
 * 文件描述：零售经销商接口常量
 */

public class WinretaildealerConstants {

    //查询区域信息
    public static final String STORE_ADDRESS = "api-customer/api/region/12901/v1/findRegionOriginals";
    //按经销商查询推广人员列表
    public static final String QUERY_DEALER_LIST = "api-customer/api/pst/12004/v1/findPstListByDealerId ";


}
