/*
 * Payment-discount details for a pre-order, carried between Android components as a Parcelable and
 * filled from JSON through instance. New instances start empty. The instance method copies each
 * key that is present, so calling it on an existing object overwrites only the keys in that
 * response. The Parcel constructor and writeToParcel must agree on field order for a round trip to
 * give back the same values.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ReduceInfos implements Parcelable {

    private String dealerid;
    private String payDiscount;
    private String payDiscountType;
    private String payOccurrenceDiscount;
    private String payType;
    private String preOrderId;

    public ReduceInfos() {
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: dealer id, pay discount,
     * discount type, occurrence discount, pay type, pre-order id.
     */
    protected ReduceInfos(Parcel in) {
        dealerid = in.readString();
        payDiscount = in.readString();
        payDiscountType = in.readString();
        payOccurrenceDiscount = in.readString();
        payType = in.readString();
        preOrderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealerid);
        dest.writeString(payDiscount);
        dest.writeString(payDiscountType);
        dest.writeString(payOccurrenceDiscount);
        dest.writeString(payType);
        dest.writeString(preOrderId);
    }

    public String getDealerid() {
        return dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public String getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(String payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getPayDiscountType() {
        return payDiscountType;
    }

    public void setPayDiscountType(String payDiscountType) {
        this.payDiscountType = payDiscountType;
    }

    public String getPayOccurrenceDiscount() {
        return payOccurrenceDiscount;
    }

    public void setPayOccurrenceDiscount(String payOccurrenceDiscount) {
        this.payOccurrenceDiscount = payOccurrenceDiscount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    public static final Creator<ReduceInfos> CREATOR = new Creator<ReduceInfos>() {
        @Override
        public ReduceInfos createFromParcel(Parcel in) {
            return new ReduceInfos(in);
        }

        @Override
        public ReduceInfos[] newArray(int size) {
            return new ReduceInfos[size];
        }
    };

    /**
     * optString never throws and turns numbers or booleans into their string form. Only a string
     * that is not a JSON object reaches the catch, and in that case no field is changed.
     */
    public void instance(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // The has check keeps an absent key from overwriting a value already set, since
            // optString alone would return an empty string for it.
            if (jsonObject.has("dealerid")) {
                this.dealerid = jsonObject.optString("dealerid");
            }
            if (jsonObject.has("payDiscount")) {
                this.payDiscount = jsonObject.optString("payDiscount");
            }
            if (jsonObject.has("payDiscountType")) {
                this.payDiscountType = jsonObject.optString("payDiscountType");
            }
            if (jsonObject.has("payOccurrenceDiscount")) {
                this.payOccurrenceDiscount = jsonObject.optString("payOccurrenceDiscount");
            }
            if (jsonObject.has("payType")) {
                this.payType = jsonObject.optString("payType");
            }
            if (jsonObject.has("preOrderId")) {
                this.preOrderId = jsonObject.optString("preOrderId");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

}
