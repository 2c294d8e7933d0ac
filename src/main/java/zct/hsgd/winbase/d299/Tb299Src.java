package zct.hsgd.winbase.d299;

import android.provider.BaseColumns;

/**
 * Description: 定义数据库字段,国际化的数据库字段列
 *
 */
public class Tb299Src implements BaseColumns{
    //表名
    public static final String TB_NAME = "CRM_299_DATA_SRC";
    //收件国籍
    public static final String COUNTRY = "country";
    //信用卡校验规则
    public static final String CREDIT_REGEXP = "creditRegexp";
    //手机号校验规则
    public static final String MOBILE_REGEXP = "mobileRegexp";
    //手机号长度
    public static final String MOBILE_LENGTH = "mobileLength";
    //货币符号
    public static final String CURRENCY_SYMBOL = "currencySymbol";
    //货币单位
    public static final String CURRENCY_UNIT = "currencyUnit";
    //日期格式
    public static final String DATEFMT = "dateFmt";
    //时间格式
    public static final String DATEFMTTIME = "dateFmtTime";
    //默认语言
    public static final String LANGUAGE = "language";
    //是否支持英文姓名和中间名必填
    public static final String ISSURPORT = "surportFirstMiddleLastName";
}
