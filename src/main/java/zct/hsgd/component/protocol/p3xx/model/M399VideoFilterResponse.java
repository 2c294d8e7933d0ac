/*
 * Carries one tag key and tag value, built from JSON or restored from a Parcel, so it can be
 * passed between Android components.
 */
package zct.hsgd.component.protocol.p3xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class M399VideoFilterResponse implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which must read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Creator<M399VideoFilterResponse> CREATOR = new Creator<M399VideoFilterResponse>() {
        @Override
        public M399VideoFilterResponse createFromParcel(Parcel source) {
            return new M399VideoFilterResponse(source);
        }

        @Override
        public M399VideoFilterResponse[] newArray(int size) {
            return new M399VideoFilterResponse[size];
        }
    };
    private String tagKey;
    private String tagValue;

    public M399VideoFilterResponse(JSONObject jo) {
        // optString turns a missing key into an empty string.
        tagKey = jo.optString("tagKey");
        tagValue = jo.optString("tagValue");
    }


    protected M399VideoFilterResponse(Parcel in) {
        // The read order must stay tagKey then tagValue, matching writeToParcel; swapping either
        // side silently swaps the two values.
        tagKey = in.readString();
        tagValue = in.readString();
    }

    public String getTagKey() {
        return tagKey;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagKey);
        dest.writeString(this.tagValue);
    }


}
