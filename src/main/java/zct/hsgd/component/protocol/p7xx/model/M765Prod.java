/*
 * Carries a product's id and its order as public string fields, each marked with JsonColumn for
 * mapping.
 */
package zct.hsgd.component.protocol.p7xx.model;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M765Prod extends JsonModel {
    @JsonColumn
    public String order;
    @JsonColumn
    public String id;
}
