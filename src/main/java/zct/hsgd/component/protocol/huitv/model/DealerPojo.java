/*
 * Models a dealer list received as JSON and lets it be passed between Android components. Gson
 * fills the outer list from the "data" array and maps each element's fields by their serialized
 * names. Both the wrapper and each entry implement Parcelable. The wrapper writes its list as a
 * typed list and rebuilds it through DealerInfo.CREATOR. In each class, the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerPojo implements Parcelable {
    /**
     * Stays null when the JSON has no "data" key, so callers of getDealerList must handle null as
     * well as an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<DealerInfo> mDealerList;

    public List<DealerInfo> getDealerList() {
        return mDealerList;
    }

    public void setDealerList(List<DealerInfo> dealerList) {
        this.mDealerList = dealerList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each DealerInfo through its own writeToParcel; a null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(mDealerList);
    }

    public static class DealerInfo implements Parcelable {

        @Expose
        @SerializedName("address")
        private String mAddress;
        @Expose
        @SerializedName("dealerId")
        private String mDealerId;
        @Expose
        @SerializedName("latitude")
        private double mLat;
        @Expose
        @SerializedName("longitude")
        private double mLng;
        @Expose
        @SerializedName("dealerName")
        private String mDealerName;
        @Expose
        @SerializedName("number")
        private String mNumber;
        /**
         * Kept as the received string; this class does no numeric parsing or unit handling.
         */
        @Expose
        @SerializedName("distance")
        private String mDistance;

        /**
         * Must mirror writeToParcel field for field. If the order shifted, for example by swapping
         * the first two reads, the address would land in mDealerId and every later value would
         * also move.
         */
        protected DealerInfo(Parcel in) {
            mAddress = in.readString();
            mDealerId = in.readString();
            mLat = in.readDouble();
            mLng = in.readDouble();
            mDealerName = in.readString();
            mNumber = in.readString();
            mDistance = in.readString();
        }

        /**
         * Used by createTypedArrayList in the DealerPojo Parcel constructor to rebuild each list
         * element.
         */
        public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
            @Override
            public DealerInfo createFromParcel(Parcel in) {
                return new DealerInfo(in);
            }

            @Override
            public DealerInfo[] newArray(int size) {
                return new DealerInfo[size];
            }
        };

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            this.mAddress = address;
        }

        public String getDealerId() {
            return mDealerId;
        }

        public void setDealerId(String dealerId) {
            this.mDealerId = dealerId;
        }

        public double getLat() {
            return mLat;
        }

        /**
         * Takes a whole-degree latitude; a fractional latitude such as 31.23 goes through
         * setLat(double). Gson writes the field directly and keeps the full double.
         */
        public void setLat(long lat) {
            this.mLat = lat;
        }

        public void setLat(double lat) {
            this.mLat = lat;
        }

        public double getLng() {
            return mLng;
        }

        /**
         * Same as setLat: the long parameter takes a whole-degree longitude; a fractional one goes
         * through setLng(double).
         */
        public void setLng(long lng) {
            this.mLng = lng;
        }

        public void setLng(double lng) {
            this.mLng = lng;
        }

        public String getDealerName() {
            return mDealerName;
        }

        public void setDealerName(String dealerName) {
            this.mDealerName = dealerName;
        }

        public String getNumber() {
            return mNumber;
        }

        public void setNumber(String number) {
            this.mNumber = number;
        }

        public String getDistance() {
            return mDistance;
        }

        public void setDistance(String distance) {
            this.mDistance = distance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAddress);
            dest.writeString(mDealerId);
            // The two doubles sit between the strings in the stream, so their position must match
            // the readDouble calls in the constructor.
            dest.writeDouble(mLat);
            dest.writeDouble(mLng);
            dest.writeString(mDealerName);
            dest.writeString(mNumber);
            dest.writeString(mDistance);
        }
    }

    protected DealerPojo(Parcel in) {
        // Mirrors writeTypedList in writeToParcel and returns an ArrayList, or null if a null list
        // was written.
        mDealerList = in.createTypedArrayList(DealerInfo.CREATOR);
    }

    public static final Creator<DealerPojo> CREATOR = new Creator<DealerPojo>() {
        @Override
        public DealerPojo createFromParcel(Parcel in) {
            return new DealerPojo(in);
        }

        @Override
        public DealerPojo[] newArray(int size) {
            return new DealerPojo[size];
        }
    };
}
