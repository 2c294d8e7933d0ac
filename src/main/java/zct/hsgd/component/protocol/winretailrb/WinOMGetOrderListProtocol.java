/*
 * Fetches one page of a store's orders. GetMyOrderListRequestParam turns its paging, sort, status
 * and pickup-code fields into a JSON body, and the protocol posts that body to the list endpoint.
 * Gson maps the reply into RBResponseData wrapping GetOMOrderListPojo, which holds the paging
 * totals and a list of GetOMOrderDetailPojo. Each of those holds order, payment, pickup, logistics
 * and money fields plus its OrderItemVoList lines. The param object is read each time the body is
 * built, so the fields set at that moment are the ones sent.
 */
package zct.hsgd.component.protocol.winretailrb;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * Typed by GetOMOrderListPojo, the payload inside the RBResponseData that getPojoType names.
 */
public class WinOMGetOrderListProtocol extends WinProtocolRBBase<WinOMGetOrderListProtocol.GetOMOrderListPojo> {

	/**
	 * Held by reference, not copied, and must be non-null because getPostBody dereferences it.
	 */
	private GetMyOrderListRequestParam mParams;

	public WinOMGetOrderListProtocol(GetMyOrderListRequestParam requestParams) {
		mParams = requestParams;
	}

	@Override
	protected JsonObject getPostBody() {
		// A new JsonObject is built on each call, so a body built after mParams changes carries
		// the new values.
		return mParams.getParams();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		// No extra key-value parameters are sent, because all request data travels in the POST
		// body; a new empty map is returned each time.
		return new HashMap<String, String>();
	}

	@Override
	protected byte getProtocolType() {
		// POST, which matches the JSON body from getPostBody while getParameter stays empty.
		return TYPE_POST;
	}

	@Override
	protected Type getPojoType() {

		// The anonymous TypeToken subclass keeps the full generic type
		// RBResponseData<GetOMOrderListPojo>, which erasure would lose with a plain class literal,
		// so Gson can build the nested pojo types.
		Type type = new TypeToken<RBResponseData<GetOMOrderListPojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "api-order/order/4012/v1/listOrder4Store";
	}

	/**
	 * 名称:GetMyOrderListRequestParam
	 * 功能:获取我的订单列表请求参数
	 **/
	public static class GetMyOrderListRequestParam {

		/**
		 * Status filter codes; each one has the same name and value as a constant in
		 * GetOMOrderDetailPojo, which also defines 1, 7 and 66, so the two sets stay in step only
		 * if both are edited together.
		 */
		public static final int ORDERSTATUS_OBLIGATION = 2;                        //待支付订单
		public static final int ORDERSTATUS_WAITING_RECEIVE_ORDER = 3;                //待接收
		public static final int ORDERSTATUS_WAITTING_DELIVERY = 10;                    //待配送
		public static final int ORDERSTATUS_WAITTING_SELF_PICKUP = 9;                //待自提
		public static final int ORDERSTATUS_WAITING_CUSTOMERCONFIRM = 11;            //待客户验证
		public static final int ORDERSTATUS_WAITING_REFUND = 33;                    //待退款审核
		public static final int ORDERSTATUS_FINISHED = 22;                            //交易完成
		public static final int ORDERSTATUS_REFUNDED = 77;                            //已退款
		public static final int ORDERSTATUS_CANCELED = 99;                            //交易关闭
		public int mPageNo;    //页数
		public int mPageSize; //每页显示条数
		/**
		 * Boxed so it can be null; unlike orderBy and the pickup code, it is added without a
		 * check, so a null status is written as a JSON null under orderStatus.
		 */
		public Integer mOrderStatus; //订单状态
		public String mOrderBy; //订单排序
		public String mPickupCode;

		/**
		 * orderBy and orderNoLastFour are added only when non-empty, while pageNo, pageSize and
		 * orderStatus are added on every call, with unset ints sent as 0.
		 */
		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();
			if (!TextUtils.isEmpty(mOrderBy))
				jsonObject.addProperty("orderBy", mOrderBy);

			jsonObject.addProperty("pageNo", mPageNo);

			jsonObject.addProperty("pageSize", mPageSize);

			jsonObject.addProperty("orderStatus", mOrderStatus);

