/*
 * Turns a paged dealer-list JSON reply into objects. The constructor reads the current page and
 * the total as strings, then builds one DealerItem per element of the "list" array, and each
 * DealerItem copies its own fields out of that element. Nothing is reparsed after construction.
 * The no-argument constructor leaves every field null.
 */
package zct.hsgd.component.protocol.p3xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7xxBaseResponse;

public class M399Response extends M7xxBaseResponse {

    /**
     * Kept as the text the server sent; it is never converted to a number here.
     */
    private String mTotal;

    /**
     * 门店经销商列表
     */
    private List<DealerItem> mDealerItems;

    public M399Response() {
        super();
    }

    /**
     * A JSONException thrown while reading an array element is not caught, so it propagates and no
     * partly built response reaches the caller.
     */
    public M399Response(JSONObject jo) throws JSONException {
        super();
        mCurpage = getString(jo, "curpage");
        mTotal = getString(jo, "total");
        JSONArray jarray = getJSONArray(jo, "list");
        // The list is created only for a present, non-empty array, so a missing or empty "list"
        // leaves mDealerItems null rather than an empty list.
        if (jarray != null && jarray.length() > 0) {
            mDealerItems = new ArrayList<>();
            for (int i = 0; i < jarray.length(); i++) {
                // Items keep the array order; getJSONObject throws if an element is not a JSON
                // object, which aborts the whole parse.
                mDealerItems.add(new DealerItem(jarray.getJSONObject(i)));
            }
        }
    }

    public String getTotal() {
        return mTotal;
    }

    private String mCurpage;

    public String getCurpage() {
        return mCurpage;
    }

    public void setCurpage(String curpage) {
        mCurpage = curpage;
    }

    /**
     * Returns the held list itself, or null for an empty reply, so callers must check for null.
     */
    public List<DealerItem> getDealerItems() {
        return mDealerItems;
    }

    /**
     * One dealer or store row, filled once from JSON; a missing key becomes null, 0 or an empty
     * string depending on how that field is read.
     */
    public static class DealerItem {
        private String mOrgName;
        private int mStoreId;
        private int mRownumber;
        private String mPriceType;
        private String mAddress;
        private String mCityName;
        private String mFileUrl;
        private String mMobile;
        private String mNickName;
        private String mPoiName;
        private String mName;//门店名称
        private int mOrgId;//门店ID
        private String mCustHxID;//客户在环信上的id

        private String mCustomerId;//经销商id

        private String mStoreTag;

        private String mItemCode;
        private String mItemName;

        public String getItemCode() {
            return mItemCode;
        }

        public void setItemCode(String itemCode) {
            this.mItemCode = itemCode;
        }

        public String getItemName() {
            return mItemName;
        }

        public void setItemName(String itemName) {
            this.mItemName = itemName;
        }

        /**
         * Three read styles are mixed here. (String) opt gives null for a missing key and throws
         * ClassCastException if the value is present but not a string, e.g. "MOBILE": 123. optInt
         * gives 0 when the key is missing or not numeric, so a storeId of 0 looks the same as an
         * absent one. optString gives "" when the key is missing.
         */
        public DealerItem(JSONObject jo) {
            mOrgName = (String) jo.opt("orgName");
            mStoreId = jo.optInt("storeId");
            mRownumber = jo.optInt("rownumber");
            mPriceType = (String) jo.opt("priceType");
            // Key spelling must match the reply exactly, including upper-case keys such as
            // "ADDRESS" and "CITY_NAME".
            mAddress = (String) jo.opt("ADDRESS");
            mCityName = (String) jo.opt("CITY_NAME");
            mFileUrl = (String) jo.opt("FILE_URL");
            mMobile = (String) jo.opt("MOBILE");
            mNickName = (String) jo.opt("NICK_NAME");
            mPoiName = (String) jo.opt("POI_NAME");
            mName = (String) jo.opt("name");
            mOrgId = jo.optInt("orgId");
            // The value returned by getCustHxId is read from the "custSapid" key.
            mCustHxID = jo.optString("custSapid");
            mCustomerId = jo.optString("customerId");
            mStoreTag = jo.optString("storeTag");
            mItemCode = jo.optString("itemCode");
            mItemName = jo.optString("itemName");
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public int getOrgId() {
            return mOrgId;
        }

        public void setOrgId(int orgId) {
            this.mOrgId = orgId;
        }

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            this.mAddress = address;
        }

        public String getCityName() {
            return mCityName;
        }

        public void setCityName(String cityName) {
            this.mCityName = cityName;
        }

        public String getFileUrl() {
            return mFileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.mFileUrl = fileUrl;
        }

        public String getMobile() {
            return mMobile;
        }

        public void setMobile(String mobile) {
            this.mMobile = mobile;
        }

        public String getNickName() {
            return mNickName;
        }

        public void setNickName(String nickName) {
            this.mNickName = nickName;
        }

        public String getPoiName() {
            return mPoiName;
        }

        public void setPoiName(String poiName) {
            this.mPoiName = poiName;
        }

        public String getOrgName() {
            return mOrgName;
        }

        public void setOrgName(String orgName) {
            this.mOrgName = orgName;
        }

        public String getPriceType() {
            return mPriceType;
        }

        public void setPriceType(String priceType) {
            this.mPriceType = priceType;
        }

        public int getRownumber() {
            return mRownumber;
        }

        public void setRownumber(int rownumber) {
            this.mRownumber = rownumber;
        }

        public int getStoreId() {
            return mStoreId;
        }

        public void setStoreId(int storeId) {
            this.mStoreId = storeId;
        }

        /**
         * This value and the customer id have no setters, so they change only through
         * construction.
         */
        public String getCustHxId() {
            return mCustHxID;
        }

        public String getCustomerId() {
            return mCustomerId;
        }

        public String getStoreTag() {
            return mStoreTag;
        }

        public void setStoreTag(String storeTag) {
            this.mStoreTag = storeTag;
        }
    }
}
