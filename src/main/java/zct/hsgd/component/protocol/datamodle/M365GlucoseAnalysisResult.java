/*
 * Glucose analysis response with a type, a time description and a list of items.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;

public class M365GlucoseAnalysisResult {
    @JsonColumn
    public String ctype;
    @JsonColumn
    public String timedesc;
    /**
     * Marked opt=true, unlike ctype and timedesc.
     */
    @JsonColumn(opt=true)
    public ArrayList<M365ResponseItem> items;
}
