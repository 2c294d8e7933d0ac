/*
 * Two public string fields stored as columns, with mUrl marked as primary key; the setters only
 * assign these fields.
 */
package zct.hsgd.winbase.parser.db;

import androidx.annotation.Keep;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

/**
 * 导航信息原文的一份副本（供 Flutter 页面读取），按导航地址存一条。
 * 字段由数据库层按反射映射成列，不能混淆。
 */
@Keep
public class NaviStrEntity {

    /** 导航地址 */
    @DBPrimaryKey
    public String mUrl;

    /** 导航信息原文 */
    public String mInfo;

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
}
