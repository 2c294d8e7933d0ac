/*
 * Parcelable record of one investor: id, type, names, percent and ids, all strings. It can be
 * built empty, from a JSON object, or from a Parcel. The Parcel constructor and writeToParcel must
 * handle the five fields in the same order, because Parcel data carries no field names.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InvestorList implements Parcelable {
    private String mInvestorId;
    private String mInvestorType;
    private String mNames;
    private String mPercent;
    private String mIds;

    public InvestorList(){

    }

    /**
     * Each missing key becomes an empty string, so instances built from JSON hold no null fields.
     * An instance from the no-argument constructor starts with all fields null.
     */
    public InvestorList(JSONObject object) {
        mInvestorId = object.optString("investorId", "");
        mInvestorType = object.optString("investorType", "");
        mNames = object.optString("names", "");
        mPercent = object.optString("percent", "");
        mIds = object.optString("ids", "");
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, type, names, percent, ids. Adding or
     * reordering a field means changing both methods together, or values land in the wrong fields.
     */
    protected InvestorList(Parcel in) {
        mInvestorId = in.readString();
        mInvestorType = in.readString();
        mNames = in.readString();
        mPercent = in.readString();
        mIds = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mInvestorId);
        dest.writeString(mInvestorType);
        dest.writeString(mNames);
        dest.writeString(mPercent);
        dest.writeString(mIds);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances when unparcelling. It
     * delegates to the Parcel constructor and allocates typed arrays for newArray.
     */
    public static final Creator<InvestorList> CREATOR = new Creator<InvestorList>() {
        @Override
        public InvestorList createFromParcel(Parcel in) {
            return new InvestorList(in);
        }

        @Override
        public InvestorList[] newArray(int size) {
            return new InvestorList[size];
        }
    };

    public String getInvestorId() {
        return mInvestorId;
    }

    public void setInvestorId(String investorId) {
        mInvestorId = investorId;
    }

    public String getInvestorType() {
        return mInvestorType;
    }

    public void setInvestorType(String investorType) {
        mInvestorType = investorType;
    }

    public String getNames() {
        return mNames;
    }

    public void setNames(String names) {
        mNames = names;
    }

    public String getPercent() {
        return mPercent;
    }

    public void setPercent(String percent) {
        mPercent = percent;
    }

    public String getIds() {
        return mIds;
    }

    public void setIds(String ids) {
        mIds = ids;
    }
}
