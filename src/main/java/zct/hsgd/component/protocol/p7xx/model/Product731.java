/*
 * Represents a product line with price, count, points, units and display and edit flags, read from
 * JSON and passed between Android components as a Parcelable. The JSON constructor fills every
 * field, with defaults, and writeToParcel and the Parcel constructor handle the same fields in the
 * same order. mCanProductEdit uses the PRODUCT_PERMISSION constants, while showType and appShow
 * hold string codes documented on their fields.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product731 implements Parcelable {

    public String desc;
    public String imageUrl;
    public String name;
    public int count;
    public int points;
    public double price;
    /**
     * Read with optDouble and no default, so it is NaN when "prodFirstPrice" is missing or not
     * numeric, unlike price, which defaults to 0.
     */
    public double mProdFirstPrice;
    /**
     * Comes from the lower-case "sysno" key; sysNo below is a separate field read from "sysNo".
     */
    public String sysno;
    public String promotion;
    public List<ProductUnity> unities;
    public int isGift;
    public String realDealerId;
    public String sysNo;

    public String sonProd;

    /**
     * The three permission values are 0, 1 and 2, and they are meant for mCanProductEdit.
     */
    public static final int PRODUCT_PERMISSION_NONE = 0;
    public static final int PRODUCT_PERMISSION_PRICE_EDITABLE = 1;
    public static final int PRODUCT_PERMISSION_COUNT_EDITABLE = 2;
    /**
     * The value of sonProd that marks a product as having sub-products.
     */
    public static final String IS_HAS_SONPROD = "1";

    /**
     * @see Product731 #PRODUCT_PERMISSION_PRICE_EDITABLE #PRODUCT_PERMISSION_COUNT_EDITABLE #PRODUCT_PERMISSION_NONE
     */
    private int mCanProductEdit;
    public String subTotal;

    /**
     * 是否显示到app上(是否可以编辑)
     * <p/>
     * 0 : 表示不在 app 上展示,此商品不可编辑
     * <p/>
     * 1 : 表示在 app 上展示,在采购行商品是否可编辑
     */
    public String appShow;

    /**
     * 展示的形式
     * <p/>
     * 0 : 表示无品牌课展示商品（普通商品形式展示）
     * <p/>
     * 1 : 表示有品牌课展示商品（需要根据该商品的经销商或者品牌课属性 通过子母类分级展示）
     * <p/>
     * 2：表示不能再跳入详情页, 在采购行是可以编辑的
     */
    public String showType;

    /**
     * 产品详情
     */
    public String detailUrl;

    /**
     * 因促销活动 产生的 促销活动产品 sysNo
     */
    private String mPromotionActivityProdId;

    public Product731() {
    }

    /**
     * Missing keys default to "" for strings, 0 for ints and 0 for price, while showType and
     * appShow default to "0" and detailUrl to "".
     */
    public Product731(JSONObject jsonObject) {
        desc = jsonObject.optString("desc");
        imageUrl = jsonObject.optString("imageurl");
        name = jsonObject.optString("name");
        count = jsonObject.optInt("number");
        points = jsonObject.optInt("points");
        price = jsonObject.optDouble("price", 0d);
        sysno = jsonObject.optString("sysno");
        promotion = jsonObject.optString("promotion");
        isGift = jsonObject.optInt("isGift");
        JSONArray array = jsonObject.optJSONArray("unitList");
        // unities stays null when "unitList" is absent or empty.
        if (array != null && array.length() > 0) {
            unities = new ArrayList<ProductUnity>();
            for (int i = 0; i < array.length(); i++) {
                unities.add(new ProductUnity(array.optJSONObject(i)));
            }
        }
        realDealerId = jsonObject.optString("realDealerId");
        sonProd = jsonObject.optString("sonProd");
        showType = jsonObject.optString("showType", "0");
        appShow = jsonObject.optString("appShow", "0");
        detailUrl = jsonObject.optString("detailUrl", "");

        sysNo = jsonObject.optString("sysNo");
        mCanProductEdit = jsonObject.optInt("canProductEdit");
        mProdFirstPrice = jsonObject.optDouble("prodFirstPrice");
        subTotal = jsonObject.optString("subTotal");
        mPromotionActivityProdId = jsonObject.optString("promotionActivityProdId");
    }

    public int getCanProductEdit() {
        return mCanProductEdit;
    }

    public void setCanProductEdit(int mCanProductEdit) {
        this.mCanProductEdit = mCanProductEdit;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public void setPromotionActivityProdId(String promotionActivityProdId) {
        this.mPromotionActivityProdId = promotionActivityProdId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(desc);
        parcel.writeString(imageUrl);
        parcel.writeString(name);
        parcel.writeInt(count);
        parcel.writeInt(points);
        parcel.writeDouble(price);
        parcel.writeString(sysno);
        parcel.writeString(promotion);
        // writeList needs each ProductUnity to be writable to a Parcel; a null list is written so
        // that readArrayList restores it as null.
        parcel.writeList(unities);
        parcel.writeInt(isGift);
        parcel.writeString(realDealerId);
        parcel.writeString(sonProd);

        parcel.writeString(appShow);
        parcel.writeString(showType);
        parcel.writeString(detailUrl);

        parcel.writeString(sysNo);
        parcel.writeInt(mCanProductEdit);
        parcel.writeDouble(mProdFirstPrice);
        parcel.writeString(subTotal);
        parcel.writeString(mPromotionActivityProdId);

    }

    public static final Parcelable.Creator<Product731> CREATOR = new Parcelable.Creator<Product731>() {
        public Product731 createFromParcel(Parcel in) {
            return new Product731(in);
        }

        public Product731[] newArray(int size) {
            return new Product731[size];
        }
    };

    @SuppressWarnings("unchecked")
    public Product731(Parcel parcel) {

        desc = parcel.readString();
        imageUrl = parcel.readString();
        name = parcel.readString();
        count = parcel.readInt();
        points = parcel.readInt();
        price = parcel.readDouble();
        sysno = parcel.readString();
        promotion = parcel.readString();
        // Uses ProductUnity's class loader so its instances can be rebuilt from the parcel.
        unities = parcel.readArrayList(ProductUnity.class.getClassLoader());
        isGift = parcel.readInt();
        realDealerId = parcel.readString();
        sonProd = parcel.readString();

        appShow = parcel.readString();
        showType = parcel.readString();
        detailUrl = parcel.readString();

        sysNo = parcel.readString();
        mCanProductEdit = parcel.readInt();
        mProdFirstPrice = parcel.readDouble();
        subTotal = parcel.readString();
        mPromotionActivityProdId = parcel.readString();
    }
}
