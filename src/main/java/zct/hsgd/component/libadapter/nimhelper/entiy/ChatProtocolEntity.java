/*
 * Defines the extended payload carried with a chat message: a project name, phone numbers and ids
 * for a clerk, a dealer and an SR, a latitude/longitude pair tied to a tree code, and an optional
 * nested order and product. Plain setters fill it. It moves between Android components as a
 * Parcelable, writing its ten strings and then the two nested Parcelables in one fixed order that
 * the Parcel constructor reads back.
 */
package zct.hsgd.component.libadapter.nimhelper.entiy;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 聊天扩展协议实体类
 */

public class ChatProtocolEntity implements Parcelable {

    /**
     * Public string constants on the entity; no code in this class reads them or compares the
     * project field with them.
     */
    public static final String WINRETAILSR = "winretailsr";
    public static final String WINRETAILDEALER = "winretaildealer";
    public static final String WINRETAILSALER = "winretailsaler";
    public static final String WINRETAILVTC = "winretailvtc";

    /**
     * 项目名称
     */
    private String mProject;
    /***
     * 店员手机号
     */
    private String mSalerPhoneNumber;
    /***
     * 店员id
     */
    private String mSalerId;
    /***
     * 经销商手机号
     */
    private String mDealerPhoneNumber;
    /***
     * 经销商id
     */
    private String mDealerId;
    /***
     * SR手机号
     */
    private String mSrPhoneNumber;
    /***
     * SR id
     */
    private String mSrId;
    /**
     * 跟树码关联的纬度
     */
    private String mLat;
    /**
     * 跟树码关联的经度
     */
    private String mLot;
    /***
     * 树码
     */
    private String mTreeCode;
    /***
     * 订单实体类
     */
    private OrderEntity mOrderEntity;
    /***
     * 货品实体类
     */
    private ProductEntity mProductEnity;

    public String getProject() {
        return mProject;
    }

    public void setProject(String project) {
        this.mProject = project;
    }

    public String getSalerPhoneNumber() {
        return mSalerPhoneNumber;
    }

    public void setSalerPhoneNumber(String salerPhoneNumber) {
        this.mSalerPhoneNumber = salerPhoneNumber;
    }

    public String getSalerId() {
        return mSalerId;
    }

    public void setSalerId(String salerId) {
        this.mSalerId = salerId;
    }

    public String getDealerPhoneNumber() {
        return mDealerPhoneNumber;
    }

    public void setDealerPhoneNumber(String dealerPhoneNumber) {
        this.mDealerPhoneNumber = dealerPhoneNumber;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public String getSrPhoneNumber() {
        return mSrPhoneNumber;
    }

    public void setSrPhoneNumber(String srPhoneNumber) {
        this.mSrPhoneNumber = srPhoneNumber;
    }

    public String getSrId() {
        return mSrId;
    }

    public void setSrId(String srId) {
        this.mSrId = srId;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        this.mLat = lat;
    }

    public String getLot() {
        return mLot;
    }

    public void setLot(String lot) {
        this.mLot = lot;
    }

    public OrderEntity getOrderEntity() {
        return mOrderEntity;
    }

    public void setOrderEntity(OrderEntity orderEntity) {
        this.mOrderEntity = orderEntity;
    }

    public ProductEntity getProductEnity() {
        return mProductEnity;
    }

    public void setProductEnity(ProductEntity productEnity) {
        this.mProductEnity = productEnity;
    }

    public String getTreeCode() {
        return mTreeCode;
    }

    public void setTreeCode(String treeCode) {
        this.mTreeCode = treeCode;
    }

    public ChatProtocolEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel keeps no field
     * names. Moving or adding a field on only one side shifts every value after it, for example
     * putting the dealer id into the dealer phone number.
     */
    protected ChatProtocolEntity(Parcel in) {
        mProject = in.readString();
        mSalerPhoneNumber = in.readString();
        mSalerId = in.readString();
        mDealerPhoneNumber = in.readString();
        mDealerId = in.readString();
        mSrPhoneNumber = in.readString();
        mSrId = in.readString();
        mLat = in.readString();
        mLot = in.readString();
        mTreeCode = in.readString();
        // The nested entity's class loader is passed so the Parcel can find OrderEntity's CREATOR.
        // A null order, which writeParcelable writes as a null marker, comes back as null.
        mOrderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
        mProductEnity = in.readParcelable(ProductEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProject);
        dest.writeString(mSalerPhoneNumber);
        dest.writeString(mSalerId);
        dest.writeString(mDealerPhoneNumber);
        dest.writeString(mDealerId);
        dest.writeString(mSrPhoneNumber);
        dest.writeString(mSrId);
        dest.writeString(mLat);
        dest.writeString(mLot);
        dest.writeString(mTreeCode);
        // The nested entities are written with flag 0. OrderEntity and ProductEntity write the
        // same way whatever flag they get.
        dest.writeParcelable(mOrderEntity, 0);
        dest.writeParcelable(mProductEnity, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; it rebuilds the
     * entity through the protected Parcel constructor.
     */
    public static final Creator<ChatProtocolEntity> CREATOR = new Creator<ChatProtocolEntity>() {
        @Override
        public ChatProtocolEntity createFromParcel(Parcel in) {
            return new ChatProtocolEntity(in);
        }

        @Override
        public ChatProtocolEntity[] newArray(int size) {
            return new ChatProtocolEntity[size];
        }
    };
}
