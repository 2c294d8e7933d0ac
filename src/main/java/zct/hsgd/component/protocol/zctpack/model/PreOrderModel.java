/*
 * Holds the pre-order data for checkout. At the top level it has the order number, category count,
 * total price, policy count, cart ids, delivery address, page source, specification figures and
 * one OrderSellerInfoVo per seller. Each seller holds its products with their policies, running
 * totals, voucher and prepay choices, pay info with selectable pay types, pay discounts, and
 * coupons with gift lines. Fields without @SerializedName map to JSON keys by their Java names
 * under Gson's default naming.
 */
package zct.hsgd.component.protocol.zctpack.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import zct.hsgd.component.protocol.datamodle.PayDiscounts;

/**
 * 类描述: pos机
 */

public class PreOrderModel {

    /**
     * One policy line for an ordered product. Ids and counts are ints, while price and daysOfLife
     * stay strings.
     */
    public static class OrderProductPolicyVO {
        public int policyId;
        public String policyRemark;
        public int minQuantityNum;
        public int addPurchaseNum;
        public String price;
        public int promotionTag;
        public int promotionActivityProdId;
        public String promotionDetail;
        public String prodPolicyRecordId;
        public String daysOfLife;
        public int prodPolicyNum;
        public int purchaseType;    //0普通产品政策 1秒杀活动 2 组合购
        public int status;//0不是秒杀 1秒杀
    }

    public static class CustomerAddressBookVO {

        @Expose
        @SerializedName("default")
        public boolean isdefault;//是否默认地址
        public String address2;

        public String mobile;
        public String firstName;//收件人姓名
        public String addressId;//地址Id
        public String address1;//地址详情信息

    }

    public static class CouponItem {
        public String couponId;
        public List<GiftItem> giftInfos;
    }

    public static class GiftItem {
        public String prodId;
        public String prodNum;
    }

    /**
     * Implements Serializable so it can pass through Java serialization, which also requires the
     * referenced ProdPolicyDetailVOModel values to be serializable.
     */
    public static class OrderProductVo implements Serializable {
        public String prodId;//商品ID
        public String prodName;//商品名称
        public String prodImageUrl;//商品图片
        public int gridWarehouseProd;//0：非网格仓商品，1：网格仓商品，需要进行网格仓结算
        public String prodUnitName;//商品单位名称
        public List<ProdPolicyDetailVOModel> prodPolicyList;//产品政策信息
    }

    /**
     * Per-seller block whose BigDecimal totals keep money exact instead of using floating point.
     */
    public static class OrderSellerInfoVo implements Serializable {
        public String poiName;
        public int poiCode;
        public List<OrderProductVo> productList;
        public BigDecimal promitionMaxTotalPrice;
        public BigDecimal preMaxTotalPrice;
        public BigDecimal totalPrice;
        public BigDecimal actualTotalPrice;

        public String prodCategoryNum;
        public String totalProdPolicyNum;

        //--------------这下面的数据是属于商户涮的--------------
        public String warehouseName; //仓库名称 是否开通网格仓
        /**
         * These amounts start at zero rather than null, so sums can be built on them without a
         * null check.
         */
        public BigDecimal maxTotal = new BigDecimal("0");
        //--------------------------------------------下面的是属于点选相关的--------------------------------------------
        public boolean ifUserVoucher = false;//代金券
        public boolean ifUserPrePay = false;//预付款
        public BigDecimal orderAmount = new BigDecimal("0");//当前订单使用的商品总金额

        //--------------------------------------------下面的是属于点选相关的--------------------------------------------
        public BigDecimal useCouponAmount = new BigDecimal("0");//使用关联代金券
        public BigDecimal usePromitionMaxTotal = new BigDecimal("0");//使用促销的总价
        public BigDecimal usePreMaxTotal = new BigDecimal("0");//使用预付款总价



