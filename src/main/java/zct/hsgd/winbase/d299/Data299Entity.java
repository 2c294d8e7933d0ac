package zct.hsgd.winbase.d299;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * Description: 得到大数据源的JSON串，然后解析它，再保存到本地DB
 */
class Data299Entity {
    //收件国籍
    @JsonColumn(opt = true)
    public String country;
    //信用卡校验规则
    @JsonColumn(opt = true)
    public String creditRegexp;
    //货币符号 “RMB”
    @JsonColumn(opt = true)
    public String currencySymbol;
    //货币单位“￥”
    @JsonColumn(opt = true)
    public String currencyUnit;
    //日期格式 如：YYYY/MM/DD，MM/DD/YYYY
    @JsonColumn(opt = true)
    public String dateFmt;

    //时间格式  如：hh:mm
    @JsonColumn(opt = true)
    public String dateFmtTime;
    // 默认语言 如：en-US
    @JsonColumn(opt = true)
    public String language;
    //手机号校验规则
    @JsonColumn(opt = true)
    public String mobileRegexp;

    //手机号码位数
    @JsonColumn(opt = true)
    public String mobileLength;

    //是否支持英文姓名和中间名必填
    @JsonColumn(opt = true)
    public String surportFirstMiddleLastName;
}
