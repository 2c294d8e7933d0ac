/*
 * JsonModel whose five string columns (title, type, sort, contentType, status) are all marked
 * optional; it has no logic of its own.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class ErrorResult extends JsonModel {

    @JsonColumn(opt = true)
    public String title;

    @JsonColumn(opt = true)
    public String type;

    @JsonColumn(opt = true)
    public String sort;

    @JsonColumn(opt = true)
    public String contentType;

    @JsonColumn(opt = true)
    public String status;

}
