/*
 * Holds the 883 query response: a required type, three optional sections for activation,
 * distribution and error correction that default to null, and an unannotated success flag that
 * starts false.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

// 质量控制查询接口从服务器返回属性集(result)
public class M883Result extends JsonModel{

    private static final long serialVersionUID = -27014561552473731L;

    public boolean success = false;

    @JsonColumn
    public String type;

    @JsonColumn(opt = true)
    public M883RecordsActivation activation;

    @JsonColumn(opt = true)
    public M883RecordsDistribution distribution;

    @JsonColumn(opt = true)
    public M883RecordsErrorCorrection errorCorrection;
}
