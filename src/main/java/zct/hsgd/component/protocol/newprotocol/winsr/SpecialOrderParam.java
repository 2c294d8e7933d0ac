package zct.hsgd.component.protocol.newprotocol.winsr;

/**
 * Body of the offline-order request (1554), serialized by Gson field by field. Nothing in this
 * tree fills it yet, so it serializes to an empty object.
 */
public class SpecialOrderParam {
}
