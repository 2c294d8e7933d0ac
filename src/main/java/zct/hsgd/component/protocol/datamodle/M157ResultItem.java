/*
 * Article-reading entry model: a topic url flagged opt, plus article id, expiry time, read time
 * and obtainable points, each a string mapped through JsonColumn.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M157ResultItem extends JsonModel {
	private static final long serialVersionUID = 1L;
	@JsonColumn(opt = true)
	public String url;// 专题号
	@JsonColumn
	public String itemid;// 文章id
	@JsonColumn
	public String expiretime;// 文章过期时间
	@JsonColumn
	public String readtime;// 用户已阅读时间
	@JsonColumn
	public String point;// 阅读可获得的总积分
}
