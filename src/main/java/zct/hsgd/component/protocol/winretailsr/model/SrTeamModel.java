/*
 * Describes one team member or team as Gson reads it from JSON: an id, a name, a type code with
 * its display name, a count and a url, each with a getter and setter pair. It implements
 * Serializable so an instance can be written with Java serialization, and its fields are only
 * Strings and an int, which serialize without extra work.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SrTeamModel implements Serializable{
    @Expose
    @SerializedName("teamCustomerId")
    private String mTeamCustomerId;
    @Expose
    @SerializedName("teamCustomerName")
    private String mTeamCustomerName;
    /**
     * Raw type code. Its readable label arrives separately in teamCustomerTypeName and is not
     * derived here.
     */
    @Expose
    @SerializedName("teamCustomerType")
    private String mTeamCustomerType;
    @Expose
    @SerializedName("teamCustomerTypeName")
    private String mTeamCustomerTypeName;
    /**
     * A missing teamCustomerCount key leaves 0, so zero cannot tell an absent value from a real
     * count of zero.
     */
    @Expose
    @SerializedName("teamCustomerCount")
    private int mTeamCustomerCount;
    @Expose
    @SerializedName("teamCustomerUrl")
    private String mTeamCustomerUrl;

    public String getTeamCustomerUrl() {
        return mTeamCustomerUrl;
    }

    public void setTeamCustomerUrl(String mTeamCustomerUrl) {
        this.mTeamCustomerUrl = mTeamCustomerUrl;
    }

    public int getTeamCustomerCount() {
        return mTeamCustomerCount;
    }

    public void setTeamCustomerCount(int mTeamCustomerCount) {
        this.mTeamCustomerCount = mTeamCustomerCount;
    }

    public String getTeamCustomerId() {
        return mTeamCustomerId;
    }

    public void setTeamCustomerId(String mTeamCustomerId) {
        this.mTeamCustomerId = mTeamCustomerId;
    }

    public String getTeamCustomerName() {
        return mTeamCustomerName;
    }

    public void setTeamCustomerName(String mTeamCustomerName) {
        this.mTeamCustomerName = mTeamCustomerName;
    }

    public String getTeamCustomerType() {
        return mTeamCustomerType;
    }

    public void setTeamCustomerType(String mTeamCustomerType) {
        this.mTeamCustomerType = mTeamCustomerType;
    }

    public String getTeamCustomerTypeName() {
        return mTeamCustomerTypeName;
    }

    public void setTeamCustomerTypeName(String mTeamCustomerTypeName) {
        this.mTeamCustomerTypeName = mTeamCustomerTypeName;
    }
}
