/*
 * Holds a result of type 336 as a Serializable object: a type, a result text and an optional list
 * of JSON strings for winning records.
 */
package zct.hsgd.winbase.p;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;

public class M336Result implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean success = false;
    /**
     * 处理结果类型
     */
    @JsonColumn
    public String type;
    /**
     * 处理结果
     */
    @JsonColumn
    public String result;

    /**
     * 中奖结果Json
     */
    @JsonColumn(opt = true)
    public ArrayList<String> records;
}
