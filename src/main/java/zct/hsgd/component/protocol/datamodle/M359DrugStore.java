/*
 * Carries a drug store's name and id, marked for JSON mapping and Parcelable so Android can pass
 * it between components. writeToParcel writes the name and then the id, and the Parcel constructor
 * reads them back in the same order. Changing one order without the other swaps the two fields.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import zct.hsgd.winbase.json.JsonColumn;

public class M359DrugStore implements Parcelable {
    @JsonColumn
    public String businessName;
    @JsonColumn
    public String businessid;

    public M359DrugStore() {
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Reads the name first and then the id, matching the write order in writeToParcel.
     */
    public M359DrugStore(Parcel parcel) {
        this.businessName = parcel.readString();
        this.businessid = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.businessName);
        dest.writeString(this.businessid);
    }

    /**
     * Android's Parcel machinery uses this static CREATOR to rebuild instances; newArray only
     * allocates slots, which start null.
     */
    public static final Creator<M359DrugStore> CREATOR = new Creator<M359DrugStore>() {
        @Override
        public M359DrugStore createFromParcel(Parcel source) {
            return new M359DrugStore(source);
        }

        @Override
        public M359DrugStore[] newArray(int size) {
            return new M359DrugStore[size];
        }
    };
}
