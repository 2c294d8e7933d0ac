package zct.hsgd.component.protocol.winretailpack

//描述：布尔型事件公有模型
data class EventBoolean(var boolean: Boolean)
