/*
 * Holds the activation part of the 883 response as a title and content, both flagged opt.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M883RecordsActivation extends JsonModel{
    private static final long serialVersionUID = 242555943596964240L;

    @JsonColumn(opt = true)
    public String title;
    @JsonColumn(opt = true)
    public String content;

}
