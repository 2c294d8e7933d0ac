/*
 * Promotion product for a dealer, built either from a JSON response string or from an Android
 * Parcel, and written back to a Parcel so it can be passed between components. The JSON
 * constructor sets only the keys that are present and leaves the rest null or 0. The Parcel
 * constructor and writeToParcel must visit the five fields in the same order.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 经销商使用的促销商品
 */
public class PromotionProduct implements Parcelable {

    /**商品名称*/
    private String mProdName;

    /**可用折扣*/
    private String mDiscount;

    /**可使用该折扣的数量*/
    private int mNum;

    /**
     * Filled from the JSON key payOccurrenceDiscount, which is spelled with a double r, unlike the
     * field name.
     */
    private String mPayOccurenceDiscount;

    /**商品id*/
    private String mProdId;

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, discount, count,
     * pay-occurrence discount, id. Changing one side without the other shifts every later value.
     */
    protected PromotionProduct(Parcel in) {
        mProdName = in.readString();
        mDiscount = in.readString();
        mNum = in.readInt();
        mPayOccurenceDiscount = in.readString();
        mProdId = in.readString();
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String prodName) {
        this.mProdName = prodName;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String discount) {
        this.mDiscount = discount;
    }

    public int getNum() {
        return mNum;
    }

    public void setNum(int num) {
        this.mNum = num;
    }

    public String getPayOccurenceDiscount() {
        return mPayOccurenceDiscount;
    }

    public void setPayOccurenceDiscount(String payOccurenceDiscount) {
        this.mPayOccurenceDiscount = payOccurenceDiscount;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        this.mProdId = prodId;
    }

    /**
     * Any failure, such as a malformed string or a num that cannot be read as an int, is caught
     * and logged. The object then keeps whatever fields were set before the failing key.
     */
    public PromotionProduct(String response) {

        try {
            JSONObject result = new JSONObject(response);

            if(result.has("prodName")) {
                mProdName = result.getString("prodName");
            }
            if(result.has("discount")){
                mDiscount = result.getString("discount");
            }
            if(result.has("num")) {
                mNum = result.getInt("num");
            }
            if(result.has("payOccurrenceDiscount")){
                mPayOccurenceDiscount = result.getString("payOccurrenceDiscount");
            }
            if(result.has("prodId")) {
                mProdId = result.getString("prodId");
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public PromotionProduct() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProdName);
        dest.writeString(mDiscount);
        dest.writeInt(mNum);
        dest.writeString(mPayOccurenceDiscount);
        dest.writeString(mProdId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and an int are written, with no file descriptors.
        return 0;
    }

    public static final Creator<PromotionProduct> CREATOR = new Creator<PromotionProduct>() {
        @Override
        public PromotionProduct createFromParcel(Parcel in) {
            return new PromotionProduct(in);
        }

        @Override
        public PromotionProduct[] newArray(int size) {
            return new PromotionProduct[size];
        }
    };
}
