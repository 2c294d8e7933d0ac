/*
 * Coupon subtype that adds nothing; construction and parsing are Coupon's.
 */
package zct.hsgd.component.protocol.datamodle;

/**
 * 优惠券列表(132)中的一张券; 字段和解析与Coupon相同.
 */
public class CouponDetail extends Coupon {

    public CouponDetail(String jsonStr) {
        super(jsonStr);
    }
}
