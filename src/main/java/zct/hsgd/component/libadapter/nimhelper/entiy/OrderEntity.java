/*
 * Carries an order summary inside a chat message: order id, price, item count, category count, a
 * buyer flag kept as a string, a customer id and a list of product image addresses. It is a
 * Parcelable. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them, so ChatProtocolEntity can nest it.
 */
package zct.hsgd.component.libadapter.nimhelper.entiy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/***
 * 订单实体类
 */

public class OrderEntity implements Parcelable {

    /***订单id*/
    private String mOrderId;
    /***订单金额*/
    private double mOrderPrice;
    /***订单所含数量*/
    private int mAmount;
    /***订单所含品类数*/
    private int mTypeAmount;
    /***是否为买家*/
    private String mIsBuyer;
    /***会员id*/
    private String mCustomerId;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getIsBuyer() {
        return mIsBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        this.mIsBuyer = isBuyer;
    }

    /***
     * 订单所含货品图片地址列表
     */
    private List<String> mProductAvatarList;

    public OrderEntity() {
    }

    public int getTypeAmount() {
        return mTypeAmount;
    }

    public void setTypeAmount(int mTypeAmount) {
        this.mTypeAmount = mTypeAmount;
    }

    public List<String> getProductAvatarList() {
        return mProductAvatarList;
    }

    public void setProductAvatarList(List<String> productAvatarList) {
        this.mProductAvatarList = productAvatarList;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public double getOrderPrice() {
        return mOrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.mOrderPrice = orderPrice;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        this.mAmount = amount;
    }

    /**
     * Public so callers other than CREATOR can build an order from a Parcel; the read order must
     * mirror writeToParcel, with the double and ints at their exact positions.
     */
    public OrderEntity(Parcel in) {
        mOrderId = in.readString();
        mOrderPrice = in.readDouble();
        mAmount = in.readInt();
        mTypeAmount = in.readInt();
        mIsBuyer = in.readString();
        mCustomerId = in.readString();
        // readArrayList rebuilds the list written by writeList as an ArrayList of the stored
        // strings. A null list written by writeList comes back as null.
        mProductAvatarList = in.readArrayList(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOrderId);
        dest.writeDouble(mOrderPrice);
        dest.writeInt(mAmount);
        dest.writeInt(mTypeAmount);
        dest.writeString(mIsBuyer);
        dest.writeString(mCustomerId);
        // writeList stores the element count and then each element with a type tag; the list is
        // the last field, so new fields should be added before it on both sides.
        dest.writeList(mProductAvatarList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

}
