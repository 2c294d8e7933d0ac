package zct.hsgd.winbase.p;

import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * desc: 红包结构
 */

public class RedPacket {
    /**
     * 总红包个数
     */
    @JsonColumn(opt = true)
    public String tiems;
    /**
     * 总红包金额
     */
    @JsonColumn(opt = true)
    public String allAmount;
    /**
     * 所有生效中的红包列表
     */
    @JsonColumn(opt = true)
    public List<RedPacketItem> redPacketList;
}
