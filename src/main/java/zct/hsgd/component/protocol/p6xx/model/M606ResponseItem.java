/*
 * Holds an order number and a code URL, both optional JsonColumn string fields.
 */
package zct.hsgd.component.protocol.p6xx.model;

import zct.hsgd.winbase.json.JsonColumn;

public class M606ResponseItem {
    @JsonColumn(opt = true)
    public String no_order;
    @JsonColumn(opt = true)
    public String codeUrl;
}
