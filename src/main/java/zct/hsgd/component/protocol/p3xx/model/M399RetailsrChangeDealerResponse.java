/*
 * Holds the brand, dealer, store and customer fields of a dealer-change reply. They are copied
 * once from a JSON object in the constructor and then read or replaced through plain getters and
 * setters.
 */
package zct.hsgd.component.protocol.p3xx.model;

import org.json.JSONObject;

public class M399RetailsrChangeDealerResponse
{
    /**
     * Json ("brandName":"test","dealerName":"test","brandCode":"home01")
     *
     * @param jo
     */
    public M399RetailsrChangeDealerResponse(JSONObject jo)
    {
        // Every field is read with optString, so a missing key gives an empty string rather than
        // null, and a numeric value such as "storeId": 15 is kept as the text "15".
        mBrandName = jo.optString("brandName");
        mDealerName = jo.optString("dealerName");
        mBrandCode = jo.optString("brandCode");
        mStoreId = jo.optString("storeId");
        mCustomerId = jo.optString("customerId");
        mStoreName = jo.optString("storeName");
    }

    public String getStoreName()
    {
        return mStoreName;
    }

    public void setStoreName(String storeName)
    {
        this.mStoreName = storeName;
    }

    public String getStoreId()
    {
        return mStoreId;
    }

    public void setStoreId(String storeId)
    {
        this.mStoreId = storeId;
    }

    public String getBrandName()
    {
        return mBrandName;
    }

    public void setBrandName(String brandName)
    {
        this.mBrandName = brandName;
    }

    public String getDealerName()
    {
        return mDealerName;
    }

    public void setDealerName(String dealerName)
    {
        this.mDealerName = dealerName;
    }

    public String getBrandCode()
    {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode)
    {
        this.mBrandCode = brandCode;
    }

    public String getCustomerId()
    {
        return mCustomerId;
    }

    public void setCustomerId(String customerId)
    {
        this.mCustomerId = customerId;
    }

    /**
     * These are declared after the accessors and are assigned only by the constructor and the
     * matching setters.
     */
    private String mBrandName;
    private String mDealerName;
    private String mBrandCode;
    private String mStoreId;
    private String mCustomerId;
    private String mStoreName;
}
