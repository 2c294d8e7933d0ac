/*
 * Holds shared string keys: SMS sent and delivered broadcast actions, bundle and intent keys, a
 * device id key and a package name.
 */
package zct.hsgd.winbase.utils;

/**
 * 类的描述：常量类
 */

public class Constant {


    // 发送短信接收处理对象
    public static final String SENT_SMS_ACTION = "zct.hsgd.winmdm.receiver.SMSReceiver.SEND_RECEIVER";
    // 接收短信处理对象
    public static final String DELIVERED_SMS_ACTION = "zct.hsgd.winmdm.receiver.SMSReceiver.RECEIVER_RECEIVER";

    /**
     * Bundle keys for a type and a URI value.
     */
    public static final String BUNDLE_TYPE = "type";

    public static final String BUNDLE_URI = "uri";


    //SMEI_IMEI码
    public static final String SM_DID_KEY = "smdid";

	/*店员端包名*/
    public static final String WATCHER_PACKAGENAME = "zct.hsgd.watcher";


    // Intent
    public static final String MESSAGEPUSH = "messagepush";
}
