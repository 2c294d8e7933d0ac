/*
 * Paged order-list model. The top level carries page counters and the rows for one page. Each row
 * is an AppOrderSimpleVO with buyer and seller info, buttons and item summaries. Amounts and flags
 * arrive as Strings, so any arithmetic, such as the prepay check, parses them first.
 */
package zct.hsgd.component.protocol.winretailpack;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Not Serializable itself, unlike the row types, so only the individual rows can be passed as
 * serialized values.
 */
public class OrderListModel {
	/**
	 * Rows of the current page. It stays null when the key is missing.
	 */
	public ArrayList<AppOrderSimpleVO> data;
	public int totalRows;
    public int totalPages;// 总页数
    public int pageSize; // 页大小
    public int pageNum;//当前页码
    
/**
 * Summary of one order in a list. The values are shorter than the detail models and almost all are
 * Strings.
 */
public static class AppOrderSimpleVO implements Serializable{
    public String orderId;                              // 订单
    public BuyerOrSellerInfo buyerInfo; // 买家信息
    public BuyerOrSellerInfo selleInfo; // 卖家信息
	public String orderNo;
    public String orderDate;
    public String updated;
    public String payType;  // 0 全款支付 1 定金
    public String payTypeName;  // 支付方式名称
    public String warehouseFlag;						//是否仓配
    /**
     * A String here. isPurePrepay parses it, so it must be numeric whenever prepayAmount is
     * non-zero.
     */
    public String totalMoney;							//订单总金额
    public String prodCategoryNum;				//商品品种数
    public String totalProdPolicyNum;			//商品总数
    public String orderStatus;                  // 订单状态
    public String orderStatusDesc;
    public String paySuccessDate;                       // 支付成功日期
    public String arrivalDate;
    public String discount;                             //订单优惠金额
    public String onlinePayStatus;                      // 在线支付状态 0-未付款 1-付款成功 2-付款失败
    public ArrayList<OrderButtonVO> orderButtonList; // 订单状态按钮列表
    public ArrayList<AppOrderItemVO> orderItemList; // 订单子项列表

    public String orderImageUrl;
    public String promotionTotal;
    public String otherTotal;//加价或折让的金额
    public String deliverDate;//送货日期，取订单子项里最大的日期
    public String flagPassword;//支付凭证 如果是0，就不需要有显示按钮
    public String endDate;//最后下单时间
    public String inviter;//邀请人的手机号
    public String oneTimeSend;                                // 一次性发完货
    public String isNeedPhoto;                              //1拍照 跳过照片 0不拍照 选中后不可跳过
    public String isSkipPhoto;                            //1拍照 跳过照片 0不拍照 不选中 可跳过
    public String prepayAmount;                           //已经支付的金额
    public long payEndTime; //预约单最晚支付截止时间
    public String payFirstMark;		//是否收到过首单红包 0-没有 1-有
    public String orderSource;
    public String orderVersion;                               //订单版本，0文宝代下单，1文宝自己下单

    public boolean isPurePrepay(){
        // Both strings are parsed to doubles before comparison, so "30" and "30.00" still match. A
        // zero or empty prepayAmount returns false before totalMoney is read. For a non-zero
        // amount, a null or non-numeric totalMoney throws, because Double.parseDouble(null) throws
        // NullPointerException.
        return !TextUtils.isEmpty(prepayAmount) && Math.abs(Double.parseDouble(prepayAmount)) > 0.0 && Math.abs(Double.parseDouble(prepayAmount)) == Double.parseDouble(totalMoney);
    }
	
	// 下单记录中使用的
	public boolean check = false; 
	
	
	/**
	 * Button enum value and label. It is separate from OrderDetailModel.OrderButtonVO, though the
	 * fields are the same.
	 */
	public static class OrderButtonVO implements Serializable{
		public String orderButtonEnum;     // 对应订单按钮
        public String buttonName;               // 按钮名称
	}
	
	/**
	 * Item summary in which every value, including quantity, price and subTotal, is a String.
	 */
	public static class AppOrderItemVO implements Serializable{
		public String prodId;               // 产品编号
        public String prodName;             // 产品名字
        public String prodImgUrl;           // 产品图片
        public String sonProd;//是否是组合的子sku 0：非子sku  1：是子sku
        public String quantity;             // 下单数量
        public String price;                // 单价
        public String policyId;             // 促销政策
        public String number;               // 库存
        public String discountPrice;		// 折扣价 对应折扣政策
        public String isGift;
        public String promotionTag;		// 促销标签  
        public String subTotal;
	}
	
	/**
	 * Adds name and storeMobile compared with OrderDetailModel's BuyerOrSellerInfo, and keeps
	 * every value as a String.
	 */
	public static class BuyerOrSellerInfo implements Serializable{	
		public String contact;
    	public String name;
    	public String phone;
    	public String address;
    	public String latitude;
    	public String longitude;
        public String poiCode;
        public String storeId;
        public String sellerPoiName;
        public String payMethods;
        public String distance;
        public String storeName;
        public String storeMobile;
	}
	
}
}
