/*
 * Holds an id string and an amount string and lets Android carry them between components inside a
 * Parcel. The parcel constructor and writeToParcel must handle the two fields in the same order,
 * or the values arrive swapped.
 */
package zct.hsgd.component.protocol.p10xx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanDateAmount implements Parcelable{

    private String id;
    private String amount;

    /**
     * Reads id first and then amount, matching the order writeToParcel writes them.
     * Parcel.readString gives back null for a field that was written as null.
     */
    protected BeanDateAmount(Parcel in) {
        id = in.readString();
        amount = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel, so the field name must stay as is.
     */
    public static final Creator<BeanDateAmount> CREATOR = new Creator<BeanDateAmount>() {
        @Override
        public BeanDateAmount createFromParcel(Parcel in) {
            return new BeanDateAmount(in);
        }

        @Override
        public BeanDateAmount[] newArray(int size) {
            return new BeanDateAmount[size];
        }
    };

    public BeanDateAmount(String id, String amount) {
        this.id = id;
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this so setter calls can be chained on one object.
     */
    public BeanDateAmount setId(String id) {
        this.id = id;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public BeanDateAmount setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount);
    }

}
