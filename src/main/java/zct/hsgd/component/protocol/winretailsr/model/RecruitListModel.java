/*
 * Holds one page of a recruitment list as parsed by Gson. The outer object carries the entries
 * found under the JSON key "data" together with the page count. Each entry is a ChildBean with
 * string fields plus two nested lists. ChildBean and both nested classes implement Serializable,
 * so a single entry, with its bind and region lists, can go through Java serialization on its own
 * even though the outer page object cannot.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecruitListModel {
    /**
     * Entries of the current page; stays null when the response has no "data" key, so callers need
     * a null check before iterating.
     */
    @Expose
    @SerializedName("data")
    public List<ChildBean> list;
    /**
     * Page count from the server; it stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("totalPages")
    public int totalPages;

    /**
     * One recruit record. Every scalar field is a String, so values such as status or contractDate
     * arrive as text and any parsing is left to the caller.
     */
    public static class ChildBean implements Serializable {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("updated")
        public String updated;
        @Expose
        @SerializedName("srGroupId")
        public String srGroupId;
        @Expose
        @SerializedName("srGroupName")
        public String srGroupName;
        @Expose
        @SerializedName("mobile")
        public String mobile;
        @Expose
        @SerializedName("busType")
        public String busType;
        @Expose
        @SerializedName("busAccessName")
        public String busAccessName;
        @Expose
        @SerializedName("groupBusType")
        public String groupBusType;
        @Expose
        @SerializedName("typeFlag")
        public String typeFlag;
        @Expose
        @SerializedName("typeFlagName")
        public String typeFlagName;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("auditReason")
        public String auditReason;
        @Expose
        @SerializedName("bindDealerMobile")
        public String bindDealerMobile;
        @Expose
        @SerializedName("bindBusMobile")
        public String bindBusMobile;
        @Expose
        @SerializedName("bindBuddyMobile")
        public String bindBuddyMobile;
        @Expose
        @SerializedName("contractDate")
        public String contractDate;
        @Expose
        @SerializedName("reviewPhotoUrl")
        public String reviewPhotoUrl;
        @Expose
        @SerializedName("managementArea")
        public String managementArea;
        @Expose
        @SerializedName("manageArea")
        public String manageArea;
        /**
         * Nested lists whose element classes must stay Serializable, because serializing a
         * ChildBean with a non-empty bindInfo or regionModels list would otherwise fail with
         * NotSerializableException.
         */
        @Expose
        @SerializedName("bindInfo")
        public List<BindInfo> bindInfo;
        @Expose
        @SerializedName("regionModels")
        public List<RegionModel> regionModels;

        /**
         * Single binding entry; all five values, including location, are kept as raw strings.
         */
        public static class BindInfo implements Serializable{

            @Expose
            @SerializedName("name")
            public String name;
            @Expose
            @SerializedName("poiCode")
            public String poiCode;
            @Expose
            @SerializedName("location")
            public String location;
            @Expose
            @SerializedName("customerId")
            public String customerId;
            @Expose
            @SerializedName("departmentOrCoverages")
            public String departmentOrCoverages;
        }

        /**
         * Code and name pair for one region entry.
         */
        public static class RegionModel implements Serializable{

            @Expose
            @SerializedName("regionCode")
            public String regionCode;
            @Expose
            @SerializedName("regionName")
            public String regionName;
        }
    }
}
