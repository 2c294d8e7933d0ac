/*
 * Relative request paths for the dealer queries; WinProtocol1119 and WinProtocol13009 each return
 * one.
 */
package zct.hsgd.component.protocol.winretaildst.constants;

public class WinretaildstConstants
{
	public static final String QUERY_DEALER_DSTID = "api-customer/api/dealer/1119/v1/queryDealerToDstId";
	public static final String QUERY_DEALER_CODID = "api-customer/api/driver/13009/v1/findDealerListByCodId";
}
