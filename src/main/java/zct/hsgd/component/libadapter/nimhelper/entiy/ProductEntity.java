/*
 * Carries one product in a chat message: an id, a description, a price kept as a string and an
 * image address. It is a Parcelable that writes and reads its four strings in one fixed order.
 * Several accessor names keep a leading "m" (getmProudctId, setmProductPrice,
 * getmProductAvatarUrl), so callers must use those exact names.
 */
package zct.hsgd.component.libadapter.nimhelper.entiy;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductEntity implements Parcelable {

    private String mProudctId;
    /***
     * 产品描述
     */
    private String mProductDes;
    /**
     * 价格
     */
    private String mProductPrice;
    /***
     * 图片地址
     */
    private String mProductAvatarUrl;

    public ProductEntity() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: id, description, price, image
     * address.
     */
    public ProductEntity(Parcel in) {
        mProudctId = in.readString();
        mProductDes = in.readString();
        mProductPrice = in.readString();
        mProductAvatarUrl = in.readString();
    }

    public String getmProudctId() {
        return mProudctId;
    }

    public void setProudctId(String proudctId) {
        this.mProudctId = proudctId;
    }

    public String getProductDes() {
        return mProductDes;
    }

    public void setProductDes(String productDes) {
        this.mProductDes = productDes;
    }

    public String getProductPrice() {
        return mProductPrice;
    }

    public void setmProductPrice(String productPrice) {
        this.mProductPrice = productPrice;
    }

    public String getmProductAvatarUrl() {
        return mProductAvatarUrl;
    }

    public void setmProductAvatarUrl(String productAvatarUrl) {
        this.mProductAvatarUrl = productAvatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the order here must stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProudctId);
        dest.writeString(mProductDes);
        dest.writeString(mProductPrice);
        dest.writeString(mProductAvatarUrl);
    }

    public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
