/*
 * Models one order's detail response: distributor contact data, the order number and dates, and
 * the product lines under the JSON key skuOrderItems. Gson parses each product line into a
 * ReturnedDetailsBean. Gson fills every field by its @SerializedName key, and callers read the
 * values through plain getters.
 */
package zct.hsgd.component.protocol.hph.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnedDetailsPojo {

    @Expose
    @SerializedName("distributorId")
    private int mDistributorId;
    @Expose
    @SerializedName("distributorName")
    private String mDistributorName;
    @Expose
    @SerializedName("distributorType")
    private int mDistributorType;
    @Expose
    @SerializedName("distributorAddress")
    private String mDistributorAddress;
    @Expose
    @SerializedName("distributorPhone")
    private String mDistributorPhone;
    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;
    @Expose
    @SerializedName("orderDate")
    private String mOrderDate;
    @Expose
    @SerializedName("endDateAnticipated")
    private String mEndDateAnticipated;
    @Expose
    @SerializedName("timeBucket")
    private String mTimeBucket;

    /**
     * The JSON key skuOrderItems lands here. If the key is absent this field stays null, so
     * callers of getData must check for null before they iterate.
     */
    @Expose
    @SerializedName("skuOrderItems")
    private List<ReturnedDetailsBean> mData;

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public String getDistributorName() {
        return mDistributorName;
    }

    public String getDistributorPhone() {
        return mDistributorPhone;
    }

    public String getDistributorAddress() {
        return mDistributorAddress;
    }

    public String getEndDateAnticipated() {
        return mEndDateAnticipated;
    }

    public String getTimeBucket() {
        return mTimeBucket;
    }

    /**
     * Returns the list Gson built, not a copy, so any change a caller makes to it is seen by every
     * later caller.
     */
    public List<ReturnedDetailsBean> getData() {
        return mData;
    }
}
