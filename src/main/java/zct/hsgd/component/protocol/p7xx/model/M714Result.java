/*
 * Wraps the coupons list, one M714ResultItem per entry, declared public and marked opt through
 * JsonColumn.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

/**
 * 获取可用的优惠券和额外赠品Response类
 */
public class M714Result extends JsonModel {

	private static final long serialVersionUID = 1L;

	@JsonColumn(opt = true)
    public ArrayList<M714ResultItem> coupons;

}
