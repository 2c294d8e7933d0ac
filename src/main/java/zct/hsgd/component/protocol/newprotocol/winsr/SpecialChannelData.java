package zct.hsgd.component.protocol.newprotocol.winsr;

/**
 * One row of the special-channel store list (1551), the data type of its PagedDataList.
 * Nothing in this tree reads its fields.
 */
public class SpecialChannelData {
}
