/*
 * Plain holder for one entry in Data399Entity's list. Every field is a public String annotated
 * JsonColumn with opt set to true, so values come through as text and any arithmetic or comparison
 * on them needs parsing by the caller.
 */
package zct.hsgd.winbase.datasrc.entity;

import zct.hsgd.winbase.json.JsonColumn;

public class Data399Item {
	@JsonColumn(opt = true)
	public String    activityTime;
	@JsonColumn(opt = true)
	public String    bgColor;
	@JsonColumn(opt = true)
	public String    brandCode;
	@JsonColumn(opt = true)
	public String    commonTreeCode;
	@JsonColumn(opt = true)
	public String    dealerCode;
	@JsonColumn(opt = true)
	public String    marginValue;
	@JsonColumn(opt = true)
	public String    nowTime;
	@JsonColumn(opt = true)
	public String    openAccountStatus;
	@JsonColumn(opt = true)
	public String    param1;
	@JsonColumn(opt = true)
	public String    param2;
	@JsonColumn(opt = true)
	public String    param3;
	@JsonColumn(opt = true)
	public String    playUrl;
	@JsonColumn(opt = true)
	public String    positionCode;
	@JsonColumn(opt = true)
	public String    qr;
	@JsonColumn(opt = true)
	public String    remark;
	@JsonColumn(opt = true)
	public String    smallUrl;
	/**
	 * Kept as text, so comparing two items by this field as strings orders "10" before "9"; parse
	 * it to a number before sorting.
	 */
	@JsonColumn(opt = true)
	public String    sort;
	@JsonColumn(opt = true)
	public String    title;
	@JsonColumn(opt = true)
	public String    treecode;
	@JsonColumn(opt = true)
	public String    type;
	@JsonColumn(opt = true)
	public String    type2;
	@JsonColumn(opt = true)
	public String    url;
}
