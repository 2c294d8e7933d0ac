/*
 * Result of the scan activity request: a type, an error message and a red packet group. All three
 * fields are marked optional, so any of them may be absent.
 */
package zct.hsgd.component.protocol.p7xx.model;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.p.RedPacket;

public class M768Respone {

    //类型
    @JsonColumn(opt = true)
    public String type;
    //错误提示语句
    @JsonColumn(opt = true)
    public String msg;
    //红包组对象
    @JsonColumn(opt = true)
    public RedPacket redpacket;

}
