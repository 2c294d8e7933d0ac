package zct.hsgd.component.protocol.winretailpack

/**
 *@描述：订单数量数量变更 event
 */
data class EventOrderNum(val type: String = "")
