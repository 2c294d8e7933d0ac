/*
 * Holds the error-correction part of the 883 response: an optional list of ErrorResult entries
 * plus the title, content, errId, errCon and range strings, all flagged opt.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M883RecordsErrorCorrection extends JsonModel{
    private static final long serialVersionUID = 2425559435454240L;

    @JsonColumn(opt = true)
    public ArrayList<ErrorResult> result;

    @JsonColumn(opt = true)
    public String title;
    @JsonColumn(opt = true)
    public String content;
    @JsonColumn(opt = true)
    public String errId;
    @JsonColumn(opt = true)
    public String errCon;
    @JsonColumn(opt = true)
    public String range;

}
