/*
 * Tag model that Gson fills from JSON and that Android can also pass between components as a
 * Parcelable. writeToParcel writes the nine string fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Any field added or
 * moved must change both places the same way, or each value after the change lands in the wrong
 * field.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagsPojo implements Parcelable {
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("tagName")
    private String mTagName;
    @Expose
    @SerializedName("tagDesc")
    private String mTagDesc;
    @Expose
    @SerializedName("tagOrder")
    private String mTagOrder;
    @Expose
    @SerializedName("deleted")
    private String mDeleted;
    @Expose
    @SerializedName("createdBy")
    private String mCreatedBy;
    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    @Expose
    @SerializedName("updated")
    private String mUpdated;

    /**
     * A no-argument constructor lets Gson build instances directly before it sets fields by
     * reflection.
     */
    public TagsPojo() {
    }

    /**
     * The reads must follow writeToParcel exactly: id, name, description, order, deleted,
     * createdBy, created, updatedBy, updated. readString gives back null for a field that was
     * written as null.
     */
    protected TagsPojo(Parcel in) {
        mId = in.readString();
        mTagName = in.readString();
        mTagDesc = in.readString();
        mTagOrder = in.readString();
        mDeleted = in.readString();
        mCreatedBy = in.readString();
        mCreated = in.readString();
        mUpdatedBy = in.readString();
        mUpdated = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild TagsPojo objects from a Parcel, so
     * it must keep the name CREATOR.
     */
    public static final Creator<TagsPojo> CREATOR = new Creator<TagsPojo>() {
        @Override
        public TagsPojo createFromParcel(Parcel in) {
            return new TagsPojo(in);
        }

        @Override
        public TagsPojo[] newArray(int size) {
            return new TagsPojo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTagName() {
        return mTagName;
    }

    public void setTagName(String tagName) {
        this.mTagName = tagName;
    }

    public String getTagDesc() {
        return mTagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.mTagDesc = tagDesc;
    }

    /**
     * The order value is text, so comparing it as text puts "10" before "9".
     */
    public String getTagOrder() {
        return mTagOrder;
    }

    public void setTagOrder(String tagOrder) {
        this.mTagOrder = tagOrder;
    }

    /**
     * The deleted marker is only carried through; no entry is filtered out here.
     */
    public String getDeleted() {
        return mDeleted;
    }

    public void setDeleted(String deleted) {
        this.mDeleted = deleted;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that Gson left unset survive the round trip as null.
        dest.writeString(mId);
        dest.writeString(mTagName);
        dest.writeString(mTagDesc);
        dest.writeString(mTagOrder);
        dest.writeString(mDeleted);
        dest.writeString(mCreatedBy);
        dest.writeString(mCreated);
        dest.writeString(mUpdatedBy);
        dest.writeString(mUpdated);
    }
}