			// 只按订单号的后四位查询
			if (!TextUtils.isEmpty(mPickupCode)) {
				// Example: "A1234567" has 8 chars and becomes "4567" via substring(8 - 4); "12" is
				// sent whole; a null or empty code adds no key at all.
				if (mPickupCode.length() <= 4) {
					jsonObject.addProperty("orderNoLastFour", mPickupCode);
				} else {
					jsonObject.addProperty("orderNoLastFour", mPickupCode.substring(mPickupCode.length() - 4));
				}
			}
			return jsonObject;
		}
	}

	/**
	 * 名称:GetOMOrderListPojo
	 * 功能:获取订单列表的POJO
	 **/
	public static class GetOMOrderListPojo implements Serializable {
		@Expose
		@SerializedName("totalRows")
		private int mTotalRows;
		@Expose
		@SerializedName("totalPages")
		private int mTotalPages;
		@Expose
		@SerializedName("data")
		private List<GetOMOrderDetailPojo> mDataList;
		@Expose
		@SerializedName("pageSize")
		private int mPageSize;
		@Expose
		@SerializedName("pageNo")
		private int mPageNo;

		/**
		 * Returns the stored list itself, not a copy, and null when the reply has no data key.
		 */
		public List<GetOMOrderDetailPojo> getDataList() {
			return mDataList;
		}

		public int getPageNo() {
			return mPageNo;
		}

		public int getPageSize() {
			return mPageSize;
		}

		public int getTotalPages() {
			return mTotalPages;
		}

		public int getTotalRows() {
			return mTotalRows;
		}
	}

	/**
	 * 名称:GetOMOrderDetailPojo
	 * 功能:获取订单详情的POJO
	 **/
	public static class GetOMOrderDetailPojo implements Serializable {
		/**
		 * Status values to compare with getOrderStatus(); this set is wider than the request
		 * filter codes, adding submitted (1), already priced (7) and refunding (66).
		 */
		public static final int ORDERSTATUS_SUBMITTED = 1;
		public static final int ORDERSTATUS_OBLIGATION = 2;
		public static final int ORDERSTATUS_WAITING_RECEIVE_ORDER = 3;
		public static final int ORDERSTATUS_ALREADY_PRICED = 7;
		public static final int ORDERSTATUS_WAITTING_SELF_PICKUP = 9;
		public static final int ORDERSTATUS_WAITTING_DELIVERY = 10;
		public static final int ORDERSTATUS_WAITING_CUSTOMERCONFIRM = 11;
		public static final int ORDERSTATUS_FINISHED = 22;
		public static final int ORDERSTATUS_WAITING_REFUND = 33;
		public static final int ORDERSTATUS_REFUNDING = 66;
		public static final int ORDERSTATUS_REFUNDED = 77;
		public static final int ORDERSTATUS_CANCELED = 99;
		public static final int PICKUPTYPE_SELF_PICKUP_NOW = 1; //立即自提
		public static final int PICKUPTYPE_SELF_PICKUP_NORMAL = 2; //预约自提
		public final static int PAYSTATUS_UNPAID = 0; //未支付
		public final static int PAYSTATUS_ALREADY_PAID = 1; //已支付
		public final static int PAYTYPE_WEXIN_ONLINE_PAYMENT = 1; //微信在线支付
		public final static int PAYTYPE_WEXIN_SCAN_CODE = 2; //微信扫码支付
		public final static int VALUATIONTYPE_ONLINE = 1; //在线估价
		public final static int VALUATIONTYPE_OFFLINE = 2; //线下估价
		//订单包含的单品列表
		@Expose
		@SerializedName("orderItemVoList")
		private ArrayList<OrderItemVoList> mOrderItemVoList;
		@Expose
		@SerializedName("skuCategoryQuantity")
		private int mSkuCategoryQuantity;
		@Expose
		@SerializedName("skuQuantity")
		private int mSkuQuantity;
		/**
		 * Each int code here (valuationType, payType, pickupType, orderStatus, payStatus) comes
		 * with a separate Desc string from the server; nothing in this class derives one from the
		 * other, so they are read independently.
		 */
		@Expose
		@SerializedName("valuationType")
		private int mValuationType;
		@Expose
		@SerializedName("valuationTypeDesc")
		private String mValuationTypeDesc;
		@Expose
		@SerializedName("headImg")
		private String mHeadImg;
		@Expose
		@SerializedName("orderAddress")
		private String mOrderAddress;
		@Expose
		@SerializedName("orderConsignee")
		private String mOrderConsignee;
		@Expose
		@SerializedName("orderConsigneeMobile")
		private String mOrderConsigneeMobile;
		@Expose
		@SerializedName("payType")
		private int mPayType;
		@Expose
		@SerializedName("payTypeDesc")
		private String mPayTypeDesc;
		@Expose
		@SerializedName("pickupType")
		private int mPickupType;
		@Expose
		@SerializedName("pickupTypeDesc")
		private String mPickupTypeDesc;
		@Expose
		@SerializedName("couponTitles")
		private String mCouponTitles;
		/**
		 * Date-time fields stay as the server's strings; no parsing happens in this class.
		 */
		@Expose
		@SerializedName("created")
		private String mCreated;
		@Expose
		@SerializedName("cancelDateTime")
		private String mCancelDateTime;
		@Expose
		@SerializedName("cancelReason")
		private String mCancelReason;
		@Expose
		@SerializedName("refundDateTime")
		private String mRefundDateTime;
		@Expose
		@SerializedName("finishDateTime")
		private String mFinishDateTime;
		@Expose
		@SerializedName("pickupDateTime")
		private String mPickupDateTime;
		@Expose
		@SerializedName("payFinishDateTime")
		private String mPayFinishDateTime;
		@Expose
		@SerializedName("applyRefundDatetime")
		private String mApplyRefundDatetime;
		@Expose
		@SerializedName("acceptOrderDatetime")
		private String mAcceptOrderDatetime;
		@Expose
		@SerializedName("remark")
		private String mRemark;
		@Expose
		@SerializedName("pickupCode")
		private String mPickupCode;
		@Expose
		@SerializedName("orderStatus")
		private int mOrderStatus;
		@Expose
		@SerializedName("orderStatusDesc")
		private String mOrderStatusDesc;
		@Expose
		@SerializedName("payStatus")
		private int mPayStatus;
		@Expose
		@SerializedName("payStatusDesc")
		private String mPayStatusDesc;
		/**
		 * Money fields use BigDecimal, so Gson keeps the exact decimal digits of the JSON number.
		 */
		@Expose
		@SerializedName("discountMoney")
		private BigDecimal mDiscountMoney;
		@Expose
		@SerializedName("orderTotalMoney")
		private BigDecimal mOrderTotalMoney;
		@Expose
		@SerializedName("realPaymentMoney")
		private BigDecimal mRealPaymentMoney;
		/**
		 * Unlike the other parsed fields it has no m prefix and has a public setter, so callers
		 * can overwrite the parsed fee.
		 */
		@Expose
		@SerializedName("distributionMoney")
		private BigDecimal distributionMoney;
		@Expose
		@SerializedName("orderNo")
		private String mOrderNo;
		@Expose
		@SerializedName("storeName")
		private String mStoreName;
		@Expose
		@SerializedName("storeId")
		private int mStoreId;
		@Expose
		@SerializedName("storeMobile")
		private String mStoreMobile;
		@Expose
		@SerializedName("nickName")
		private String mNickName;
		@Expose
		@SerializedName("customerMobile")
		private String mCustomerMobile;
		@Expose
		@SerializedName("customerId")
		private int mCustomerId;
		@Expose
		@SerializedName("id")
		private int mId;

		//物流配送信息
		//物流公司
		@Expose
		@SerializedName("logisticsCompany")
		public String logisticsCompany;

		//快递单号
		@Expose
		@SerializedName("logisticsNo")
		public String logisticsNo;

		//发货时间
		@Expose
		@SerializedName("logisticsDeliverDatetime")
		public String logisticsDeliverDatetime;

		/**
		 * Filled from the storeRemark key even though its accessors are named for a deliveryman;
		 * setDeliveryman replaces the parsed value.
		 */
		@Expose
		@SerializedName("storeRemark")
		private String mDeliveryman;


		/**
		 * 获取配送费
		 **/
		public BigDecimal getDistributionMoney() {
			return distributionMoney;
		}

		/**
		 * 设置配送费
		 **/
		public void setDistributionMoney(BigDecimal distributionMoney) {
			this.distributionMoney = distributionMoney;
		}

		public String getHeadImg() {
			return mHeadImg;
		}

		public String getOrderAddress() {
			return mOrderAddress;
		}

		public String getOrderConsignee() {
			return mOrderConsignee;
		}

		public String getOrderConsigneeMobile() {
			return mOrderConsigneeMobile;
		}

		public String getAcceptOrderDatetime() {
			return mAcceptOrderDatetime;
		}

		public String getApplyRefundDatetime() {
			return mApplyRefundDatetime;
		}

		public String getCancelDateTime() {
			return mCancelDateTime;
		}

		public String getCancelReason() {
			return mCancelReason;
		}

		public String getCouponTitles() {
			return mCouponTitles;
		}

		public String getCreated() {
			return mCreated;
		}

		public int getCustomerId() {
			return mCustomerId;
		}

		public String getCustomerMobile() {
			return mCustomerMobile;
		}

		public BigDecimal getDiscountMoney() {
			return mDiscountMoney;
		}

		public String getFinishDateTime() {
			return mFinishDateTime;
		}

		public int getId() {
			return mId;
		}

		public String getNickName() {
			return mNickName;
		}

		/**
		 * Returns the backing ArrayList as a List, so changes made by the caller show up in this
		 * order.
		 */
		public List<OrderItemVoList> getOrderItemVoList() {
			return mOrderItemVoList;
		}

		public String getOrderNo() {
			return mOrderNo;
		}

		public int getOrderStatus() {
			return mOrderStatus;
		}

		public String getOrderStatusDesc() {
			return mOrderStatusDesc;
		}

		public BigDecimal getOrderTotalMoney() {
			return mOrderTotalMoney;
		}

		public String getPayFinishDateTime() {
			return mPayFinishDateTime;
		}

		public int getPayStatus() {
			return mPayStatus;
		}

		public String getPayStatusDesc() {
			return mPayStatusDesc;
		}

		/**
		 * 获取支付方式
		 * PAYTYPE_WEXIN_ONLINE_PAYMENT //微信在线支付
		 * PAYTYPE_WEXIN_SCAN_CODE //微信扫码支付
		 * Returns: int
		 **/
		public int getPayType() {
			return mPayType;
		}

		public String getPayTypeDesc() {
			return mPayTypeDesc;
		}

		/**
		 * 预约提货码
		 * Returns: String
		 **/
		public String getPickupCode() {
			return mPickupCode;
		}

		public String getPickupDateTime() {
			return mPickupDateTime;
		}

		/**
		 * 获取客户自提方式
		 * PICKUPTYPE_SELF_PICKUP_NORMAL 预约自提
		 * PICKUPTYPE_SELF_PICKUP_NOW 立即自提
		 * Returns: int
		 **/
		public int getPickupType() {
			return mPickupType;
		}

		public String getPickupTypeDesc() {
			return mPickupTypeDesc;
		}

		public BigDecimal getRealPaymentMoney() {
			return mRealPaymentMoney;
		}

		public String getRefundDateTime() {
			return mRefundDateTime;
		}

		/**
		 * 获取客户备注
		 * Returns: String
		 **/
		public String getRemark() {
			return mRemark;
		}

		/**
		 * 获取送货员备注
		 * Returns: String
		 **/
		public String getDeliveryman() {
			return mDeliveryman;
		}

		/**
		 * Replaces the value read from storeRemark.
		 */
		public void setDeliveryman(String deliveryman) {
			mDeliveryman = deliveryman;
		}

		public int getSkuCategoryQuantity() {
			return mSkuCategoryQuantity;
		}

		public int getSkuQuantity() {
			return mSkuQuantity;
		}

		public int getStoreId() {
			return mStoreId;
		}

		public String getStoreMobile() {
			return mStoreMobile;
		}

		public String getStoreName() {
			return mStoreName;
		}

		public int getValuationType() {
			return mValuationType;
		}

		public String getValuationTypeDesc() {
			return mValuationTypeDesc;
		}
	}

	/**
	 * 名称:OrderItemVoList
	 * 功能:用于GetOMOrderDetailPojo下的订单包含单品列表
	 **/
	public static class OrderItemVoList implements Serializable {

		/**
		 * mActivityTypeName and mProductionDate are the only fields here with setters, so they are
		 * the only ones callers can replace after parsing.
		 */
		@Expose
		@SerializedName("activityTypeName")
		private String mActivityTypeName;
		@Expose
		@SerializedName("productionDate")
		private String mProductionDate;
		@Expose
		@SerializedName("skuUrl")
		private String mSkuUrl;
		@Expose
		@SerializedName("skuDesc")
		private String mSkuDesc;
		@Expose
		@SerializedName("skuCode")
		private String mSkuCode;
		/**
		 * Kept as a BigDecimal; nothing in this class multiplies it by mAmount to get a line
		 * total.
		 */
		@Expose
		@SerializedName("price")
		private BigDecimal mPrice;
		@Expose
		@SerializedName("orderNo")
		private String mOrderNo;
		@Expose
		@SerializedName("itemId")
		private int mItemId;
		@Expose
		@SerializedName("amount")
		private int mAmount;

		public int getAmount() {
			return mAmount;
		}

		public int getItemId() {
			return mItemId;
		}

		public String getOrderNo() {
			return mOrderNo;
		}

		public BigDecimal getPrice() {
			return mPrice;
		}

		public String getSkuCode() {
			return mSkuCode;
		}

		public String getSkuDesc() {
			return mSkuDesc;
		}

		public String getSkuUrl() {
			return mSkuUrl;
		}

		/**
		 * 获取打包信息
		 * Returns: String
		 **/
		public String getProductionDate() {
			return mProductionDate;
		}

		public void setProductionDate(String productionDate) {
			mProductionDate = productionDate;
		}

		public String getActivityTypeName() {
			return mActivityTypeName;
		}

		public void setActivityTypeName(String activityTypeName) {
			this.mActivityTypeName = activityTypeName;
		}
	}
}
