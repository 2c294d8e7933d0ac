/*
 * Holds one store's detail record as Gson reads it from JSON, with each field bound to a key by
 * @SerializedName and read back through a plain getter. The class has no setters and no logic of
 * its own. Nested data (hot brands, order counts and service staff entries) is declared as inner
 * classes and filled by the same key mapping. StoreServiceSr also presents its code, id and name
 * through WeelIml, so its entries can be passed wherever that interface is expected.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;
import zct.hsgd.widget.WeelIml;

/**
 * 门店详情Data
 */
public class StoreInfoModel extends BaseListPojo implements Serializable {

    @Expose
    @SerializedName("storeName")
    private String mStoreName;
    @Expose
    @SerializedName("storeAddress")
    private String mStoreAddress;
    @Expose
    @SerializedName("storeMobile")
    private String mStoreMobile;
    @Expose
    @SerializedName("headUrl")
    private String mHeadUrl;
    @Expose
    @SerializedName("storeAreas")
    private String mStoreAreas;
    @Expose
    @SerializedName("storeLabel")
    private String mStoreLabel;
    /**
     * This list and the single string mStoreLabel come from separate keys and are filled
     * independently, so nothing here derives one from the other or keeps them in step.
     */
    @Expose
    @SerializedName("storeLabelList")
    private List<String> mStoreLabelList;
    @Expose
    @SerializedName("storeLabelName")
    private String mStoreLabelName;
    @Expose
    @SerializedName("orderFlag")
    private String mOrderFlag;
    @Expose
    @SerializedName("srName")
    private String mSrName;
    @Expose
    @SerializedName("source")
    private String mSource;
    @Expose
    @SerializedName("created")
    private String mCreated;
    /**
     * This plain string and the mHotBrandVos list below are read from different keys, and neither
     * is built from the other.
     */
    @Expose
    @SerializedName("hotBrands")
    private String mHotBrands;
    @Expose
    @SerializedName("storeOpenDate")
    private String mStoreOpenDate;
    @Expose
    @SerializedName("lastOrderDate")
    private String mLastOrderDate;

    @Expose
    @SerializedName("storeAreaName")
    private String mStoreAreaName;
    @Expose
    @SerializedName("hotBrandVos")
    private List<HotBrandVos> mHotBrandVos;

    /**
     * The key is "orderCountVO" with a capitalised VO, and Gson matches key names
     * case-sensitively, so "orderCountVo" in the JSON would leave this field null.
     */
    @Expose
    @SerializedName("orderCountVO")
    private OrderCountVo mOrderCountVo;

    @Expose
    @SerializedName("nonComplianceReason")
    private String mNonComplianceReason;

    @Expose
    @SerializedName("storeActiveLabel")
    private String mStoreActiveLabel;

    /**
     * These top-level service staff fields are read separately from the per-entry copies inside
     * mStoreServiceSrList, so the two sources can differ.
     */
    @Expose
    @SerializedName("serviceSrId")
    private String mServiceSrId;
    @Expose
    @SerializedName("serviceSrCode")
    private String mServiceSrCode;
    @Expose
    @SerializedName("serviceSrName")
    private String mServiceSrName;
    @Expose
    @SerializedName("serviceSrMobile")
    private String mServiceSrMobile;

    @Expose
    @SerializedName("lastVisitTime")
    private String mLastVisitTime;

    @Expose
    @SerializedName("visitType")
    private String mVisitType;

    @Expose
    @SerializedName("startVisitTime")
    private String mStartVisitTime;

    @Expose
    @SerializedName("endVisitTime")
    private String mEndVisitTime;

    @Expose
    @SerializedName("visitId")
    private String mVisitId;

    /**
     * Because this is an int, a response without this key reads as 0 and looks the same as a real
     * count of zero. The key's spelling must match the server's exactly.
     */
    @Expose
    @SerializedName("storeAvailabeCouponsCount")
    private int mStoreAvailabeCouponsCount;

    /**
     * This is null when the key is absent. The getter below returns this same list reference, so a
     * caller's changes to it show up in this model.
     */
    @Expose
    @SerializedName("storeServiceSrList")
    private List<StoreServiceSr> mStoreServiceSrList;

