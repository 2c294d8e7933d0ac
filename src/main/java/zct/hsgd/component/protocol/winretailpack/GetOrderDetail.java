/*
 * Fetches one order's full detail by order number and maps the JSON reply onto a tree of plain
 * models. The outer class is the request: the base class calls its overrides for a POST body that
 * holds only orderNo, an empty parameter map, the path, and a TypeToken naming ResponseData of
 * OrderProductPolicyDetailVO. Gson then fills the nested classes by field name, so each public
 * field matches a reply key exactly as spelled. OrderProductPolicyDetailVO is the root and holds
 * the buyer, seller, product, coupon and logistics parts. Its few methods only read, alias or test
 * those fields.
 */
package zct.hsgd.component.protocol.winretailpack;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetOrderDetail extends WinAddress6ProtocolBase<GetOrderDetail.OrderProductPolicyDetailVO> {
    /**
     * Set once in the constructor; a null order number goes into the body as JSON null.
     */
    private final String orderNo;

    public GetOrderDetail(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The order number is the only key in the body.
        jsonObject.addProperty("orderNo", orderNo);
        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a fresh empty map on each call instead of any key-value pairs.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
        // drop. With it, Gson can build both the ResponseData envelope and the nested detail
        // model.
        return new TypeToken<ResponseData<OrderProductPolicyDetailVO>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // The path is written inline here, while the winretaildst protocols read theirs from
        // WinretaildstConstants.
        return "api-order/api/order/16100/v1/getOrderDetail";
    }

    /**
     * Root of the parsed reply. Any field whose key is missing keeps its Java default: null for
     * objects and BigDecimal, and 0 for the int flags. The boolean helpers below read those
     * defaults as real values.
     */
    public static class OrderProductPolicyDetailVO implements Serializable {
        public String orderId;
        public String orderNo;                                // 订单编号
        public String orderVersion;                            // 订单版本，0文宝代下单，1文宝自己下单
        public String orderSource;    // 下单来源 e-自助下单; w-文宝帮下单
        public String customerId;                            // 购买客户
        public String receiverMobile;                            // 手机号码
        public String receiverAddress;                            // 收货地址
        public String receiverUser;                            // 用户名(姓名或昵称)
        public BigDecimal discount;                        // 实际减少的金额(折扣后)
        /**
         * This is the field that getRealTotalPrice and setRealTotalPrice read and write.
         */
        public BigDecimal otherTotal;                // 加价或折让金额(原价基础上)
        public String promotionTotal;                            // 促销政策优惠金额
        public int payMethods;                                // 结算方式 1-线下收款消费 2-线上支付消费 3-线下支付红包 4-线下支付积分 5-挂账消费
        public int totalQuantity;                        // 产品总件数
        public BigDecimal totalMoney;                // 总款项
        public String orderStatus;                // 订单状态
        public String orderStatusDesc;                    // 订单状态中文描述
        public String payStatus;                // 支付状态
        public int onlinePayStatus;
        public int cancelOrder;                // 能否取消 0能取消 1不能取消
        public String printStatus;
        public String srName;
        public String srMobile;
        /**
         * Read by isOffline, where only 1 counts as offline.
         */
        public int offline;
        public String oneTimeSend;
        public String cancelDate;
        public String cancelReason;
        public String frozenStatus;
        public String frozenReason;
        public String remark;                            // 订单备注
        public String orderDate;                                // 下单时间
        public String endDate;
        public String deliveryType;                            // 提货类型 0送货上门 1 自提
        public int payFirstMark;                               // 是否有首单红包 0-没有 1-有
        public String transportType;

        public int canOrderEdit; //订单是否可编辑 0-不可编辑  1 -可编辑
        public int canProductEdit; //订单产品项是否可编辑 0-不可编辑  1-可编辑

        public String gatherFlag;                                    // 是否终端聚合 0：不是 1：是
        public int flagPassword; //支付凭证
        public String payType;                                    // 0-全款 1-定金

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String payInfo;                //线上
        public String orderRole;

        public String getOrderRole() {
            return orderRole;
        }

        public void setOrderRole(String orderRole) {
            this.orderRole = orderRole;
        }

        public String arrivalDate;                                // 送达日期

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String deliverContact;

        public String hasSendAll;
        public String photoStatus;
        public String prepayAmount;
        public String collageNo;
        public String collageStatus;
        public int poiCode;
        public String combineflag;
        public String mPst;
        public String mResult;
        public String payDiscount;
        public String valueText;
        public String payDiscountType;                        //0:金额 1：百分比
        public String payOccurrenceDiscount;
        public String noMobilePaymentTotal;
        public String canSampleSendGridhouseOrder;
        public String orderForStoreStatus;
        public String orderSendStatus;

        public String address;                                // 提货或者送货地址
        public int isDisEdit;                                    // 是否可以修改导购或配送员 1、可修改，0不能修改
        public int isDeliverEditable;
        public int updateStatus;

        public String warehouseFlag;
        public String mortgageFlag;

        public String updated;
        public String popOrder;
        public String auditOpinion;                                // 审批意见

        public String billStatus;
        public String deliverDate;
        public String deliverName;
        public String deliverTel;
        public String deliveryInfo;
        public String gwId;
        public String inviter;
        public String modifyFlag;
        public String orderItemUpdated;
        public String orderItemUpdatedBy;
        public String payFlag;
        public String prodSku;
        public String refundFlag;
        public String refundMsg;
        public String returnMoney;
        public String submitDate;

        /**
         * Returns otherTotal, the markup-or-discount amount, not totalMoney; setRealTotalPrice
         * writes the same field.
         */
        public BigDecimal getRealTotalPrice() {
            return otherTotal;
        }

        public void setRealTotalPrice(BigDecimal realTotalPrice) {
            this.otherTotal = realTotalPrice;
        }

        /**
         * Alias for deliverMan, which is declared further down; setDefaultDeliverMan writes the
         * same field.
         */
        public String getDefaultDeliverMan() {
            return deliverMan;
        }

        /**
         * Only the value 1 means offline. A missing key leaves 0, and any other number also gives
         * false.
         */
        public boolean isOffline() {
            return offline == 1;
        }

        /**
         * Parses orderStatus, so "3" gives 3. A null, empty or non-numeric status throws
         * NumberFormatException instead of returning a default.
         */
        public int getStatus() {
            return Integer.valueOf(orderStatus);
        }

        public String getPayInfo() {
            return payInfo;
        }

        /**
         * Alias for totalMoney, the same field that isPurePrepay compares against; setTotalPrice
         * writes it.
         */
        public BigDecimal getTotalPrice() {
            return totalMoney;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalMoney = totalPrice;
        }

        /**
         * Under the cancelOrder codes, 0 means the order can be cancelled. A reply without
         * cancelOrder also leaves 0, so it reports true.
         */
        public boolean isOrderCanCancel() {
            return cancelOrder == 0;
        }

        /**
         * Returns orderDate, the time the order was placed.
         */
        public String getCreateTime() {
            return orderDate;
        }

        public String getPromotionTotal() {
            return promotionTotal;
        }

        /**
         * Writes deliverManMobile, which getDeliverMobile reads back, so both names refer to one
         * field.
         */
        public void setDeliverMobile(String deliverMobile) {
            this.deliverManMobile = deliverMobile;
        }

        public String getDeliverMobile() {
            return deliverManMobile;
        }

        public void setDefaultDeliverMan(String defaultDeliverMan) {
            this.deliverMan = defaultDeliverMan;
        }

        public boolean isPurePrepay() {
            // True when prepayAmount is non-empty, non-zero and its absolute value exactly equals
            // totalMoney. For example, "-120.5" against 120.5 gives true. Like the other models,
            // a zero prepay against a zero total gives false. totalMoney must be non-null
            // whenever prepayAmount is non-empty and non-zero.
            return !TextUtils.isEmpty(prepayAmount) && Math.abs(Double.parseDouble(prepayAmount)) > 0.0 && Math.abs(Double.parseDouble(prepayAmount)) == totalMoney.doubleValue();
        }

        /**
         * Gson builds this list from a JSON array. An absent key leaves it null, not empty, and
         * the same holds for prodList and couponList.
         */
        public ArrayList<OrderButton> orderButtonList;                    // 按钮列表
        public buyerInfo buyerInfo;                                    // 终端信息
        /**
         * Gson fills this field from the key spelled exactly selleInfo.
         */
        public sellerInfo selleInfo;                                // 供应商
        public List<ZhgdProductPolicyVO> prodList;                        // 订单产品项列表
        public HsgdLtsTraceDetailVo orderLogistics;                    // 订单物流信息

        /**
         * Kept as the strings "0" and "1", not as int flags, so callers compare text.
         */
        public String isNeedPhoto;//是否需要拍照 0:不需要1:需要
        public String isSkipPhoto;////跳过拍照0-不可跳过1-可跳过
        public List<HxdCouponTemplateUseOrder> couponList;//优惠券信息
        public String couponTitle;//优惠券title
        public String prodSize;//产品个数

        public String logisticsH5Url;
        public int reviewStatus;
        //订单的发货是否可以撤销  1-可以 0-不可
        public String operateReceipt;
        /**
         * Declared after the accessors that use it, which Java allows for fields anywhere in the
         * class body.
         */
        public String deliverMan;// 配送员姓名
        public String deliverManMobile;// 配送员电话
        public String voucher;//支付凭证

        public int isCombinationSku;

        /**
         * Exposes mResult under the name result; setResult writes the same field.
         */
        public String getResult() {
            return mResult;
        }

        public void setResult(String result) {
            this.mResult = result;
        }
    }

    /**
     * Buyer side of the order. Its distance is an int, so a missing key reads as 0.
     */
    public static class buyerInfo implements Serializable {
        public String id;
        public String name;
        public String contact;
        public String phone;
        public String address;
        public String longitude;
        public String latitude;
        public int distance;
    }

    public static class sellerInfo implements Serializable {
        public String id;
        public String name;
        public String contact;
        public String phone;
        public String address;
        public String longitude;
        public String latitude;
        public int payMethods; //1-线下收款消费 2-线上支付消费 3-线下支付红包
    }

    /**
     * One product line of the order. Its itemProdList holds the sales policies applied to that
     * product.
     */
    public static class ZhgdProductPolicyVO implements Serializable {
        //增加组合销售返回的类型
        public int isCombinationSku; //是否是组合sku

        public String prodId;                                          // 产品编码
        public String prodSku;                                         // 产品SKU
        public String prodName;                                        // 产品名称
        public String firstCategoryName;                               // 品类名称 （取一级品类）
        public String brandName;    // 品牌编码
        public String subBrandName;                                    // 子品牌编码
        public String brandId;
        public String brandCode;
        public String makerName;
        public String makerId;
        public String prodPrice;                                       // 零售单价
        public String prodBarCode;

        public String skuAttributeOption;
        public String saleSpecification;                                        // 销售规格
        public String created;
        public String updated;
        public String createdBy;
        public String updatedBy;
        public int daysOfLife;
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

        //销售政策的状态
        public static final int PRODUCT_PERMISSION_NONE = 0;        // 产品无权限无修改项
        public static final int PRODUCT_PERMISSION_PRICE_EDITABLE = 1;    // 可修改价格
        public static final int PRODUCT_PERMISSION_COUNT_EDITABLE = 2;    // 可修改数量
        public static final String IS_HAS_SONPROD = "1";
        public List<OrderItemProductPolicyDetailVO> itemProdList;    // 销售政策列表
    }

    /**
     * One sales policy applied to a product line. The money fields are BigDecimal, so Gson keeps
     * the reply's decimal digits exactly.
     */
    public static class OrderItemProductPolicyDetailVO implements Serializable {
        public String orderItemId;    // 订单申请项标识 订单编号+申请政策id+申请顺序号
        public int policyId; // 促销政策标识
        public String realDealerId; // 所属经销商代码
        public String promotionDesc;                        // 促销描述(短) ，用于商品列表显示
        public String promotion;
        public BigDecimal price;                                // 价格,单价
        public BigDecimal subTotal;                             // 合计
        public int number;                                // 库存
        public BigDecimal minPrice; // 最低折扣价
        public BigDecimal maxPrice; // 最高折扣价
        public int minQuantityNum; // 最小可申请数量
        public int daysOfLife;
        public int quotaNum;    //套组编号
        public String promotionTagName;    //促销标签

        public int deliveryDate;
        public String isGift;

        public BigDecimal discountPrice; // 预计折扣价
        public String promotionActivityProdId; //促销活动商品ID
        public String policyRemark; //备注
        public String orderInfoText;    //提示信息

        public String showAfterSaleButton;              //展示申请售后按钮
        public String afterSaleH5Url;                   //售后H5地址
        public long stopAfterSaleTime;                    //停止申请售后时间
    }

    //订单优惠券信息
    public static class HxdCouponTemplateUseOrder implements Serializable {
        public int id;
        public String code;//优惠券编号
        public String name;//优惠券名称
        public BigDecimal price;//订单金额
        public BigDecimal addPrice;//订单金额
        public String orderNo;//订单号
    }

    //订单物流详细信息类
    public static class HsgdLtsTraceDetailVo implements Serializable {
        public String orderNo;
        public String logisticsComName;//物流公司名字
        public String logisticsNumber; //物流单号:如果我方订单直接发货,为发货单号,如果是采购订单,为物流单号.
        public String logisticsStatus; //当前状态
    }
}
