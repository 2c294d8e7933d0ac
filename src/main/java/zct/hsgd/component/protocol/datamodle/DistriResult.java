/*
 * JsonModel carrying a product name and a distribution description, both columns marked optional.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class DistriResult extends JsonModel {
    @JsonColumn(opt = true)
    public String productName;

    @JsonColumn(opt = true)
    public String distributionDesc;
}
