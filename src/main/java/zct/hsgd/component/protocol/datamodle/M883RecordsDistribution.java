/*
 * Holds the distribution part of the 883 response as an optional list of DistriResult entries.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M883RecordsDistribution extends JsonModel{
    private static final long serialVersionUID = 2425559435454240L;

    @JsonColumn(opt = true)
    public ArrayList<DistriResult> result;

}
