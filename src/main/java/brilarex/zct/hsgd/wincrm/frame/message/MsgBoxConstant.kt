/*
 * Holds the notification action string and the two subtype codes that MessageAdapter matches.
 */
package brilarex.zct.hsgd.wincrm.frame.message

object MsgBoxConstant{
    const val NOTIFICATION_ACTION = "zct.hsgd.im.notificationaction"
    var SYSTEMMSG = 25
    var CONFIRMMSG = 26

}
