package zct.hsgd.nimsdk.session.extension;

/**
 * The "type" of the app's custom attachments in their JSON. IMNotifier reads it too: 1 and 2 are
 * shown as order messages, 3 as a coupon.
 */
public interface CustomAttachmentType {
    /** 订单 */
    int ORDER = 1;
    /** 商品链接, announced with the order text as well */
    int GOOD = 2;
    /** 优惠券红包 */
    int RED_PACKET = 3;
}
