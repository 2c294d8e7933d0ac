/*
 * Wraps a result of type 881 as an optional list of M881Records plus a result type.
 */
package zct.hsgd.winbase.p;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M881Result extends JsonModel {
    private static final long serialVersionUID = -2702776677412473731L;
    public boolean success = false;
    /**
     * 地标列表
     */
    @JsonColumn(opt = true)
    public ArrayList<M881Records> records;

    /**
     * 处理结果
     */
    @JsonColumn
    public String type;
}
