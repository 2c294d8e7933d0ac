/*
 * Serializable holder of point figures: the current total, this month's expiring, new and used
 * amounts, last month's expired amount, and the amount expiring after 90 days. Each public field
 * is a string marked JsonColumn.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M112Result implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonColumn
	public String point;//当前积分总额
	@JsonColumn
	public String curmonthexpirepoint;//本月即将到期积分额
	@JsonColumn
	public String lastmonth;//上个月过期的积分额
	@JsonColumn
	public String curmonthnewpoint;//本月剩余积分额
	@JsonColumn
	public String monthexpirepointafter90;//90天后到期的积分额
	@JsonColumn
	public String curmonthusedpoint;//本月已利用的积分额
}
