package zct.hsgd.component.protocol.newprotocol.winsr;

/**
 * One row of the special-channel order list (1553), the data type of its PagedDataList.
 * Nothing in this tree reads its fields.
 */
public class SpecialOrderData {
}
