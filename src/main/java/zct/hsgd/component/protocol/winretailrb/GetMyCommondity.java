/*
 * Requests one page of a store's managed products by POSTing a JSON body built from
 * GetMyCommondityRequestParam, and reads the reply with Gson into GetMyCommondityPojo wrapped in
 * RBResponseData. The outer class only fills in the hooks its base class asks for: the body, an
 * empty query map, the response type, POST, and a relative URL. The reply holds paging counts, a
 * category tree with brands, the parent categories, and a list of MyCommondityPojo items, each
 * with its own Products entries. MyCommondityPojo also implements ISkuItem, so other code can
 * change price and commission on a loaded item, and Products.toJsonObject writes one entry back to
 * JSON.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.shelf.ISkuItem;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

public class GetMyCommondity extends WinProtocolRBBase<GetMyCommondity.GetMyCommondityPojo>
{

    /**
     * Held by reference and read only inside getPostBody, so the body reflects this object's
     * fields as they are when that method runs.
     */
    private GetMyCommondityRequestParam mParams;

    /**
     * There is no null check here, so a null params object only fails later, with a
     * NullPointerException inside getPostBody.
     */
    public GetMyCommondity(GetMyCommondityRequestParam params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        // A new JsonObject is built on every call, so each call picks up the current field values.
        return mParams.getParams();

    }

    @Override
    protected HashMap<String, String> getParameter() {

        // Left empty because every filter travels in the JSON body and none goes as a query
        // parameter.
        HashMap<String, String> param = new HashMap<String, String>();

        return param;
    }


    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses the reply as
        // RBResponseData of GetMyCommondityPojo rather than as a raw type.
        return new TypeToken<RBResponseData<GetMyCommondityPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {

        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // A relative path with no host part.
        return "api-store/storeProductManage/1028/v1/myStoreProdManage";
    }

    /**
     * One page of results plus the category data that comes with it. It has only getters, so its
     * values come from deserialization.
     */
    public static class GetMyCommondityPojo implements Serializable {
        /**
         * Stays null when the reply has no "data" key, so callers should check it before
         * iterating.
         */
        @SerializedName("data")

        @Expose
        private List<GetMyCommondity.MyCommondityPojo> mDataList;

        /**
         * Gson leaves an int at 0 when its key is absent, so a 0 here cannot be told apart from a
         * missing value.
         */
        @SerializedName("pageNo")

        @Expose
        private int mPageNo;

        @SerializedName("pageSize")

        @Expose
        private int mPageSize;

        @SerializedName("totalPages")
        @Expose
        private int mTotalPages;

        @SerializedName("totalRows")
        @Expose
        private int mTotalRows;

        /**
         * Root of a category tree, where each Category can hold child categorys and brands.
         */
        @SerializedName("category")
        @Expose
        private Category mCategory;

        @SerializedName("parentCategoryVOList")
        @Expose
        private List<ParentCategoryList> mParentCategoryVOList;

        public Category getCategory() {
            return mCategory;
        }

        public List<ParentCategoryList> getParentCategoryVOList() {
            return mParentCategoryVOList;
        }

        public List<MyCommondityPojo> getDataList() {
            return mDataList;
        }

        public int getPageNo() {
            return mPageNo;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public int getTotalPages() {
            return mTotalPages;
        }

        public int getTotalRows() {
            return mTotalRows;
        }
    }

    public static class ParentCategoryList implements Serializable {
        @SerializedName("parentCategoryCode")
        @Expose
        private String mParentCategoryCode;

        public String getParentCategoryCode() {
            return mParentCategoryCode;
        }

        public String getParentCategoryName() {
            return mParentCategoryName;
        }

        @SerializedName("parentCategoryName")
        @Expose
        private String mParentCategoryName;
    }

    public static class Category implements Serializable {
        @SerializedName("categoryCode")
        @Expose
        private String mCategoryCode;
        @SerializedName("categoryName")
        @Expose
        private String mCategoryName;
        /**
         * Child categories of the same type, so the tree nests as deep as the reply goes. This is
         * null when the key is missing.
         */
        @SerializedName("categorys")
        @Expose
        private List<Category> mCategorys;
        @SerializedName("brands")
        @Expose
        private List<Brand> mBrands;

        public String getCategoryCode() {
            return mCategoryCode;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public List<Category> getCategorys() {
            return mCategorys;
        }

        public List<Brand> getBrands() {
            return mBrands;
        }

        /**
         * Brand entry listed under a category.
         */
        public static class Brand implements Serializable {
            @SerializedName("brandCode")
            @Expose
            private String mBrandCode;
            /**
             * Receives the reply's "brandName" value, and getCategoryName returns this same value.
             */
            @SerializedName("brandName")
            @Expose
            private String mCategoryName;

            public String getBrandCode() {
                return mBrandCode;
            }

            public String getCategoryName() {
                return mCategoryName;
            }
        }
    }

    /**
     * One product row of the page. Besides the Gson-mapped fields, it carries a selection flag and
     * a commission that are set from code, and it implements ISkuItem.
     */
    public static class MyCommondityPojo implements Serializable, ISkuItem {

        @SerializedName("id")

        @Expose

        private int mId;

        @SerializedName("skuImage")

        @Expose

        private String mSkuImage;

        @SerializedName("skuName")

        @Expose

        private String mSkuName;

        @SerializedName("recommend")

        @Expose

        private int mRecommend;



        @SerializedName("skuAttributeOption")

        @Expose

        private String mSkuAttributeOption;

        @SerializedName("prodCode")

        @Expose

        private String mProdCode;

        @SerializedName("prodStatus")

        @Expose

        private int mProdStatus;

        @SerializedName("putawayTime")

        @Expose

        private String mPutawayTime;

        /**
         * Kept as the reply's text. getSellMoneyBigDecimal parses it on demand, and
         * setSellBigMoney writes a BigDecimal back as text, so new BigDecimal("12.50") is stored
         * as "12.50".
         */
        @SerializedName("sellMoney")

        @Expose

        private String mSellMoney;


        @SerializedName("skuCode")

        @Expose

        private String mSkuCode;

        @SerializedName("storeId")

        @Expose

        private int mStoreId;

        @SerializedName("prodDetail")

        @Expose

        private String mProdDetail;

        /**
         * The per-item entries of this product, and getsId reads the first one.
         */
        @SerializedName("storeProductItemList")

        @Expose

        private List<Products> mStoreProductItemList;

        @SerializedName("inventory")

        @Expose

        private int mInventory;

        private BigDecimal mCommission;

        @SerializedName("expirationDate")

        @Expose

        private String mExpirationDate;

        /**
         * Public mutable flag with no Gson annotation. It starts false and is read and written
         * directly rather than through accessors.
         */
        public boolean isSelect = false;

        /**
         * Returns the id of the first entry in mStoreProductItemList. An empty list throws
         * IndexOutOfBoundsException and a null list throws NullPointerException, so callers need
         * at least one entry.
         */
        public int getsId() {
            return mStoreProductItemList.get(0).getId();
        }

        public List<Products> getStoreProductItemList() {
            return mStoreProductItemList;
        }

        public void setStoreProductItemList(List<Products> storeProductItemList) {
            mStoreProductItemList = storeProductItemList;
        }

        public String getProdDetail() {
            return mProdDetail;
        }

        public void setProdDetail(String prodDetail) {
            mProdDetail = prodDetail;
        }

        public void setInventory(int inventory) {
            mInventory = inventory;
        }

        public int getInventory() {
            return mInventory;
        }

        @Override
        public void setPriceTip(BigDecimal commission) {
            mCommission = commission;
        }

        @Override
        public BigDecimal getPriceTip() {
            return mCommission;
        }

        @Override
        public void setSellBigMoney(BigDecimal bigDecimal) {
            // bigDecimal must be non-null or toString throws. BigDecimal's string form parses back
            // through new BigDecimal with its scale kept, so getSellMoneyBigDecimal returns an
            // equal value.
            mSellMoney = bigDecimal.toString();
        }

        @Override
        public String getExpirationDate() {
            return mExpirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            mExpirationDate = expirationDate;
        }


        public String getSkuImage() {
            return mSkuImage;
        }

        public String getSkuName() {
            return mSkuName;
        }

        public int getId() {
            return mId;
        }

        public String getProdCode() {
            return mProdCode;
        }

        public int getProdStatus() {
            return mProdStatus;
        }

        public String getPutawayTime() {
            return mPutawayTime;
        }

        public int getRecommend() {
            return mRecommend;
        }

        public String getSellMoney() {
            return mSellMoney;
        }

        @Override
        public BigDecimal getSellMoneyBigDecimal() {
            // Parses on every call. A null mSellMoney throws NullPointerException and non-numeric
            // text throws NumberFormatException.
            return new BigDecimal(mSellMoney);
        }

        public void setSellMoney(String sellMoney) {
            mSellMoney = sellMoney;
        }

        public String getSkuAttributeOption() {
            return mSkuAttributeOption;
        }

        /**
         * Returns the same value as getSkuName, because no separate product-name field exists.
         */
        public String getProdName() {
            return mSkuName;
        }

        public String getSkuCode() {
            return mSkuCode;
        }

        public int getStoreId() {
            return mStoreId;
        }


        public void setId(int id) {
            mId = id;
        }

        public void setSkuImage(String skuImage) {
            mSkuImage = skuImage;
        }

        public void setSkuName(String skuName) {
            mSkuName = skuName;
        }


        public void setRecommend(int recommend) {
            mRecommend = recommend;
        }


        public void setSkuAttributeOption(String skuAttributeOption) {
            mSkuAttributeOption = skuAttributeOption;
        }

        public void setProdCode(String prodCode) {
            mProdCode = prodCode;
        }

        public void setProdStatus(int prodStatus) {
            mProdStatus = prodStatus;
        }

        public void setPutawayTime(String putawayTime) {
            mPutawayTime = putawayTime;
        }


        public void setCommission(BigDecimal commission) {
            mCommission = commission;
        }

        public void setSkuCode(String skuCode) {
            mSkuCode = skuCode;
        }

        public void setStoreId(int storeId) {
            mStoreId = storeId;
        }

        /**
         * Always null for this type, since no category id is kept on the item.
         */
        @Override
        public String getCategoryId() {
            return null;
        }

        /**
         * One entry of a product, read from storeProductItemList, with its prices held as
         * BigDecimal. toJsonObject writes a chosen set of its fields back to a JsonObject.
         */
        public static class Products implements Serializable {

            @SerializedName("id")

            @Expose

            private int mId;

            @SerializedName("discountPrice")

            @Expose

            private BigDecimal discountPrice;

            //零售价

            @SerializedName("sellMoney")

            @Expose

            private BigDecimal mSellMoney;

            //佣金

            @SerializedName("commission")

            @Expose

            private BigDecimal mCommission;

            @SerializedName("productManagerId")
            @Expose
            private int mProductManagerId;

            @SerializedName("productionDate")
            @Expose
            private String mProductionDate;

            @SerializedName("itemStatus")
            @Expose
            private int mItemStatus;

            @SerializedName("inventory")

            @Expose

            private int mInventory;

            @SerializedName("showDiscountPrice")
            @Expose
            private int showDiscountPrice;

            /**
             * Set only from code. It is not mapped from the reply and not written by toJsonObject.
             */
            private boolean mIsAdd;

            public boolean getIsAdd() {
                return mIsAdd;
            }

            public void setIsAdd(boolean isAdd) {
                mIsAdd = isAdd;
            }

            public BigDecimal getCommission() {
                return mCommission;
            }

            public void setCommission(BigDecimal commission) {
                mCommission = commission;
            }


            public int getId() {
                return mId;
            }

            public void setId(int id) {
                mId = id;
            }

            public int getInventory() {
                return mInventory;
            }

            public void setInventory(int inventory) {
                mInventory = inventory;
            }

            public int getItemStatus() {
                return mItemStatus;
            }

            public void setItemStatus(int itemStatus) {
                mItemStatus = itemStatus;
            }

            public int getProductManagerId() {
                return mProductManagerId;
            }

            public void setProductManagerId(int productManagerId) {
                mProductManagerId = productManagerId;
            }

            public String getProductionDate() {
                return mProductionDate;
            }

            public void setProductionDate(String productionDate) {
                mProductionDate = productionDate;
            }

            public BigDecimal getSellMoney() {
                return mSellMoney;
            }

            public void setSellMoney(BigDecimal sellMoney) {
                mSellMoney = sellMoney;
            }

            public int getShowDiscountPrice() {
                return showDiscountPrice;
            }

            public void setShowDiscountPrice(int showDiscountPrice) {
                this.showDiscountPrice = showDiscountPrice;
            }

            public BigDecimal getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(BigDecimal discountPrice) {
                this.discountPrice = discountPrice;
            }
            /**
             * sellMoney, commission and discountPrice are included only when they are non-null and
             * above zero, and id only when it is not 0, while productionDate, inventory and
             * showDiscountPrice are always written. For example, sellMoney 12.50, commission 0, id
             * 0 and inventory 3 give sellMoney, productionDate, inventory and showDiscountPrice,
             * with commission and id left out.
             */
            public JsonObject toJsonObject()
            {
                JsonObject object=new JsonObject();
                // Uses compareTo rather than equals, so both 0 and 0.00 count as zero and are
                // dropped.
                if(mSellMoney!=null&&mSellMoney.compareTo(BigDecimal.ZERO)>0)
                {
                    object.addProperty("sellMoney",mSellMoney);
                }
                if(mCommission!=null&&mCommission.compareTo(BigDecimal.ZERO)>0)
                {
                    object.addProperty("commission",mCommission);
                }
                // Gson's addProperty writes a null productionDate as JSON null rather than
                // skipping it.
                object.addProperty("productionDate",mProductionDate);
                // 0 is the int default, so an entry whose id was never set sends no id key.
                if(mId!=0) {
                    object.addProperty("id", mId);
                }
                object.addProperty("inventory", mInventory);
                object.addProperty("showDiscountPrice", showDiscountPrice);
                if (discountPrice != null && discountPrice.compareTo(BigDecimal.ZERO) > 0) {
                    object.addProperty("discountPrice", discountPrice);
                }
                return object;
            }

        }
    }

    /**
     * Mutable request settings: callers set the public fields and GetMyCommondity reads them
     * through getParams. The int constants are the values meant for the fields named like them,
     * and nothing here checks that a field holds one of them.
     */
    public static class GetMyCommondityRequestParam {
        /**
         * Values for descAsc.
         */
        public static final int DESC = 1;

        public static final int ASC = 0;

        //上架
        public static final int PRODSTATUS_ONTHESHELF = 1;

        //下架
        public static final int PRODSTATUS_OFFTHESHELF = 0;

        //删除
        public static final int PRODSTATUS_DELETEFROMTHESHELF = 2;

        //时间排序
        public static final int ORDERBY_CREATETIME = 0;

        //价格排序
        public static final int ORDERBY_PRICE = 1;

        //销量排序
        public static final int ORDERBY_SALESVOLUME = 2;

        //商品推荐
        public static final int RECOMMEND_YES = 1;
        public static final int RECOMMEND_NO = 0;
        public static final int RECOMMEND_ALL = 2;

        //价格设定
        public static final int PRICESTATUS_PRICE_UNSETTED = 0;
        public static final int PRICESTATUS_PRICE_SETTED = 1;
        public static final int PRICESTATUS_PRICE_ALL = 2;


        //是否显示折扣
        public static final int SHOW_DISCOUNT = 1;
        public static final int DONT_SHOW_DISCOUNT = 0;

        //页数
        public int pageNo;

        //多少个
        public int pageSize;

        //品牌
        public String brandCode;

        //排序方式
        public int descAsc;

        //排序方式
        public int orderBy;

        //品名
        public String productName;

        //上下架
        public List< Integer > prodStatus;

        //商品推荐
        public int recommend;

        //价格设定
        public int priceStatus;

        //多分类商品
        public List<String> categoryCodeList;

        public String prodCode;

        //商品ID
        public String prodId;

        public String skuCode;

        public String parentCategoryCode;//父分类id

        public String updated;

        //store ID
        public int storeId;


        public int updateBy;


        public String updateByName;

        /**
         * Builds the POST body from the current field values. Every scalar field is written on
         * each call, with null strings sent as JSON null and unset ints sent as 0. prodStatus and
         * categoryCodeList are always present as arrays, and are empty when their lists have no
         * entries, so those keys are never missing.
         */
        public JsonObject getParams() {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("brandCode", this.brandCode);
            jsonObject.addProperty("descAsc", this.descAsc);
            jsonObject.addProperty("orderBy", this.orderBy);
            jsonObject.addProperty("pageNo", this.pageNo);
            jsonObject.addProperty("pageSize", this.pageSize);
            jsonObject.addProperty("priceStatus", this.priceStatus);
            jsonObject.addProperty("prodCode", this.prodCode);
            jsonObject.addProperty("productName", this.productName);
            jsonObject.addProperty("prodId", this.prodId);
            jsonObject.addProperty("recommend", this.recommend);
            jsonObject.addProperty("skuCode", this.skuCode);
            jsonObject.addProperty("storeId", this.storeId);

            jsonObject.addProperty("updated", this.updated);
            jsonObject.addProperty("updateBy", this.updateBy);
            jsonObject.addProperty("updateByName", this.updateByName);
            jsonObject.addProperty("parentCategoryCode", this.parentCategoryCode);
            JsonArray jsonArray = new JsonArray();
            // Copies each status in list order, and duplicates are sent as they are.
            if (!UtilsCollections.isEmpty(this.prodStatus)) {

                for (int i = 0; i < this.prodStatus.size(); i++) {
                    jsonArray.add(this.prodStatus.get(i));
                }
            }

            jsonObject.add("prodStatus", jsonArray);
            JsonArray arrary = new JsonArray();
            if (!UtilsCollections.isEmpty(this.categoryCodeList)) {

                for (String item : this.categoryCodeList) {
                    arrary.add(item);
                }
            }

            jsonObject.add("categoryCodeList", arrary);
            return jsonObject;
        }
    }


}
