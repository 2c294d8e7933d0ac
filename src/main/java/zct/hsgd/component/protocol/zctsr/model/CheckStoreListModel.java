/*
 * Models a store-inspection reply that Gson fills: overall inspection counts, task counts and a
 * list of StoreCheckModel entries. Each entry carries store details, a check state, coordinates,
 * visit information and a list of StoreSrVos. StoreSrVos adapts its customer fields to WeelIml so
 * they can be read as code, id and name. Missing int keys leave the value 0, and missing lists
 * stay null.
 */
package zct.hsgd.component.protocol.zctsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

/**
 * 巡店list
 */
public class CheckStoreListModel {

    @Expose
    @SerializedName("checkTotalNum")
    private int checkTotalNum;//	Integer	巡店次数	必填
    @Expose
    @SerializedName("checkCompleteNum")
    private int checkCompleteNum;//巡店标准：一次开始，一次结束。只要结束了，就当1次
    @Expose
    @SerializedName("storeCheckList")
    private List<StoreCheckModel> mStoreCheckList;
    /**
     * These three task counts are taken as sent, and no relation between them is computed or
     * checked here.
     */
    @Expose
    @SerializedName("taskUnCheckNum")
    private int mTaskUnCheckNum;
    @Expose
    @SerializedName("taskHasCheckNum")
    private int mTaskHasCheckNum;
    @Expose
    @SerializedName("taskCheckTotalNum")
    private int mTaskCheckTotalNum;

    public int getCheckTotalNum() {
        return checkTotalNum;
    }

    public int getCheckCompleteNum() {
        return checkCompleteNum;
    }

    public List<StoreCheckModel> getStoreCheckList() {
        return mStoreCheckList;
    }

    public int getTaskUnCheckNum() {
        return mTaskUnCheckNum;
    }

    public int getTaskHasCheckNum() {
        return mTaskHasCheckNum;
    }

    public int getTaskCheckTotalNum() {
        return mTaskCheckTotalNum;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * CheckStoreListModel.
     */
    public class StoreCheckModel {

        @Expose
        @SerializedName("headPicUrl")
        private String mHeadPicUrl;
        @Expose
        @SerializedName("storeName")
        private String mStoreName;
        @Expose
        @SerializedName("storeAddress")
        private String mStoreAddress;
        @Expose
        @SerializedName("storePoiCode")
        private String mStorePoiCode;
        @Expose
        @SerializedName("beginTime")
        private String mBeginTime;
        @Expose
        @SerializedName("endTime")
        private String mEndTime;
        @Expose
        @SerializedName("distanceDesc")
        private String mDistanceDesc;
        /**
         * The check state is an integer code whose values are not interpreted in this class.
         */
        @Expose
        @SerializedName("checkState")
        private int mCheckState;
        /**
         * Coordinates arrive as Strings and must be parsed before any distance or map use.
         */
        @Expose
        @SerializedName("longitude")
        private String mLongitude;//经度	必填
        @Expose
        @SerializedName("latitude")
        private String mLatitude;//	纬度	必填
        @Expose
        @SerializedName("operateFlag")
        private String mOperateFlag;
        @Expose
        @SerializedName("visitId")
        private String visitId;
        @Expose
        @SerializedName("visitType")
        private String visitType;
        @Expose
        @SerializedName("visitSrName")
        private String visitSrName;
        @Expose
        @SerializedName("storeSrVOS")
        private List<StoreSrVos> mStoreSrVos;

        public String getHeadPicUrl() {
            return mHeadPicUrl;
        }

        public String getStoreName() {
            return mStoreName;
        }

        public String getStoreAddress() {
            return mStoreAddress;
        }

        public String getStorePoiCode() {
            return mStorePoiCode;
        }

        public String getBeginTime() {
            return mBeginTime;
        }

        public String getEndTime() {
            return mEndTime;
        }

        public String getDistanceDesc() {
            return mDistanceDesc;
        }

        public int getCheckState() {
            return mCheckState;
        }

        public String getLatitude() {
            return mLatitude;
        }

        public String getLongitude() {
            return mLongitude;
        }

        public String getOperateFlag() {
            return mOperateFlag;
        }

        public String getVisitId() {
            return visitId;
        }

        public String getVisitType() {
            return visitType;
        }

        public String getVisitSrName() {
            return visitSrName;
        }

        public List<StoreSrVos> getStoreSrVos() {
            return mStoreSrVos;
        }
    }

    /**
     * Maps WeelIml so that getCode returns the poi code, getId returns srCustomerId and getName
     * returns srCustomerName.
     */
    public class StoreSrVos implements WeelIml {

        @Expose
        @SerializedName("srCustomerId")
        private String mSrCustomerId;
        @Expose
        @SerializedName("srCustomerName")
        private String mSrCustomerName;
        @Expose
        @SerializedName("poiCode")
        private String mPoiCode;
        @Expose
        @SerializedName("srMobile")
        private String mSrMobile;

        public String getPoiCode() {
            return mPoiCode;
        }

        public String getSrCustomerId() {
            return mSrCustomerId;
        }

        public String getSrCustomerName() {
            return mSrCustomerName;
        }

        public String getSrMobile() {
            return mSrMobile;
        }


        @Override
        public String getCode() {
            return mPoiCode;
        }

        @Override
        public String getId() {
            return mSrCustomerId;
        }

        @Override
        public String getName() {
            return mSrCustomerName;
        }

        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean isSelected) {

        }
    }


}
