/*
 * Holds the brand-catalog query response as three lists that Gson fills from the JSON keys
 * brandCatalogVoList, commonBrandList and storeAllBrandList, on top of what BaseListPojo carries.
 * Each nested class maps one kind of list element: catalog summaries with a name, code and count;
 * frequently bought brands with a code, name and image address; and per-catalog groups that hold
 * their own list of brand entries. All fields carry @Expose, so a Gson instance set to read only
 * exposed fields still fills them. Every value stays a string, the count included. Nothing
 * validates or copies, and a key missing from the JSON leaves its field null.
 */
package zct.hsgd.component.protocol.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * [{@link M67100Request} 查询品牌品类对应的品牌列表]响应集实体</br>
 * <p>
 * 该实体属于Model实体，用于存储返回Json字段相关值
 * </p>
 *
 * @see M67100Request
 */
public class M67100Response extends BaseListPojo {
    /**
     * @ClassName: SBrandCatalogVo
     * @Description:品牌档位集合
     */
    public class SBrandCatalogVo implements Serializable {

        @SerializedName("brandCatalogName")
        @Expose
        private String mBrandCatalogName;
        /**
         * The same brandCatalog key also appears on SAllBrandList and SStoreAllBrandList entries,
         * so all three carry the catalog code in the same form.
         */
        @SerializedName("brandCatalog")
        @Expose
        private String mBrandCatalog;
        /**
         * The count arrives as a string, for example "12", and callers must parse it themselves; a
         * missing key leaves null rather than "0".
         */
        @SerializedName("brandCount")
        @Expose
        private String mBrandCount;

        /**
         * @return The brandCatalog
         */
        public String getBrandCatalog() {
            // Returns the stored value as read from JSON, with no default, so it may be null.
            return this.mBrandCatalog;
        }
        /**
         * @param brandCatalog The brandCatalog
         */
        public void setBrandCatalog(String brandCatalog) {
            this.mBrandCatalog = brandCatalog;
        }
        /**
         * @return The brandCatalogName
         */
        public String getBrandCatalogName() {
            return this.mBrandCatalogName;
        }
        /**
         * @param brandCatalogName The brandCatalogName
         */
        public void setBrandCatalogName(String brandCatalogName) {
            this.mBrandCatalogName = brandCatalogName;
        }
        /**
         * @return The brandCount
         */
        public String getBrandCount() {
            return this.mBrandCount;
        }
        /**
         * @param brandCount The brandCount
         */
        public void setBrandCount(String brandCount) {
            this.mBrandCount = brandCount;
        }


    }

    /**
     * @ClassName: SCommonBrandEntity
     * @Description:常购品牌
     */
    public class SCommonBrandEntity implements Serializable {

        @SerializedName("brandCode")
        @Expose
        private String mBrandCode;
        @SerializedName("brandName")
        @Expose
        private String mBrandName;
        /**
         * The JSON key brandImgUrl lands in a field named mBrandUrl, so this class exposes the
         * image address through getBrandUrl while SAllBrandList uses getBrandImgUrl for the same
         * key.
         */
        @SerializedName("brandImgUrl")
        @Expose
        private String mBrandUrl;


        /**
         * @return The brandCode
         */
        public String getBrandCode() {
            return this.mBrandCode;
        }
        /**
         * @param brandCode The brandCode
         */
        public void setBrandCode(String brandCode) {
            this.mBrandCode = brandCode;
        }
        /**
         * @return The brandName
         */
        public String getBrandName() {
            return this.mBrandName;
        }
        /**
         * @param brandName The brandName
         */
        public void setBrandName(String brandName) {
            this.mBrandName = brandName;
        }
        /**
         * @return The brandUrl
         */
        public String getBrandUrl() {
            // Returns the image address read from brandImgUrl.
            return this.mBrandUrl;
        }
        /**
         * @param brandUrl The brandUrl
         */
        public void setBrandUrl(String brandUrl) {
            this.mBrandUrl = brandUrl;
        }

    }

    /**
     * @ClassName: SAllBrandList
     * @Description:全部品牌列表
     */
    public class SAllBrandList implements Serializable {

        @SerializedName("brandCode")
        @Expose
        private String mBrandCode;
        @SerializedName("brandName")
        @Expose
        private String mBrandName;
        @SerializedName("brandImgUrl")
        @Expose
        private String mBrandImgUrl;
        /**
         * Each brand carries its own catalog code, even when it sits inside an SStoreAllBrandList
         * group that also has one.
         */
        @SerializedName("brandCatalog")
        @Expose
        private String mBrandCatalog;


