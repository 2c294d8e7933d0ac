/*
 * Wraps one page of sale channel records parsed by Gson: page number and size, total rows and
 * pages, and the data list of SaleChannelItem entries. Each item carries a POI code and type,
 * price type name and label, id and status. Through WeelIml it exposes id as both code and id, and
 * the price type name as its name.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

public class SaleChannelList {

    @Expose
    @SerializedName("pageNum")
    private int mPageNum;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;

    public int getPageNum() {
        return mPageNum;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    /**
     * Maps the JSON key data. It stays null when that key is absent, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<SaleChannelItem> mSaleChannelItem;

    public List<SaleChannelItem> getSaleChannelItem() {
        return mSaleChannelItem;
    }

    public class SaleChannelItem implements WeelIml {

        @Expose
        @SerializedName("poiCode")
        private String mPoiCode;

        public String getPoiCode() {
            return mPoiCode;
        }

        public String getPricetypeName() {
            return mPricetypeName;
        }

        @Expose
        @SerializedName("pricetypeName")
        private String mPricetypeName;
        @Expose
        @SerializedName("poiType")
        private String mPoiType;
        @Expose
        @SerializedName("pricetypeLabel")
        private String mPricetypeLabel;
        @Expose
        @SerializedName("id")
        private String mId;
        @Expose
        @SerializedName("status")
        private String mStatus;

        public String getPoiType() {
            return mPoiType;
        }

        public String getPricetypeLabel() {
            return mPricetypeLabel;
        }

        public String getStatus() {
            return mStatus;
        }

        @Override
        public String getCode() {
            return mId;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getName() {
            return mPricetypeName;
        }

        /**
         * Selection is not kept on the item: isIsSelected always answers false and setIsSelected
         * ignores its argument, so any selection state has to be held outside this class.
         */
        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean b) {

        }
    }
}
