/*
 * Maps a dealer or saler record from JSON into public fields and carries it between Android
 * components as a Parcelable. Both the Parcel constructor and writeToParcel handle the nine fields
 * in the same fixed order, so adding a field means changing both places identically.
 * PAYMETHODS_SUPPORT and PAYMETHODS_NOT_SUPPORT are the two payMethods values defined here, and
 * they mark whether balance payment is allowed.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Member731 implements Parcelable {

    public String address;
    public String contact;
    public String id;
    /**
     * optLong gives 0 when the key is absent or not numeric.
     */
    public long distance;
    public String name;
    public String phone;
    public String longitude;
    public String latitude;
    public String payMethods;

    /**
     * 0表示不支持余额支付
     */
    public static final String PAYMETHODS_NOT_SUPPORT = "0";
    /**
     * 1表示支持余额支付
     */
    public static final String PAYMETHODS_SUPPORT = "1";

    public Member731() {

    }

    public Member731(JSONObject jsonObject) {
        address = jsonObject.optString("address");
        contact = jsonObject.optString("contact");

        // "dealerId" wins when both keys exist; when neither exists, id stays null rather than "".
        if (jsonObject.has("dealerId")) {
            id = jsonObject.optString("dealerId");
        } else if (jsonObject.has("salerId")) {
            id = jsonObject.optString("salerId");
        }

        distance = jsonObject.optLong("distance");
        name = jsonObject.optString("name");
        // The phone number comes from the "number" key.
        phone = jsonObject.optString("number");
        // Longitude and latitude stay null when absent, while the optString fields above default
        // to "".
        if (jsonObject.has("longitude"))
            longitude = jsonObject.optString("longitude");
        if (jsonObject.has("latitude"))
            latitude = jsonObject.optString("latitude");
        payMethods = jsonObject.optString("payMethods");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(address);
        parcel.writeString(contact);
        parcel.writeString(id);
        parcel.writeLong(distance);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeString(payMethods);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<Member731> CREATOR = new Parcelable.Creator<Member731>() {
        public Member731 createFromParcel(Parcel in) {
            return new Member731(in);
        }

        public Member731[] newArray(int size) {
            return new Member731[size];
        }
    };

    public Member731(Parcel parcel) {
        address = parcel.readString();
        contact = parcel.readString();
        id = parcel.readString();
        distance = parcel.readLong();
        name = parcel.readString();
        phone = parcel.readString();
        longitude = parcel.readString();
        latitude = parcel.readString();
        payMethods = parcel.readString();
    }
}
