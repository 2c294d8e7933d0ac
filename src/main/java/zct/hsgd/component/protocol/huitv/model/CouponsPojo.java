package zct.hsgd.component.protocol.huitv.model;

/**
 * Reply data of claiming a coupon shown on a video. Nothing in this tree reads its fields.
 */
public class CouponsPojo {
}
