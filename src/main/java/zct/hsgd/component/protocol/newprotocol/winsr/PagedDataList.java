package zct.hsgd.component.protocol.newprotocol.winsr;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;

/**
 * One page of a server list reply (pageNo, totalRows, data, ...), parsed by Gson with the paging
 * fields of WinPojoPager.
 */
public class PagedDataList<T> extends WinPojoPager<T> {
}
