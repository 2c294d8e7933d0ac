/*
 * Holds a reply's type string and its nested order item, both optional JsonColumn fields.
 */
package zct.hsgd.component.protocol.p6xx.model;

import zct.hsgd.winbase.json.JsonColumn;

public class M606Response {
    @JsonColumn(opt = true)
    public String type;
    @JsonColumn(opt = true)
    public M606ResponseItem order;
}
