/*
 * Serializable order-detail model with its nested types. It carries the same order data as
 * GetOrderDetail's payload in a different layout: pay figures sit in PayInfoVO and delivery data
 * in TransportInfoVO, and most flags are Strings instead of ints. Because every class implements
 * Serializable, the whole tree can be passed as one serialized value.
 */
package zct.hsgd.component.protocol.winretailpack;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel implements Serializable {
    /**
     * Buyer and seller share the BuyerOrSellerInfo type. The seller field keeps the spelling
     * selleInfo.
     */
    public BuyerOrSellerInfo buyerInfo;
    public BuyerOrSellerInfo selleInfo;
    /**
     * A nested object here, while GetOrderDetail's order keeps payInfo as a String.
     */
    public PayInfoVO payInfo;


    public String orderForStoreStatus;
    public String orderSendStatus;
    public String photoStatus;
    public String photoUrl;
    public ArrayList<OrderButtonVO> orderButtonList;               // 按钮列表

    public String arrivalDate;
    public String orderId;
    public String refundMsg;
    public String valueText;
    public String refundFlag;           //退货标识 01-部分发货退货 02-物流单号维护退货
    public String endDate;
    public String isNeedPhoto;//是否需要拍照 0:不需要1:需要
    public String isSkipPhoto;////跳过拍照0-不可跳过1-可跳过
    public String flagPassword;
    public String orderRole;
    public String deliverDate;
    public String remark;
    public String hasSendAll;
    public String orderNo;
    public String cancelReason;
    public String cancelDate;
    public String orderStatusDesc;
    public TransportInfoVO transportInfo;
    public String orderSource;
    /**
     * A String here, so its "can cancel" value must be compared as text, unlike the int in
     * GetOrderDetail.
     */
    public String cancelOrder;
    public String offline;
    public String inviter;
    public String popOrder;
    public String orderDate;
    public String orderItemUpdated;
    public String orderStatus;
    public String orderItemUpdatedBy;
    public String created;
    public String warehouseFlag;
    public String auditOpinion;                                     //审核意见
    public String updated;
    /**
     * A long that reads 0 when the key is absent.
     */
    public long payEndTime;                                           //支付截止时间
    public String orderVersion;
    public String frozenStatus;                                     //冻结状态
    public String frozenReason;                                     //冻结理由
    public String payFirstMark;
    public String paySuccessDate;
    public String operateReceipt;
    public String collageStatus;
    public String collageNo;
    public String warehouseName;
    public String combineflag;
    public String canSampleSendGridhouseOrder;
    /**
     * Uses the same OrderButtonVO type as orderButtonList.
     */
    public ArrayList<OrderButtonVO> contactButtonList;
    public List<ZhgdProductPolicyVO> prodList;
    
    public boolean isOffline(){
    	// TextUtils.equals accepts null, so a missing offline value returns false instead of
    	// throwing. Only the exact string "1" returns true.
    	return TextUtils.equals("1", offline);
    }
    
    public static class OrderButtonVO implements Serializable {
        public String orderButtonEnum;
        public String buttonName;
    }
    
    
    /**
     * Money figures and payment state for the order. totalMoney is a BigDecimal, while most other
     * amounts here are Strings.
     */
    public static class PayInfoVO implements Serializable {
        public BigDecimal otherTotal;
        public BigDecimal discount;
		public BigDecimal totalMoney;
        public String promotionTotal;
        public String payType;
        public String payTypeName;
        public String prodCategoryNum;//商品品种数
        public String totalProdPolicyNum;//商品总数
        public String paySuccessDate;
        public String payDiscount;//已闪促优惠金额
        public String prepayAmount;//当前已付款
        public String couponTitle;
        public String payInfo;
        public String combineflag;//销售方式
        public String result;   //提示
        public String payDiscountType;                                //0:金额 1：百分比
        public String payOccurrenceDiscount;
        public String voucher;									//支付流水
        public String onlinePayStatus;                                // 在线支付状态 0-未付款 1-付款成功 2-付款失败
        public ArrayList<HxdCouponTemplateUseVO> couponList;

        public boolean isPurePrepay(){
            // Adds a positive-amount test that GetOrderDetail's version lacks. "0" therefore
            // returns false before totalMoney is read. For example, "100" against a totalMoney of
            // 100.00 gives 100.0 == 100.0, which is true, and "-100" also matches because of
            // Math.abs. A non-zero amount requires a numeric prepayAmount and a non-null
            // totalMoney.
            return !TextUtils.isEmpty(prepayAmount) && Math.abs(Double.parseDouble(prepayAmount)) > 0.0 && Math.abs(Double.parseDouble(prepayAmount)) == totalMoney.doubleValue();
        }



        /**
         * Same fields as GetOrderDetail.HxdCouponTemplateUseOrder. It is nested inside PayInfoVO,
         * so references use the PayInfoVO prefix.
         */
        public static class HxdCouponTemplateUseVO implements Serializable {
            public int id;
            public String code;//优惠券编号
            public String name;//优惠券名称
            public BigDecimal price;//订单金额
            public BigDecimal addPrice;//订单金额
            public String orderNo;//订单号
        }
    }

    /**
     * Every field is a String, including distance, which GetOrderDetail.buyerInfo holds as an int.
     */
    public static class BuyerOrSellerInfo implements Serializable{    
    	public String phone;
    	public String contact;
    	public String address;
    	public String latitude;
    	public String longitude;
        public String distance;
        public String payMethods;
        public String storeId;
        public String sellerPoiName;
        public String storeName;
        public String poiCode;
    }
    
    
    /**
     * Mirrors GetOrderDetail.ZhgdProductPolicyVO without its permission constants, and adds the
     * gridWarehouseProd int.
     */
    public static class ZhgdProductPolicyVO implements Serializable{
		public String prodId;                                          // 产品编码
        public String prodSku;                                         // 产品SKU
        public String prodName;                                        // 产品名称
        public String firstCategoryName;                               // 品类名称 （取一级品类）
        public String brandName;    // 品牌编码
 		public String subBrandName;                                    // 子品牌编码
 		public String brandId;
 		public String brandCode;
        public String prodPrice;                                       // 零售单价
  		public String prodBarCode;
  		public String skuAttributeOption;
 		public String saleSpecification;                                        // 销售规格
  
 		public String created;
 		public String updated;
		public String createdBy;
		public String updatedBy;
        public int daysOfLife;
        
        public int gridWarehouseProd;
        public String makerId;
        public String makerName;
        public String secondCategoryName;                //二级品类名称
        public String thirdCategoryName;                 //三级品类名称
        public String prodFirstImgName;                   //商品第一张展示图名称
        public String prodFirstImgUrl;                    //商品第一张展示图
        public String prodSecondImgName;                  //商品第二张展示图名称
        public String prodSecondImgUrl;                   //商品第二张展示图
        public String prodThirdImgName;                   //商品第三张展示图名称
        public String prodThirdImgUrl;                    //商品第三张展示图
        public String prodFourthImgName;                  //商品第四张展示图名称
        public String prodFourthImgUrl;                   //商品第四张展示图
        public String prodFifthImgName;                   //商品第五张展示图名称
        public String prodFifthImgUrl;                    //商品第五张展示图
        public String detailUrl;
        
        public int isCombinationSku;
        public List<OrderItemProductPolicyDetailVO> itemProdList;    // 销售政策列表
    }
    
    
    /**
     * Policy line within a product. Its fields match GetOrderDetail's
     * OrderItemProductPolicyDetailVO.
     */
    public static class OrderItemProductPolicyDetailVO implements Serializable{
        public String orderItemId;    // 订单申请项标识 订单编号+申请政策id+申请顺序号
        public int policyId; // 促销政策标识
        public String realDealerId; // 所属经销商代码
        public String promotionDesc;                        // 促销描述 (短), 用于商品列表显示
        public int number;                                // 库存
        public String promotion;
        public BigDecimal price;                                // 单价
        public BigDecimal subTotal;                             // 合计
        public BigDecimal minPrice; // 最低折扣价
        public BigDecimal maxPrice; // 最高折扣价
        public int minQuantityNum; // 最小可申请数量
        public int daysOfLife;
        public int quotaNum;    //套组编号

        public int deliveryDate;
        public String isGift;
        public String promotionTagName;    //促销标签

        public BigDecimal discountPrice; // 预计折扣价
        public String promotionActivityProdId; //促销活动商品ID
        public String policyRemark; //备注
        public String orderInfoText;    //提示信息

        public String showAfterSaleButton;              //展示申请售后按钮
        public String afterSaleH5Url;                   //售后H5地址
        public long stopAfterSaleTime;                  //停止申请售后时间
    }

    /**
     * Groups the delivery and logistics fields that GetOrderDetail keeps flat on the order and in
     * HsgdLtsTraceDetailVo.
     */
    public static class TransportInfoVO implements Serializable {
        public String arrivalDate;
        public String deliverDate;
        public String deliverManMobile;
        public String deliverName;
        public String deliveryButton;
        public String deliveryInfo;
        public String hasSendAll;
        public String logisticsComName;
        public String logisticsH5Url;
        public String logisticsNumber;
        public String logisticsStatus;
        public String logisticsStatusDesc;
        public String oneTimeSend;
        public String operateReceipt;
        public String transportType;
    }
}
