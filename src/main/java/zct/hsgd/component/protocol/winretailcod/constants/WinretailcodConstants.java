/*
 * Holds the two api-customer driver endpoint paths, one to modify and one to query COD driver
 * information, as plain string constants.
 */
package zct.hsgd.component.protocol.winretailcod.constants;

public class WinretailcodConstants {
    /**
     * 修改COD司机信息
     */
    public static final String MODIFY_DEALER_COD_INFO = "api-customer/api/driver/13001/v1/modifyDriverInfo4Cod  ";

    /**
     * 查询COD司机信息
     */
    public static final String QUERY_DEALER_COD_INFO = "api-customer/api/driver/13002/v1/getDriverInfo4Cod ";
}
