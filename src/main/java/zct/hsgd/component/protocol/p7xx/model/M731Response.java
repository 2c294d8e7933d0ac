/*
 * Order record built from a server JSON object and passed between Android components as a
 * Parcelable. The JSON constructor reads flat fields with opt getters and defaults, and turns the
 * "dealer" and "saler" objects and the products, coupons and promotion product arrays into model
 * objects. The Parcel constructor and writeToParcel move the same fields in one fixed order, so
 * the two must always be changed together. Many fields are public and read directly, while the
 * private ones go through getters and setters, some of which turn string or int flags into
 * booleans. The static constants are code values kept next to the record.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.Coupon;
import zct.hsgd.component.protocol.datamodle.PromotionProduct;

public class M731Response implements Parcelable {

    /**
     * 订单来源厂商发货
     */
    public static final String ORDER_SOURCE_HDH = "hdh001";
    /**
     * 订单来源分类引流采购单
     */
    public static final String ORDER_SOURCE_HPH = "hph002";
    /**
     * 订单来源一键补货
     */
    public static final String ORDER_SOURCE_HPH_REPLENISHMENT = "hph001";
    /**
     * 订单来源开单员
     */
    public static final String ORDER_SOURCE_ZGNG = "ZGNG";
    /**
     * 订单来源厂商请货单
     */
    public static final String ORDER_SOURCE_HS = "DEALER";
    /**
     * 订单来源会员策略导入
     */
    public static final String ORDER_SOURCE_MDNG = "MDNG";
    /**
     * 订单来源拿货单
     */
    public static final String ORDER_SOURCE_THD = "HDHTHD";
    /**
     * 订单来源直播下单
     */
    public static final String ORDER_SOURCE_LIVE = "LIVE";
    /**
     * 订单来源VTC
     */
    public static final String ORDER_SOURCE_VTC = "VTC";
    /**
     * 订单来源SRTXD
     */
    public static final String ORDER_SOURCE_SRTXD = "SRTXD";
    /**
     * 订单普通促销活动下单来源
     */

    public static final String ORDER_SOUCE_PROMOTION = "001";
    /**
     * 特权价小单支付方式
     */
    public static final String PAY_MODE_OFFLINE = "1";
    public static final String PAY_MODE_ONLINE = "2";
    public static final String PAY_MODE_MPOS = "3";
    public static final String PAY_MODE_WM = "4";
    /**
     * 未知支付方式
     */
    public static final String PAY_MODE_UNKNOWN = "5";
    /**
     * 拉卡拉支付
     */
    public static final String PAY_MODE_LAKALA_SDK = "10";
    /**
     * 拉卡拉万名支付
     */
    public static final String PAY_MODE_LAKALA_WM = "11";
    /**
     * 拉卡拉mpos
     */
    public static final String PAY_MODE_LAKALA_MPOS = "12";
    /**
     * 拉卡拉扫码支付
     */
    public static final String PAY_MODE_SCODE_ALIPAY = "13";
    /**
     * 网页支付支付宝支付
     */
    public static final String PAY_MODE_ALIPAY = "14";
    /**
     * 老进销存自主收款
     */
    public static final String PAY_MODE_AUTONOMY = "15";
    /**
     * 老进销存转账
     */
    public static final String PAY_MODE_TRANSFER = "16";
    /**
     * 余额
     */
    public static final String PAY_MODE_BALANCE = "36";
    /**
     * 货到付清
     */
    public static final String PAY_MODE_PAYOFF = "37";
    /**
     * wa支付支付
     */
    public static final String PAY_MODE_HUIQIANBAO = "31";
    /**
     * 平安银行
     */
    public static final String PAY_MODE_PINGAN = "32";
    /**
     * 大额支付
     */
    public static final String PAY_MODE_LARGE_PAYMENT = "59";
    /**
     * 微信支付
     */
    public static final String PAY_MODE_WECHAT = "61";
    /**
     * 支付宝支付（新）
     */
    public static final String PAY_MODE_ALIPAY_NEW = "62";
    /**
     * 易宝支付宝sdk支付
     */
    public static final String PAY_YI_BAO_ALIPAY_SDK = "65";
    /**
     * 易宝微信sdk支付
     */
    public static final String PAY_YI_BAO_WECHAT_SDK = "66";

    /**
     * 直接在线支付
     */
    public static final String PAY_MODE_ONLINE_PAY = "60";

    /**
     * 预存款支付(经销商账号检测时使用)
     */
    public static final String PAY_MODE_PRE_RECHARGE = "52";
    /**
     * 销售助手预存款支付
     */
    public static final String PAY_MODE_PRE_RECHARGE_SALER = "54";

    public static final String REMARK_YES = "1";
    public static final int REVIEW_STATUS = 0;

    /**
     * 是立即在线支付操作
     */
    public static final String PAY_NOW = "10";
    public static final int NOT_MORTGAGE_ORDER = 0;

    public static final int IS_MORTGAGE_ORDER = 1;

    public static final int UPDATE_STATE_NONE = 0;

    public static final int UPDATE_STATE_MODIFY = 1;

    public static final int ORDER_PERMISSION_UNEDITABLE = 0;
    public static final int ORDER_PERMISSION_EDITABLE = 1;

    /**
     * 订单地址是否可编辑
     */
    public static final String IS_DIS_EDIT = "1";

    /**
     * 满减优惠
     */
    public static final int PAY_DISCOUNT = 1;

    /**
     * 满赠
     */
    public static final int PAY_FREE = 2;

    /**
     * Android requires a public static CREATOR for a Parcelable: createFromParcel hands the parcel
     * to the Parcel constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<M731Response> CREATOR = new Parcelable.Creator<M731Response>() {
        @Override
        public M731Response createFromParcel(Parcel source) {
            return new M731Response(source);
        }

        @Override
        public M731Response[] newArray(int size) {
            return new M731Response[size];
        }
    };
    /**
     * mOrderInfoNo, mResult and mPayType are neither read from JSON nor written to the parcel, so
     * they hold a value only after their setters run, and they are null in a copy rebuilt from a
     * parcel.
     */
    private String mOrderInfoNo;
    //内部属性，赋值无用
    public String mResult;
    public String mPayType;
    /**
     * 支付方式 传N表示不显示支付方式
     */
    public String payInfo = "1";

    /**
     * Stays null, not empty, when the JSON has no "coupons" array or an empty one; products and
     * promotionProdList behave the same, so readers must check for null before iterating.
     */
    public List<Coupon> coupons;

    public List<Product731> products;

    /**
     * Read from the lower-case key "createtime"; a missing key leaves 0, as it does for endDate.
     */
    public long createTime;
    //优惠合计
    public double realTotalPrice;
    //扣除优惠合计
    public double totalPrice;
    //开票
    public String invoiceContent;
    public String invoiceTitle;
    //订单编号
    public String orderNo;

    public String receiverAdrs;
    public String receiverId;
    public String receiverPhone;
    public String shipInfo;
    public String soid;
    //订单状态 1-销售单未发货2-销售单已发货3-销售已取消4-销售单已生成销货单
    public int status;
    //经销商创建的订单状态0 正常状态 1厂商驳回 2 经销商取消
    public String pstOrderStatus;
    //0表示不可编辑；1表示可编辑
    public int isDeliverEditable;

    /**
     * dealer and saler stay null when the JSON holds no object under that key, and
     * writeParcelable/readParcelable carry that null through a parcel unchanged.
     */
    public Member731 dealer;

    public Member731 saler;
    //发货日期
    public String deliverDate;
    //送货人
    public String deliverMan;
    //送货电话
    public String deliverMobile;

    public long endDate;
    //到货日期
    public String arrivalDate;

    public String inviter;

    public String remark;

    public String reviewed;

    public String defaultDeliverMan;

    public String updated;

    public double payOccurrenceDiscount;

    /**
     * 是否可以在线支付标识。1：可以支付 其他:不可以支付
     **/
    public int onlinePayStatus;

    public String orderVersion;

    public int payDiscountType;

    public String orderSource;

    public String orderImage;

    //折上折金额（不享受特权价的折扣）
    public double discount18;

    public String giftId;

    /**
     * 当前订单支付类型
     */
    public int payMethods;

    public double payDiscount;

    /**
     * 审核开关开启新订单是否需要上传照片的标识：0为不需要上传，1为需要上传 其他:不要上传
     */
    public int reviewStatus;

    /**
     * 审核开关开启时订单状态：0为不需要上传 1～审核通过，-2～审核中或审核失败
     */
    public String orderForStoreStatus;

    public String isDisEdit;

    public String promotionProdTotal;

    public String rebateMoney;

    public List<PromotionProduct> promotionProdList;

    public String photoUrl;
    public String photoStatus;
    /**
     * 审核意见
     */
    public String auditOpinion;

    // 订单编辑开关（0关闭，1开启）
    private int mCanOrderEdit;
    /**
     * Filled from "updateStatus" through optInt without a default, so a missing key gives 0.
     */
    private int mUpdateStatus;
    private String mValueText;
    private String mOrderItemUpdatedBy;
    // 判断更新时间和原来时间
    private String mOrderItemUpdated;
    //进货单号和对应的pst
    public String mPst;
    //mPst对应的角色
    public String mOrderRole;
    //订单凭证
    public String mOrderCertificate;
    //是否为线下订单
    private int mOffline;
    //是否可取消订单
    private String mCancelOrder;
    //是否可再次订单
    private String mAgainOrder;
    //抵押金额
    private String mReturnMoney;
    //是否属于抵押订单
    public String mMortgageFlag;
    //抵押流水号
    public String mMortgageNoy;
    //退货订单状态
    private String mReturnOrderState;
    //近效期总金额
    private String mPromotionTotal;
    /**
     * The four logistics fields come from the same JSON keys without the m prefix and are "" when
     * a key is missing.
     */
    private String mLogisticsNo;          // 物流单号
    private String mLogisticsCompany;     // 物流名称
    private String mLogisticsStatus;      // 物流状态
    private String mLogisticsH5Url;      // 物流Url
    /**
     * 支付截止时间(毫秒)
     */
    public String mPayEndTime;

    public M731Response() {

    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, reading every field with the same
     * type and in the same position; adding, removing or moving a read here without the matching
     * write shifts every later value and corrupts the copy. Lists come back as ArrayList through
     * the given class loaders, a list written as null comes back null, and the field default "1"
     * of payInfo is replaced by whatever string was written.
     */
    public M731Response(Parcel source) {
        coupons = source.readArrayList(Coupon.class.getClassLoader());

        products = source.readArrayList(Product731.class.getClassLoader());

        createTime = source.readLong();

        invoiceContent = source.readString();
        invoiceTitle = source.readString();
        orderNo = source.readString();

        totalPrice = source.readDouble();
        realTotalPrice = source.readDouble();

        payInfo = source.readString();
        receiverAdrs = source.readString();
        receiverId = source.readString();
        receiverPhone = source.readString();
        shipInfo = source.readString();
        soid = source.readString();
        status = source.readInt();

        pstOrderStatus = source.readString();

        isDeliverEditable = source.readInt();

        dealer = source.readParcelable(Member731.class.getClassLoader());
        saler = source.readParcelable(Member731.class.getClassLoader());

        deliverDate = source.readString();
        deliverMan = source.readString();
        deliverMobile = source.readString();

        endDate = source.readLong();

        arrivalDate = source.readString();
        inviter = source.readString();
        remark = source.readString();
        reviewed = source.readString();
        defaultDeliverMan = source.readString();
        updated = source.readString();
        payOccurrenceDiscount = source.readDouble();

        onlinePayStatus = source.readInt();
        orderVersion = source.readString();
        payDiscountType = source.readInt();
        orderSource = source.readString();

        orderImage = source.readString();

        discount18 = source.readDouble();

        giftId = source.readString();

        payMethods = source.readInt();
        payDiscount = source.readDouble();
        reviewStatus = source.readInt();
        orderForStoreStatus = source.readString();

        isDisEdit = source.readString();

        promotionProdTotal = source.readString();
        rebateMoney = source.readString();
        promotionProdList = source.readArrayList(PromotionProduct.class.getClassLoader());
        photoUrl = source.readString();
        photoStatus = source.readString();
        auditOpinion = source.readString();
        mCanOrderEdit = source.readInt();
        mUpdateStatus = source.readInt();
        mValueText = source.readString();
        mOrderItemUpdatedBy = source.readString();
        mOrderItemUpdated = source.readString();
        mPst = source.readString();
        mOrderRole = source.readString();
        mOrderCertificate = source.readString();
        mOffline = source.readInt();

        mCancelOrder = source.readString();
        mAgainOrder = source.readString();
        mReturnMoney = source.readString();
        mMortgageFlag = source.readString();
        mMortgageNoy = source.readString();
        mReturnOrderState = source.readString();
        mPromotionTotal = source.readString();
        mLogisticsNo = source.readString();
        mLogisticsCompany = source.readString();
        mLogisticsStatus = source.readString();
        mLogisticsH5Url = source.readString();
        mPayEndTime = source.readString();
    }

    /**
     * Fills the record from one order object. Scalar reads use opt getters, so a missing or
     * non-matching key does not throw: strings become "", and numbers take the default given in
     * the call, or 0 when none is given. Several keys differ from the field names, for example
     * "othertotalprice" feeds realTotalPrice and "voucher" feeds mOrderCertificate. JSONException
     * can still escape from the coupon and promotion loops. mReturnOrderState is not read here.
     */
    public M731Response(JSONObject jsonObject) throws JSONException {

        createTime = jsonObject.optLong("createtime");

        endDate = jsonObject.optLong("endDate");

        defaultDeliverMan = jsonObject.optString("defaultDeliverMan");
        deliverDate = jsonObject.optString("deliverDate");
        deliverMan = jsonObject.optString("deliverMan");
        deliverMobile = jsonObject.optString("deliverMobile");
        arrivalDate = jsonObject.optString("arrivalDate");
        invoiceContent = jsonObject.optString("invoicecontent");
        invoiceTitle = jsonObject.optString("invoicetitle");
        orderNo = jsonObject.optString("orderNo");
        // realTotalPrice reads "othertotalprice" and totalPrice reads "totalprice"; both fall back
        // to 0 when the key is absent or not numeric.
        realTotalPrice = jsonObject.optDouble("othertotalprice", 0);
        // A missing "payinfo" key replaces the field default "1" with "".
        payInfo = jsonObject.optString("payinfo");
        receiverAdrs = jsonObject.optString("receiveaddress");
        receiverId = jsonObject.optString("receiveid");
        receiverPhone = jsonObject.optString("receivephone");
        shipInfo = jsonObject.optString("shipinfo");
        soid = jsonObject.optString("soid");
        // A missing or non-numeric status becomes -1, which lies outside the codes listed on the
        // field.
        status = jsonObject.optInt("status", -1);

        pstOrderStatus = jsonObject.optString("pstOrderStatus");

        // A missing flag gives 1, the editable value in the field's own comment.
        isDeliverEditable = jsonObject.optInt("isDeliverEditable", 1);

        totalPrice = jsonObject.optDouble("totalprice", 0);

        inviter = jsonObject.optString("inviter");

        remark = jsonObject.optString("remark");
        reviewed = jsonObject.optString("reviewed");
        payOccurrenceDiscount = jsonObject.optDouble("payOccurrenceDiscount", 0);

        // onlinePayStatus, payDiscountType, payMethods and reviewStatus default to -1. Going by
        // the field comments, only 1 allows online pay and only 1 asks for a photo, so -1 falls
        // into the "other" case of each.
        onlinePayStatus = jsonObject.optInt("onlinePayStatus", -1);
        orderVersion = jsonObject.optString("orderVersion");
        payDiscountType = jsonObject.optInt("payDiscountType", -1);
        orderSource = jsonObject.optString("orderSource");
        orderImage = jsonObject.optString("orderImage");

        discount18 = jsonObject.optDouble("discount18", 0);

        giftId = jsonObject.optString("giftId");

        payMethods = jsonObject.optInt("payMethods", -1);
        payDiscount = jsonObject.optDouble("payDiscount", 0);
        reviewStatus = jsonObject.optInt("reviewStatus", -1);
        // Defaults to the string "0" instead of "", which is the no-upload state in the field
        // comment.
        orderForStoreStatus = jsonObject.optString("orderForStoreStatus", "0");

        isDisEdit = jsonObject.optString("isDisEdit");
        photoUrl = jsonObject.optString("photoUrl");
        photoStatus = jsonObject.optString("photoStatus");
        auditOpinion = jsonObject.optString("auditOpinion");

        // canOrderEdit, updateStatus and offline use optInt without a default, so a missing key
        // gives 0.
        mCanOrderEdit = jsonObject.optInt("canOrderEdit");
        mUpdateStatus = jsonObject.optInt("updateStatus");
        mValueText = jsonObject.optString("valueText");
        mOrderItemUpdatedBy = jsonObject.optString("orderItemUpdatedBy");
        mOrderItemUpdated = jsonObject.optString("orderItemUpdated");
        mPst = jsonObject.optString("pst");
        mOrderRole = jsonObject.optString("orderRole");
        mOrderCertificate = jsonObject.optString("voucher");
        mOffline = jsonObject.optInt("offline");
        mCancelOrder = jsonObject.optString("cancelOrder");
        mAgainOrder = jsonObject.optString("againOrder");
        // The "mortgageAmount" value is stored in mReturnMoney and is returned by getReturnMoney.
        mReturnMoney = jsonObject.optString("mortgageAmount");
        mMortgageNoy = jsonObject.optString("mortgageNo");
        mMortgageFlag = jsonObject.optString("mortgageFlag");
        mPromotionTotal = jsonObject.optString("promotionTotal");
        mLogisticsNo = jsonObject.optString("logisticsNo");
        mLogisticsCompany = jsonObject.optString("logisticsCompany");
        mLogisticsStatus = jsonObject.optString("logisticsStatus");
        mLogisticsH5Url = jsonObject.optString("logisticsH5Url");
        mPayEndTime = jsonObject.optString("payEndTime");

        // A member object is built only when the key holds a JSON object; any other value leaves
        // the field null.
        JSONObject dealerJsonObject = jsonObject.optJSONObject("dealer");
        if (dealerJsonObject != null) {
            dealer = new Member731(dealerJsonObject);
        }
        JSONObject salerJsonObject = jsonObject.optJSONObject("saler");
        if (salerJsonObject != null) {
            saler = new Member731(salerJsonObject);
        }
        // One Product731 is added per array element, in array order; an empty array skips the
        // loop, so the list is not created.
        JSONArray productsJsonArray = jsonObject.optJSONArray("products");
        if (productsJsonArray != null && productsJsonArray.length() > 0) {
            products = new ArrayList<Product731>();
            for (int i = 0; i < productsJsonArray.length(); i++) {
                JSONObject productJsonObject = productsJsonArray.optJSONObject(i);
                products.add(new Product731(productJsonObject));
            }
        }
        // Each coupon is rebuilt from its element's JSON text; getJSONObject throws JSONException
        // if an element is not an object, and this aborts the whole constructor.
        JSONArray couponsJsonArray = jsonObject.optJSONArray("coupons");
        if (couponsJsonArray != null && couponsJsonArray.length() > 0) {
            coupons = new ArrayList<Coupon>();
            for (int i = 0; i < couponsJsonArray.length(); i++) {
                coupons.add(new Coupon(couponsJsonArray.getJSONObject(i).toString()));
            }
        }

        updated = jsonObject.optString("updated");

        // Each promotion product is built from getString(i), the element's string form, so an
        // object element reaches PromotionProduct as its JSON text.
        JSONArray promotionJsonObject = jsonObject.optJSONArray("promotionProductList");
        if (promotionJsonObject != null && promotionJsonObject.length() > 0) {
            promotionProdList = new ArrayList<>();
            for (int i = 0; i < promotionJsonObject.length(); i++) {
                PromotionProduct product = new PromotionProduct(promotionJsonObject.getString(i));
                promotionProdList.add(product);
            }
        }
        promotionProdTotal = jsonObject.optString("promotionProductTotal");
        rebateMoney = jsonObject.optString("rebateMoney");
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    public String getPayType() {
        return mPayType;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * This is the only writer of mPayType, which getPayType returns.
     */
    public void setOptPayType(String optPayType) {
        mPayType = optPayType;
    }

    public int getCanOrderEdit() {
        return mCanOrderEdit;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getReturnMoney() {
        return mReturnMoney;
    }

    public String getPromotionTotal() {
        return mPromotionTotal;
    }

    public double getRealTotalPrice() {
        return realTotalPrice;
    }

    public double getPayOccurrenceDiscount() {
        return payOccurrenceDiscount;
    }

    /**
     * 0 declares that the written contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, so any change here needs
     * the same change there. writeList writes a null list as a marker that readArrayList turns
     * back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(coupons);
        dest.writeList(products);
        dest.writeLong(createTime);
        dest.writeString(invoiceContent);
        dest.writeString(invoiceTitle);
        dest.writeString(orderNo);
        dest.writeDouble(totalPrice);
        dest.writeDouble(realTotalPrice);
        dest.writeString(payInfo);
        dest.writeString(receiverAdrs);
        dest.writeString(receiverId);
        dest.writeString(receiverPhone);
        dest.writeString(shipInfo);
        dest.writeString(soid);
        dest.writeInt(status);
        dest.writeString(pstOrderStatus);
        dest.writeInt(isDeliverEditable);
        // Nested members are written with flags 0, not with the flags passed in.
        dest.writeParcelable(dealer, 0);
        dest.writeParcelable(saler, 0);
        dest.writeString(deliverDate);
        dest.writeString(deliverMan);
        dest.writeString(deliverMobile);
        dest.writeLong(endDate);
        dest.writeString(arrivalDate);
        dest.writeString(inviter);
        dest.writeString(remark);
        dest.writeString(reviewed);
        dest.writeString(defaultDeliverMan);
        dest.writeString(updated);
        dest.writeDouble(payOccurrenceDiscount);
        dest.writeInt(onlinePayStatus);
        dest.writeString(orderVersion);
        dest.writeInt(payDiscountType);
        dest.writeString(orderSource);
        dest.writeString(orderImage);
        dest.writeDouble(discount18);
        dest.writeString(giftId);
        dest.writeInt(payMethods);
        dest.writeDouble(payDiscount);
        dest.writeInt(reviewStatus);
        dest.writeString(orderForStoreStatus);
        dest.writeString(isDisEdit);
        dest.writeString(promotionProdTotal);
        dest.writeString(rebateMoney);
        dest.writeList(promotionProdList);
        dest.writeString(photoUrl);
        dest.writeString(photoStatus);
        dest.writeString(auditOpinion);
        dest.writeInt(mCanOrderEdit);
        dest.writeInt(mUpdateStatus);
        dest.writeString(mValueText);
        dest.writeString(mOrderItemUpdatedBy);
        dest.writeString(mOrderItemUpdated);
        dest.writeString(mPst);
        dest.writeString(mOrderRole);
        dest.writeString(mOrderCertificate);
        dest.writeInt(mOffline);
        dest.writeString(mCancelOrder);
        dest.writeString(mAgainOrder);
        dest.writeString(mReturnMoney);
        dest.writeString(mMortgageFlag);
        dest.writeString(mMortgageNoy);
        dest.writeString(mReturnOrderState);
        dest.writeString(mPromotionTotal);
        dest.writeString(mLogisticsNo);
        dest.writeString(mLogisticsCompany);
        dest.writeString(mLogisticsStatus);
        dest.writeString(mLogisticsH5Url);
        dest.writeString(mPayEndTime);
    }

    public String getOrderInfoNo() {
        return mOrderInfoNo;
    }

    public void setOrderInfoNo(String orderInfoNo) {
        this.mOrderInfoNo = orderInfoNo;
    }

    public int getUpdateStatus() {
        return mUpdateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.mUpdateStatus = updateStatus;
    }

    public String getValueText() {
        return mValueText;
    }

    public void setValueText(String value) {
        this.mValueText = value;
    }

    public String getOrderItemUpdatedBy() {
        return mOrderItemUpdatedBy;
    }

    public void setOrderItemUpdatedBy(String orderItemUpdatedBy) {
        this.mOrderItemUpdatedBy = orderItemUpdatedBy;
    }

    /**
     * Read-only value filled from "orderItemUpdated"; the class has no setter for it.
     */
    public String getOrderItemUpdated() {
        return mOrderItemUpdated;
    }

    public String getOrderRole() {
        return mOrderRole;
    }

    /**
     * Only 1 counts as offline. setOffline stores 1 or 0, but JSON or a parcel may hold other
     * ints, and those read as false.
     */
    public boolean isOffline() {
        return mOffline == 1;
    }

    public void setOffline(boolean offline) {
        mOffline = offline ? 1 : 0;
    }

    /**
     * True unless mCancelOrder equals "1". For example, "1" gives false, while null, the "" left
     * by a missing key, or "0" give true.
     */
    public boolean isOrderCanCancel() {
        return !TextUtils.equals(mCancelOrder, "1");
    }

    /**
     * Same rule as isOrderCanCancel: only the exact string "1" in mAgainOrder gives false.
     */
    public boolean isOrderCanAgain() {
        return !TextUtils.equals(mAgainOrder, "1");
    }

    /**
     * Returns mMortgageNoy, the value read from "mortgageNo".
     */
    public String getMortgageNo() {
        return mMortgageNoy;
    }

    public String getMortgageFlag() {
        return mMortgageFlag;
    }

    public void setMortgageFlag(String value) {
        this.mMortgageFlag = value;
    }

    /**
     * Null unless it was set by setReturnOrderState or carried in a parcel, since the JSON
     * constructor never reads it.
     */
    public String getReturnOrderState() {
        return mReturnOrderState;
    }

    public void setReturnOrderState(String code) {
        this.mReturnOrderState = code;
    }

    public String getLogisticsNo() {
        return mLogisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.mLogisticsNo = logisticsNo;
    }

    public String getLogisticsCompany() {
        return mLogisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.mLogisticsCompany = logisticsCompany;
    }

    public String getLogisticsStatus() {
        return mLogisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.mLogisticsStatus = logisticsStatus;
    }

    public String getLogisticsH5Url() {
        return mLogisticsH5Url;
    }

    public void setLogisticsH5Url(String logisticsH5Url) {
        this.mLogisticsH5Url = logisticsH5Url;
    }

}
