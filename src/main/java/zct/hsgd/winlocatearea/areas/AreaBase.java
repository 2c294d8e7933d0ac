/*
 * Serializable base for an administrative area's code, name and pinyin; subclasses and this
 * package reach the fields directly, other code only code and name.
 */
package zct.hsgd.winlocatearea.areas;

import java.io.Serializable;

/**
 * 行政区划（省、市、县）的公共部分：区划代码、名称和名称的拼音。
 */
public class AreaBase implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /** 区划代码 */
    protected String code;
    /** 名称 */
    protected String name;
    /** 名称的拼音，可能为 null */
    protected String pinyin;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