        /**
         * @return The brandCode
         */
        public String getBrandCode() {
            return this.mBrandCode;
        }
        /**
         * @param brandCode The brandCode
         */
        public void setBrandCode(String brandCode) {
            this.mBrandCode = brandCode;
        }
        /**
         * @return The brandName
         */
        public String getBrandName() {
            return this.mBrandName;
        }
        /**
         * @param brandName The brandName
         */
        public void setBrandName(String brandName) {
            this.mBrandName = brandName;
        }
        /**
         * @return The brandImgUrl
         */
        public String getBrandImgUrl() {
            return this.mBrandImgUrl;
        }
        /**
         * @param brandImgUrl The brandImgUrl
         */
        public void setBrandImgUrl(String brandImgUrl) {
            this.mBrandImgUrl = brandImgUrl;
        }
        /**
         * @return The brandCatalog
         */
        public String getBrandCatalog() {
            return this.mBrandCatalog;
        }
        /**
         * @param brandCatalog The brandCatalog
         */
        public void setBrandCatalog(String brandCatalog) {
            this.mBrandCatalog = brandCatalog;
        }

    }

    /**
     * @ClassName: SStoreAllBrandList
     */
    public class SStoreAllBrandList implements Serializable {

        @SerializedName("brandCatalog")
        @Expose
        private String mBrandCatalog;
        @SerializedName("brandCatalogName")
        @Expose
        private String mBrandCatalogName;
        @SerializedName("brandCatalogUrl")
        @Expose
        private String mBrandCatalogUrl;
        /**
         * Gson builds one SAllBrandList object for each element of allBrandList, giving a
         * two-level structure of catalog group, then brands.
         */
        @SerializedName("allBrandList")
        @Expose
        private List<SAllBrandList> mAllBrandList;


        /**
         * @return The brandCatalog
         */
        public String getBrandCatalog() {
            return this.mBrandCatalog;
        }
        /**
         * @param brandCatalog The brandCatalog
         */
        public void setBrandCatalog(String brandCatalog) {
            this.mBrandCatalog = brandCatalog;
        }
        /**
         * @return The brandCatalogName
         */
        public String getBrandCatalogName() {
            return this.mBrandCatalogName;
        }
        /**
         * @param brandCatalogName The brandCatalogName
         */
        public void setBrandCatalogName(String brandCatalogName) {
            this.mBrandCatalogName = brandCatalogName;
        }
        /**
         * @return The brandCatalogUrl
         */
        public String getBrandCatalogUrl() {
            return this.mBrandCatalogUrl;
        }
        /**
         * @param brandCatalogUrl The brandCatalogUrl
         */
        public void setBrandCatalogUrl(String brandCatalogUrl) {
            this.mBrandCatalogUrl = brandCatalogUrl;
        }

        /**
         * @return The allBrandList
         */
        public List<SAllBrandList> getAllBrandList() {
            // Returns the list reference itself, so changes a caller makes to it show up in this
            // object.
            return this.mAllBrandList;
        }
        /**
         * @param allBrandList The allBrandList
         */
        public void setAllBrandList(List<SAllBrandList> allBrandList) {
            // Replaces the reference without copying, so the caller and this object share one
            // list.
            this.mAllBrandList = allBrandList;
        }

    }

    /**
     * Top-level catalog summaries, read from brandCatalogVoList; null when the key is absent.
     */
    @SerializedName("brandCatalogVoList")
    @Expose
    private List<SBrandCatalogVo> mBrandCatalogVoList;
    /**
     * Frequently bought brands, read from commonBrandList.
     */
    @SerializedName("commonBrandList")
    @Expose
    private List<SCommonBrandEntity> mCommonBrandList;
    /**
     * Catalog groups with nested brand lists, read from storeAllBrandList.
     */
    @SerializedName("storeAllBrandList")
    @Expose
    private List<SStoreAllBrandList> mStoreAllBrandList;


    /**
     * @return The brandCatalogVoList
     */
    public List<SBrandCatalogVo> getBrandCatalogVoList() {
        // May return null when the response lacked the key; check before iterating.
        return this.mBrandCatalogVoList;
    }
    /**
     * @param brandCatalogVoList The brandCatalogVoList
     */
    public void setBrandCatalogVoList(List<SBrandCatalogVo> brandCatalogVoList) {
        // Stores the given reference as is, with no copy and no null check.
        this.mBrandCatalogVoList = brandCatalogVoList;
    }
    /**
     * @return The commonBrandList
     */
    public List<SCommonBrandEntity> getCommonBrandList() {
        return this.mCommonBrandList;
    }
    /**
     * @param commonBrandList The commonBrandList
     */
    public void setCommonBrandList(List<SCommonBrandEntity> commonBrandList) {
        this.mCommonBrandList = commonBrandList;
    }
    /**
     * @return The storeAllBrandList
     */
    public List<SStoreAllBrandList> getStoreAllBrandList() {
        // Returns the shared list reference, or null if the key was missing.
        return this.mStoreAllBrandList;
    }
    /**
     * @param storeAllBrandList The storeAllBrandList
     */
    public void setStoreAllBrandList(List<SStoreAllBrandList> storeAllBrandList) {
        this.mStoreAllBrandList = storeAllBrandList;
    }


}
