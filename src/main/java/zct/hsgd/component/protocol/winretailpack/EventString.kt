package zct.hsgd.component.protocol.winretailpack

//描述：字符串型事件公有模型
data class EventString(var str: String)