    public List<StoreServiceSr> getStoreServiceSrList() {
        return mStoreServiceSrList;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing StoreInfoModel. The group
     * fields below are read from JSON but have no getters here.
     */
    public class StoreServiceSr implements WeelIml {
        @Expose
        @SerializedName("groupId")
        private String mGroupId;

        @Expose
        @SerializedName("groupName")
        private String mGroupName;

        @Expose
        @SerializedName("groupBusType")
        private String mGroupBusType;

        @Expose
        @SerializedName("serviceSrId")
        private String mServiceSrId;

        @Expose
        @SerializedName("serviceSrCode")
        private String mServiceSrCode;

        @Expose
        @SerializedName("serviceSrName")
        private String mServiceSrName;

        @Expose
        @SerializedName("serviceSrMobile")
        private String mServiceSrMobile;

        public String getServiceSrId() {
            return mServiceSrId;
        }

        public String getServiceSrName() {
            return mServiceSrName;
        }

        public String getServiceSrMobile() {
            return mServiceSrMobile;
        }

        /**
         * The three WeelIml accessors in this class return the same service staff code, id and
         * name fields as the plain getters above, only seen through the interface.
         */
        @Override
        public String getCode() {
            return mServiceSrCode;
        }

        @Override
        public String getId() {
            return mServiceSrId;
        }

        @Override
        public String getName() {
            return mServiceSrName;
        }

        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean select) {

        }
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public OrderCountVo getOrderCountVo() {
        return mOrderCountVo;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    /**
     * This getter returns mStoreMobile, the same value that getStoreMobile returns further down.
     */
    public String getSstoreMobile() {
        return mStoreMobile;
    }

    public String getStoreAreas() {
        return mStoreAreas;
    }

    public String getHotBrands() {
        return mHotBrands;
    }

    public String getStoreLabel() {
        return mStoreLabel;
    }

    public List<String> getStoreLabelList() {
        return mStoreLabelList;
    }

    public String getStoreLabelName() {
        return mStoreLabelName;
    }

    public String getOrderFlag() {
        return mOrderFlag;
    }

    public String getSource() {
        return mSource;
    }

    public String getSrName() {
        return mSrName;
    }

    public String getCreated() {
        return mCreated;
    }

    public String getLastOrderDate() {
        return mLastOrderDate;
    }

    public String getStoreOpenDate() {
        return mStoreOpenDate;
    }

    public List<HotBrandVos> getHotBrandVos() {
        return mHotBrandVos;
    }

    /**
     * This getter returns the same field as getSstoreMobile above, so the two always agree.
     */
    public String getStoreMobile() {
        return mStoreMobile;
    }

    public String getStoreAreaName() {
        return mStoreAreaName;
    }

    public String getNonComplianceReason() {
        return mNonComplianceReason;
    }

    public String getServiceSrId() {
        return mServiceSrId;
    }

    public String getServiceSrCode() {
        return mServiceSrCode;
    }

    public String getServiceSrName() {
        return mServiceSrName;
    }

    public String getServiceSrMobile() {
        return mServiceSrMobile;
    }

    public String getStoreActiveLabel() {
        return mStoreActiveLabel;
    }

    public String getLastVisitTime() {
        return mLastVisitTime;
    }

    public String getVisitType() {
        return mVisitType;
    }

    public String getStartVisitTime() {
        return mStartVisitTime;
    }

    public String getEndVisitTime() {
        return mEndVisitTime;
    }

    public String getVisitId() {
        return mVisitId;
    }

    public int getStoreAvailabeCouponsCount() {
        return mStoreAvailabeCouponsCount;
    }

    public int customerId;

    /**
     * A non-static inner class that is Serializable, so it travels with the outer model.
     */
    public class HotBrandVos implements Serializable {
        /**
         * Each brand entry holds only a code and a title, filled from the "code" and "title" keys
         * of one element of the hotBrandVos array.
         */
        @Expose
        @SerializedName("code")
        private String mCode;

        @Expose
        @SerializedName("title")
        private String mTitle;

        public String getCode() {
            return mCode;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    /**
     * A non-static inner class that is Serializable, so it travels with StoreInfoModel.
     */
    public class OrderCountVo implements Serializable {
        /**
         * All five counts are ints that default to 0 when their key is missing. Nothing here
         * checks that the partial counts add up to mOrderCountTotal.
         */
        @Expose
        @SerializedName("monthOrderCount")
        private int mMonthOrderCount;

        @Expose
        @SerializedName("confirmOrderCount")
        private int mConfirmOrderCount;

        @Expose
        @SerializedName("orderCountTotal")
        private int mOrderCountTotal;

        @Expose
        @SerializedName("orderToBeConfirmedCount")
        private int mOrderToBeConfirmedCount;

        @Expose
        @SerializedName("unfinishOrderCount")
        private int mUnfinishOrderCount;

        public int getConfirmOrderCount() {
            return mConfirmOrderCount;
        }

        public int getMonthOrderCount() {
            return mMonthOrderCount;
        }

        public int getOrderCountTotal() {
            return mOrderCountTotal;
        }

        public int getOrderToBeConfirmedCount() {
            return mOrderToBeConfirmedCount;
        }

        public int getUnfinishOrderCount() {
            return mUnfinishOrderCount;
        }
    }
}
