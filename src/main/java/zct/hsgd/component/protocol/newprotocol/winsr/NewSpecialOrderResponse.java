package zct.hsgd.component.protocol.newprotocol.winsr;

/**
 * Reply data of adding a special-channel store (1552). Nothing in this tree reads its fields.
 */
public class NewSpecialOrderResponse {
}
