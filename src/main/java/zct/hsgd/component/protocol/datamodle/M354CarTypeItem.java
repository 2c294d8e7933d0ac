/*
 * One car model entry with id, name and code, each marked for JsonColumn mapping and Serializable
 * so it can be passed whole.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M354CarTypeItem implements Serializable {
    private static final long serialVersionUID = 2408043943596964242L;
    @JsonColumn
    public String modelId;
    @JsonColumn
    public String modelName;
    @JsonColumn
    public String modelCode;
}