             //留言，自提点信息 start
        public int flag;       //值为1表示不显示
        public String otherTotal;
        public String remark;
        /**
         * 扫码支付相关信息
         */
        public OrderSellerPayInfoVO payInfo;

        //联合支付相关
        private PayDiscounts mPayDiscounts;//添加新的联合对账支付相关信息

        /**
         * KEY_GRIDFLAG:flagShow,0:显示网格仓,1:不显示网格仓
         * KEY_PRESELECTED:flagPreShow:0:显示预付款,1:不显示预付款
         * KEY_PASSWORDIN:flagPassword 0:点击确认付款后，需要调转输入密码页面，1:点击确认付款后，直接付款
         */
        public int activityLiveId;
        public int flagShow;
        public int flagPreShow;
        public int flagPassword;
        public String inviter;
        public String payRate;
        public List<OrderPayDiscountVO> payDiscountList;
        public List<CouponItem> couponList;
        /**
         * A boxed Boolean, so it reads null when the key is absent, which is not the same as
         * false.
         */
        public Boolean hiddenInviter;

        public PayDiscounts getPayDiscounts() {
            return mPayDiscounts;
        }

        public void setPayDiscounts(PayDiscounts payDiscounts) {
            mPayDiscounts = payDiscounts;
        }
    }

    /**
     * Pay info for one seller. payTypes lists the options, and each option reports its own
     * selected state through isSelect.
     */
    public static class OrderSellerPayInfoVO implements Serializable {
        public String isOnline;  //是否在线支付，1：在线支付，0：线下支付
        public String payType;    //支付类型，0：订单创建时支付，1：货物确认接收后支付
        public String selectedType;
        public String typeName;
        public List<OrderSellerPayInfoItemVO> payTypes;

    }

    public static class OrderSellerPayInfoItemVO implements Serializable {
        public String reduceType;//是否参加活动计算    0：不参加，1：参加
        public String payDiscount;
        public String desc;
        public String originalTotal;
        public String promotionTotal;
        public String otherTotal;
        public String tips;
        public String h5Url;
        public String payTypeTips;
        public String H5Url;
        public String selected;
        public String payType;
        public String promotionUseFlag;
        /**
         * rechargeBalance is a BigDecimal, while the other amounts in this class are strings.
         */
        public BigDecimal rechargeBalance;

        /**
         * True only when selected is exactly "1"; null, "0" or any other text counts as not
         * selected.
         */
        public boolean isSelect() {
            return TextUtils.equals(selected, "1");
        }

        /**
         * Stores the string as given, so pass "1" to make isSelect report true.
         */
        public void setSelected(String select) {
            selected = select;
        }
    }

    public static class ProdSpecInfoVO {
        public String prodId;
        public String prodName;
        public String prodAmount;
        public String specAmount;
        public String prodSpecAmount;
    }

    /**
     * Holds the required and actual specification amounts together with per-product figures in
     * prodSpecInfoVOList.
     */
    public static class ProdSpecMsg {
        public String requireSpecAmount;
        public String actualSpecAmount;
        public List<ProdSpecInfoVO> prodSpecInfoVOList;
    }

    /**
     * One pay discount entry tied to a pre-order id and a seller code; its amounts are strings.
     */
    public static class OrderPayDiscountVO implements Serializable {
        public String payType;
        public String payDiscountType;
        public String payDiscount;
        public String payOccurrenceDiscount;
        public String preOrderId;
        public int poiCode;
    }

    public String orderNo;
    //图片滑动相关的数据
    public String prodCategoryNum;
    public String totalPrice;
    /**
     * One entry per seller, each an OrderSellerInfoVo with its own products and totals.
     */
    public List<OrderSellerInfoVo> sellerInfoList;
    public List<String> shopCarIdList;
    //收件相关数据
    public CustomerAddressBookVO addressBook;
    //页面的类型
    public String pageSource;
    public String totalProdPolicyNum;
    //规格相关信息介绍
    public ProdSpecMsg prodSpecMsg;
}
